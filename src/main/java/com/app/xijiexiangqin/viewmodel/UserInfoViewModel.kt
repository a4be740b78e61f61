/*
 * Wraps the account-related server calls in one view model. Each method passes a
 * RetrofitUtil.apiService request to the inherited launch helper, along with either a LiveData to
 * fill or success and failure lambdas. List and version results go into the public MutableLiveData
 * fields. One-off actions report back through the callbacks the caller supplies. Successful
 * account changes are passed to the shared view.userViewModel.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.Audit
import com.app.xijiexiangqin.models.entity.DotBean
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.entity.NotDisturbTimeBean
import com.app.xijiexiangqin.models.entity.UpdateBean
import com.app.xijiexiangqin.models.entity.UploadImgBean
import com.app.xijiexiangqin.models.entity.VerifyInfo
import com.app.xijiexiangqin.models.entity.VisitDataBean

class UserInfoViewModel(view: IView) : BaseViewModel(view) {
    /**
     * These fields are filled directly by getNotDisturbTime, update, getCollectList, getViewMeData
     * and getContactedData. The collect and contacted lists are typed to allow null.
     */
    val notDisturbTimeLiveData = MutableLiveData<List<NotDisturbTimeBean>>()
    val updateData = MutableLiveData<UpdateBean>()
    val collectLiveData = MutableLiveData<List<LoveCard>?>()
    val meViewedLiveData = MutableLiveData<VisitDataBean>()
    val contactedLiveData = MutableLiveData<List<LoveCard>?>()
    fun getUserInfo(showLoading: Boolean) {
        // it!! throws if the request succeeds with no body, so the shared model is never updated
        // with null.
        launch({ RetrofitUtil.apiService.getAccountInfo() }, { it ->
            view.userViewModel.updateUserInfo(it!!)
        }, showLoading)
    }

    /**
     * 修改用户信息
     * @param key String
     * @param value Any
     */
    fun updateUserInfo(
        key: String,
        value: Any,
        onSuccess: () -> Unit,
        onFailed: (code: Int, msg: String) -> Unit
    ) {
        // The value is sent as a string, so 25 becomes "25" and true becomes "true". A null
        // failure message reaches onFailed as an empty string. The trailing true fills the slot
        // where getUserInfo passes showLoading.
        launch({
            RetrofitUtil.apiService.updateAccountInfo(
                mapOf(
                    key to value.toString()
                )
            )
        }, { onSuccess() }, { code, msg, data ->
            onFailed(
                code,
                msg ?: ""
            )
        }, true)
    }

    /**
     * 换头像：保存刚上传图片的地址，成功后更新本地用户
     */
    fun updateAvatar(url: UploadImgBean) {
        // The local avatar is written only after the server accepts it. If currentUser or account
        // is null, the write is skipped, but userViewModel.updateUserInfo() still runs.
        launch({ RetrofitUtil.apiService.updateAccountInfo(mapOf("avatar" to (url.url ?: ""))) }, {
            UserManager.currentUser?.account?.avatar = url.url
            view.userViewModel.updateUserInfo()
        })
    }

    fun updateUserInfos(
        data: Map<String, String>,
        onSuccess: () -> Unit,
        onFailed: (code: Int, msg: String) -> Unit
    ) {
        // The map is sent unchanged, so its keys must already be server field names. This lets
        // several fields change in one request.
        launch({ RetrofitUtil.apiService.updateAccountInfo(data) }, { onSuccess() }, { code, msg, data ->
            onFailed(code, msg ?: "")
        }, true)
    }

    /**
     * 获取免打扰时间列表
     */
    fun getNotDisturbTime() {
        // The response is posted straight into notDisturbTimeLiveData; there is no callback.
        launch({ RetrofitUtil.apiService.getNotDisturbTimeList() }, notDisturbTimeLiveData)
    }

    /**
     * 添加，清除
     */
    fun notDisturbTimeOperate(
        id: Int? = null,
        beginType: Int? = null,
        endType: Int? = null,
        startTime: String? = null,
        endTime: String? = null,
        isDel: Int = 0, onSuccess: (data: NotDisturbTimeBean) -> Unit
    ) {
        // Every argument is forwarded as given, nulls included, and isDel defaults to 0. No
        // failure handler is passed, so the caller only hears about success.
        launch({
            RetrofitUtil.apiService.notDisturbTimeOperate(
                id,
                beginType,
                endType,
                startTime,
                endTime,
                isDel
            )
        },
            { onSuccess(it) })
    }

    /**
     * 刷新我的卡片
     * @param onSuccess Function0<Unit>
     * @param onFailed Function2<Int, String, Unit>
     */
    fun refreshCard(onSuccess: () -> Unit, onFailed: (code: Int, msg: String) -> Unit) {
        launch({ RetrofitUtil.apiService.refreshCard() }, { onSuccess() }, { code, msg, data ->
            onFailed(code, msg ?: "")
        })
    }

    fun blockUser(id: Int, onSuccess: () -> Unit) {
        // The second argument is always 0.
        launch({ RetrofitUtil.apiService.blockUser(id, 0) }, { onSuccess() })
    }

    fun update(version: String) {
        // The version result goes to updateData, with null in the failure slot and false as the
        // trailing flag.
        launch({ RetrofitUtil.apiService.update(version = version) }, updateData, null, false)
    }

    fun unlockCard(id: Int, onSuccess: (loveCard: LoveCard) -> Unit, onFailed: (code: Int, msg: String) -> Unit) {
        launch({ RetrofitUtil.apiService.unLockCard(id) }, { onSuccess(it) }, { code, msg, data ->
            onFailed(code, msg ?: "")
        })
    }

    /**
     * 用户举报
     * @param types List<Int>
     * @param cardId Int
     * @param content String?
     * @param images List<String>?
     * @param onSuccess Function0<Unit>
     */
    fun report(
        types: List<Int>,
        cardId: Int,
        content: String?,
        images: List<String>?,
        onSuccess: () -> Unit,
        onFailed: (code: Int, msg: String) -> Unit
    ) {
        // Indexed keys encode the lists. Types [2, 5], card 7, no content and images ["a"] give
        // types[0]=2, types[1]=5, other_love_card_id=7 and images[0]=a. The content key is left
        // out.
        val params = mutableMapOf<String, String>()
        types.forEachIndexed { index, type ->
            params["types[$index]"] = type.toString()
        }
        params["other_love_card_id"] = cardId.toString()
        content?.let {
            params["content"] = it
        }
        images?.forEachIndexed { index, s ->
            params["images[$index]"] = s
        }
        launch({
            RetrofitUtil.apiService.report(
                params
            )
        }, {
            onSuccess()
        }, { code, msg, data ->
            onFailed(code, msg ?: "")
        })
    }

    fun getCollectList(page: Int, pageSize: Int) {
        // page == 1 fills the trailing flag slot, so only the first page sets it.
        launch(
            { RetrofitUtil.apiService.getCollectList(page, pageSize) },
            collectLiveData, null, page == 1
        )
    }
    fun cancel(onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.cancelApply() }, {
            onSuccess()
        })
    }
    fun getViewMeData(page: Int, pageSize: Int) {
        // The first argument is fixed at 1 here and in getContactedData.
        launch(
            { RetrofitUtil.apiService.getVisitHistory(1, page, pageSize) },
            meViewedLiveData
        )
    }
    fun getContactedData(page: Int, pageSize: Int) {
        launch(
            { RetrofitUtil.apiService.getContactedList(1, page, pageSize) },
            contactedLiveData
        )
    }
    fun verify(
        cardNum: String,
        name: String,
        onSuccess: (isSuccess: VerifyInfo) -> Unit
    ) {
        launch({ RetrofitUtil.apiService.verify(cardNum, name) }, { onSuccess(it) })
    }

    fun getAuditList(onSuccess: (list: List<Audit>) -> Unit) {
        // This call and getDot pass false as the trailing flag and give no failure handler.
        launch({ RetrofitUtil.apiService.auditList() }, { onSuccess(it) }, false)
    }

    fun getDot(onSuccess: (DotBean) -> Unit) {
        launch({ RetrofitUtil.apiService.getDot() }, { onSuccess(it) }, false)
    }
}
