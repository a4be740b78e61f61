/*
 * Keeps LiveData in step with UserManager's current user. The init block seeds userData; login and
 * logout update both, and updateUserInfo changes the account on both copies, persists it, then
 * re-emits.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.Account
import com.app.xijiexiangqin.models.entity.UserBean

class UserViewModel : ViewModel() {

    val userData = MutableLiveData<UserBean?>()

    val loginState = MutableLiveData<Boolean>()

    @JvmName("userDataLiveData")
    fun getUserData() = userData

    init {
        userData.setValue(UserManager.getCurrentUser())
    }

    /**
     * A null userBean is treated as a logout rather than an error.
     */
    fun login(userBean: UserBean?) {
        if (userBean != null) {
            UserManager.login(userBean)
            userData.value = userBean
            loginState.value=true
        } else {
            logout()
        }
    }

    fun logout() {
        UserManager.login(null)
        userData.value = null
        // postValue queues the change, so observers see false later than the immediate setValue
        // that login uses for true.
        loginState.postValue(false)
        UserManager.logout()
    }


    fun updateUserInfo( account: Account? = UserManager.getCurrentUser()?.account) {
        userData.value?.account = account
        UserManager.getCurrentUser()?.account = account
        UserManager.updateLocalUser()
        // The account was changed in place on the same object, so it must be posted again for
        // observers to be notified.
        userData.postValue(userData.value)
    }
}
