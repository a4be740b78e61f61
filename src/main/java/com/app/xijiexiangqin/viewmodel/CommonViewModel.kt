/*
 * Uploads images picked as content Uris and fetches an announcement, each by passing a request
 * block to BaseViewModel.launch. Both upload methods resolve each Uri to a file path and wrap the
 * file as a multipart form part. The server's reply goes to the caller's callback. The
 * announcement reply is written to a LiveData instead.
 */
package com.app.xijiexiangqin.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.AnnouncementBean
import com.app.xijiexiangqin.models.entity.UploadImgBean
import com.app.xijiexiangqin.utils.FileUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CommonViewModel(view: IView) : BaseViewModel(view) {


    fun uploadImg(path: Uri, onSuccess: (UploadImgBean) -> Unit) {
        launch({
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // A Uri that FileUtils cannot resolve to a path gives null here, and the !! below
            // throws inside the launch block.
            val mPath = FileUtils.getFileAbsolutePath(MyApplication.application, path)
            val file = File(mPath!!)
            val requestFile: RequestBody = RequestBody.create("*/*".toMediaTypeOrNull(), file)
            builder.addFormDataPart("image", file.name, requestFile)
            RetrofitUtil.apiService.uploadImg(builder.build())
        }, onSuccess)
    }

    fun uploadImgs(pathList: List<Uri>, onSuccess: (List<UploadImgBean>) -> Unit) {
        launch({
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            pathList.forEach {
                val mPath = FileUtils.getFileAbsolutePath(MyApplication.application, it)
                val file = File(mPath!!)
                val requestFile: RequestBody = RequestBody.create("*/*".toMediaTypeOrNull(), file)
                // Every file goes under the same images[] field in one request; an empty pathList
                // adds no parts, and OkHttp's build() throws on a body with none.
                builder.addFormDataPart("images[]", file.name, requestFile)
            }
            RetrofitUtil.apiService.uploadImgs(builder.build())
        }, onSuccess)
    }

    val announcementLiveData = MutableLiveData<AnnouncementBean>()

    fun getAnnouncement(pos: Int) {
        launch({
            RetrofitUtil.apiService.announcement(pos)
        }, announcementLiveData, null, false)
    }


}
