/*
 * Holds the state of the multi-step profile guide: the love card being filled in and the index of
 * the step on screen. guideData wraps the current user's own LoveCard object, so each setter
 * changes that card in place and then reposts it to observers. nextStep and finshStep also write
 * the step into the card and persist the user through UserManager, while lastStep only moves the
 * screen back.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.entity.NameValue
import com.app.xijiexiangqin.models.entity.Region

class GuideViewModel : ViewModel() {

    /**
     * This is the same instance as the user's card when a current user exists, otherwise a
     * detached LoveCard.
     */
    val guideData: MutableLiveData<LoveCard> = MutableLiveData()

    val currentStepData: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * JvmName avoids a JVM signature clash with the getter Kotlin generates for the
     * currentStepData property.
     */
    @JvmName("currentStepDataLiveData")
    fun getCurrentStepData() = currentStepData

    // The guide steps read guideData directly, so it is filled when the ViewModel is made.
    init {
        getGuideData()
    }

    @JvmName("guideDataOrInit")
    fun getGuideData(): MutableLiveData<LoveCard> {
        // Filling only when empty keeps repeated calls from replacing the card that the setters
        // have already changed.
        if (guideData.value == null) {
            if (UserManager.currentUser?.account?.loveCard == null) {
                // Attaching a new card to the user lets later edits be saved along with the user.
                UserManager.currentUser?.account?.loveCard = LoveCard()
            }
            guideData.value = UserManager.currentUser?.account?.loveCard ?: LoveCard()
        }
        return guideData
    }


    fun setPhoto(path: String) {
    }

    fun setCurrentStep(step: Int) {
        currentStepData.value = step
    }

    fun nextStep() {
        // Throws when there is no user or card. The saved step becomes the on-screen step plus
        // one, and is no longer saved once finshStep has set 100 (editing a finished card).
        if (UserManager.currentUser?.account?.loveCard?.step!! < 100) {
            UserManager.currentUser?.account?.loveCard?.step = currentStepData.value?.plus(1)
            UserManager.updateLocalUser()
        }
        // Example: on step 2 the saved step becomes 3 and the screen moves to 3; no upper bound is
        // checked.
        currentStepData.value = currentStepData.value?.plus(1)
    }

    fun finshStep() {
        UserManager.currentUser?.account?.loveCard?.step = 100
        UserManager.updateLocalUser()
        currentStepData.value = 100
    }


    fun lastStep() {
        // Never null, since the LiveData starts at 0 and setCurrentStep takes a non-null Int; at
        // step 0 nothing changes.
        if (currentStepData.value!! > 0) {
            currentStepData.value = currentStepData.value?.minus(1)
        }

    }

    /** 引导中选的性别：1 男，0 女 */
    var gender: Int?
        get() = guideData.value?.gender
        set(value) {
            value?.let { setGender(it) }
        }

    fun setGender(i: Int) {
        guideData.value?.gender = i
        // postValue delivers the same mutated object later on the main thread, so observers see
        // every change made before delivery.
        guideData.postValue(guideData.value)
    }


    fun setWorkCity(selectCity: Region) {
        guideData.value?.liveRegionId = selectCity.id
        guideData.postValue(guideData.value)
    }


    /**
     * Stored as a string on the card; the getter parses it, so a non-numeric value reads as null.
     */
    var height: Int?
        get() = guideData.value?.height?.toIntOrNull()
        set(value) {
            value?.let { setHeight(it) }
        }

    fun setHeight(height: Int) {
        guideData.value?.height = height.toString()
        guideData.postValue(guideData.value)
    }


    fun setBirthday(checkedYear: Int) {
        // Only the year is kept, e.g. 1995 becomes "1995".
        guideData.value?.birthday = "$checkedYear"
        guideData.postValue(guideData.value)
    }


    fun setDegree(selectDegree: NameValue) {
        guideData.value?.degreeType = selectDegree.value
        guideData.postValue(guideData.value)
    }


    fun setIncome(selectDegree: NameValue) {
        guideData.value?.incomeType = selectDegree.value
        guideData.postValue(guideData.value)
    }


    fun setHeadImage(url: String?) {
        guideData.value?.headImage = url
        guideData.postValue(guideData.value)
    }

    fun setRelationType(value: Int) {
        guideData.value?.relationType = value
        guideData.postValue(guideData.value)
    }

    fun setHouseType(value: Int) {
        guideData.value?.houseType = value
        guideData.postValue(guideData.value)
    }


    fun setCarType(value: Int) {
        guideData.value?.carType = value
        guideData.postValue(guideData.value)
    }

    fun setChildType(value: Int) {
        guideData.value?.childType = value
        guideData.postValue(guideData.value)
    }

    fun setMarriageType(value: Int) {
        guideData.value?.marriageType = value
        guideData.postValue(guideData.value)
    }

    fun setHopeMarriageAt(value: Int) {
        guideData.value?.hopeMarriedAt = value
        guideData.postValue(guideData.value)
    }


}
