/*
 * Wraps the card-related server calls for one screen. Most methods build a request on
 * RetrofitUtil.apiService and pass it to BaseViewModel's launch, together with a success handler,
 * an optional failure handler and sometimes a loading flag. Results reach the caller either
 * through callbacks or through loveCardLiveData. The detail loaders fill loveCardLiveData, and
 * setChatRelationStatus edits it in place. advantagesOutput instead reads a streamed text body
 * itself on an IO coroutine and hands each piece to the main thread.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseResponse
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.AuditBean
import com.app.xijiexiangqin.models.entity.ChatRespBean
import com.app.xijiexiangqin.models.entity.HomeBean
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.entity.UploadImgBean
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.IOException

class LoveCardViewModel(view: IView) : BaseViewModel(view) {

    /**
     * Shared by the detail loaders that take no callback, so the last response to finish is the
     * value observers see.
     */
    val loveCardLiveData = MutableLiveData<LoveCard>()

    fun setLoveCardData(
        key: String?,
        value: Any?,
        step: Int?,
        onSuccess: () -> Unit,
        onFailed: ((code:Int,errorMsg:String?, data: Any?) -> Unit)? = null
    ) {
        // A null key sends an empty map. A null value becomes the text "null" through the string
        // template.
        val map = mutableMapOf<String, String>().apply {
            key?.let {
                put(it,"$value")
            }
        }

        launch({
            RetrofitUtil.apiService.setGuideStep(map, step)
        }, {
            onSuccess()
        },onFailed)
    }

    fun setLoveCardData(
        key: String?,
        value: Any?,
        step: Int?,
        onSuccess: () -> Unit
    ) {
        val map = mutableMapOf<String, String>().apply {
            key?.let {
                put(it,"$value")
            }
        }
        launch({
            RetrofitUtil.apiService.setGuideStep(map, step)
        }, {
            onSuccess()
        })
    }

    /**
     * Lets a caller send several fields in one guide-step request instead of one key and value.
     */
    fun setLoveCardData(
        map: Map<String, String>,
        step: Int?,
        onSuccess: () -> Unit
    ) {
        launch({
            RetrofitUtil.apiService.setGuideStep(map, step)
        }, {
            onSuccess()
        })
    }

    fun getLoveCardDetail(
        id: Int,
        type: Int = 0,
        isBrowse: Int = 1
    ) {
        launch({
            RetrofitUtil.apiService.getLoveCardDetails(id, type = type, isBrowse = isBrowse)
        }, loveCardLiveData)
    }

    /**
     * Unlike the overloads above, this one passes the card to onSuccess and leaves
     * loveCardLiveData untouched.
     */
    fun getLoveCardDetail(
        id: Int,
        type: Int = 0,
        isBrowse: Int = 1,
        showLoading: Boolean = true,
        onSuccess: (LoveCard) -> Unit
    ) {
        launch({
            RetrofitUtil.apiService.getLoveCardDetails(id, type = type, isBrowse = isBrowse)
        },onSuccess, showLoading)
    }

    /**
     * Looks the card up by ugNo instead of by numeric id.
     */
    fun getLoveCardDetail(ugNo: String, type: Int = 0) {
        launch({
            RetrofitUtil.apiService.getLoveCardDetails(ugNo = ugNo, type = type)
        }, loveCardLiveData)
    }

    fun getWechatOrPhone(
        ugNo: String,
        type: Int,
        onSuccessCallback: (ChatRespBean) -> Unit,
        onFailed: (code:Int, msg: String?, data: ChatRespBean?) -> Unit
    ) {
        // Replaces a null message with an empty string, because onFailed's contract offers the
        // caller a message.
        launch({
            RetrofitUtil.apiService.getWechatOrPhone(ugNo, type)
        }, onSuccessCallback, { code, msg, data ->
            onFailed(code, msg ?: "", data)
        })
    }

    fun collectCard(id: Int, onSuccess: ()->Unit, onFailed: ()->Unit){
        launch({
            RetrofitUtil.apiService.collectCard(id)
        }, {
            onSuccess()
        }, { _, _, _ ->
            onFailed()
        }, showLoading = false)
    }

    /**
     * 图片审核
     * */
    fun auditImage(
        id: Int? = null,
        value: String,
        onSuccess: (AuditBean) -> Unit,
        onFailed: () -> Unit
    ) {
        launch({
            RetrofitUtil.apiService.auditInfo(id, value, "other_images")
        }, {
            onSuccess(it)
        }, { _, _, _ ->
            onFailed()
        })
    }

    /**
     * 相册第 clickPos 张换成刚上传的图片（超出已有张数时加在后面），送审后更新本地用户
     * */
    fun updateOtherImage(clickPos: Int, url: UploadImgBean) {
        // Returns early, sending nothing, when there is no logged-in user or that user has no
        // loveCard.
        val loveCard = UserManager.currentUser?.account?.loveCard ?: return
        val images = loveCard.stOtherImages.orEmpty().toMutableList()
        launch({
            // Sends the id of the image being replaced. When clickPos is past the end, the id is
            // null. For example, with 2 images and clickPos 3, the upload is audited as a new
            // image.
            RetrofitUtil.apiService.auditInfo(images.getOrNull(clickPos)?.id, url.url ?: "", "other_images")
        }, {
            // With 2 images, clickPos 1 replaces the second image, while clickPos 2 or 3 appends a
            // third.
            if (clickPos < images.size) images[clickPos] = it else images.add(it)
            loveCard.stOtherImages = images
            // The card was changed in place inside UserManager's user, so this pushes that change
            // to the user view model.
            view.userViewModel.updateUserInfo()
        })
    }

    /**
     * 简介审核
     * */
    fun auditIntro(
        id: Int? = null,
        value: String,
        onSuccess: (AuditBean) -> Unit,
        onFailed: (code:Int, errorMsg:String) -> Unit
    ) {
        launch({
            RetrofitUtil.apiService.auditInfo(id, value, "intro")
        }, {
            onSuccess(it)
        }, { code, msg, _ ->
            onFailed(code, msg ?: "")
        })
    }

    /**
     * 加入黑名单
     * */
    fun blockUser(id: Int, onSuccess: () -> Unit) {
        launch({ RetrofitUtil.apiService.blockUser(id, 0) }, { onSuccess() })
    }

    /**
     * 获取推荐爱情卡
     * **/
    fun getRecommendList(onSuccess: (list: HomeBean) -> Unit) {
        launch({
            RetrofitUtil.apiService.getRecommendCradList()
        }, onSuccess, showLoading = false)
    }

    /**
     * 看卡
     * */
    fun lookCard(id: Int){
        launch({
            RetrofitUtil.apiService.lookCard(id)
        }, { }, showLoading = false)
    }

    fun advantagesOutput(
        features: String,
        dateFeatures: String,
        demands: String,
        callback: (code:Int, msg: String, responseLen: Int) -> Unit
    ) {
        // Uses the view's lifecycle scope on Dispatchers.IO, because the body is read with
        // blocking calls.
        view.life.launch(Dispatchers.IO) {
            try {
                val response = RetrofitUtil.streamApiService
                    .advantagesOutput(features, dateFeatures, demands)
                if (response.isSuccessful){
                    response.body()?.use {
                        val inputReader = it.charStream()
                        var lastTime = 0L
                        // 每100ms读取一次流式返回内容
                        while (true) {
                            // Loops again without reading until 100 ms have passed since the last
                            // read, which spaces reads at least 100 ms apart.
                            if (System.currentTimeMillis() - lastTime < 100) continue
                            lastTime = System.currentTimeMillis()
                            val buffer = CharArray(1024)
                            // Reads up to 1024 characters. It returns -1 only when the stream is
                            // over.
                            val length = inputReader.read(buffer)
                            // A responseLen of -1 signals the end of output. It is also used for
                            // HTTP and IO failures below.
                            if (length == -1) {
                                MainScope().launch { callback(0, "", -1) }
                                break
                            } else {
                                val string = buffer.toList().subList(0, length).joinToString("")
                                // Any piece containing "code" is taken to be a JSON BaseResponse
                                // rather than generated text. Its code and message are reported
                                // with responseLen 0, and reading stops.
                                if (string.contains("code")) {
                                    MainScope().launch {
                                        try {
                                            val base = Gson().fromJson(string, BaseResponse::class.java)
                                            callback(base.code, base.message ?: "", 0)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // If the piece does not parse as a BaseResponse, it is
                                            // reported as code -2 with the retry message.
                                            callback(-2, "请求失败，请重试", 0)
                                        }

                                    }
                                    break
                                }
                                // A normal text piece is passed on trimmed, with code 0 and its
                                // raw length. For example, 37 characters read gives callback(0,
                                // text, 37).
                                MainScope().launch { callback(0, string.trim(), length) }
                            }

                        }
                    }
                }else {
                    // Passes on the HTTP status code and reason phrase, with -1 to show that no
                    // text will follow.
                    MainScope().launch { callback(response.code(), response.message(), -1) }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                MainScope().launch { callback(-2, "请求失败，请重试", -1) }
            }
        }
    }

    fun setChatRelationStatus(status: Int) {
        // Changes the current card in place and posts the same instance again, so observers are
        // notified of the new status.
        loveCardLiveData.value?.chatRelation?.chatStatus = status
        loveCardLiveData.postValue(loveCardLiveData.value)
    }

    /**
     * 上报意向
     * **/
    fun intentReport(type: Int,otherLoveCardId: Int){
        // Errors are not passed to any handler, and no loading indicator is asked for.
        launch({ RetrofitUtil.apiService.intentReport(type, otherLoveCardId) }, { }, showLoading = false)
    }
}
