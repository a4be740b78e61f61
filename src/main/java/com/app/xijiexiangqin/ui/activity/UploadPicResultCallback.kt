/*
 * Builds the picker result handler used to replace a flagged love-card photo. The first picked
 * file goes through CommonViewModel.uploadImg, then loveCardViewModel.auditImage under
 * audit.keyName. On success the cached love card list is patched before callback reports true.
 */
package com.app.xijiexiangqin.ui.activity

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.AuditBean
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/**
 * 违规照片重新上传：上传选好的图片，按被替换照片的 id（audit.keyName）送审，
 * 成功后替换本地相册里的那张。callback 收到是否成功和送审结果。
 */
fun uploadPicResultCallback(
    activity: MainActivity,
    callback: ((Boolean, AuditBean) -> Unit)?,
    audit: AuditBean?
): OnResultCallbackListener<LocalMedia> {
    // With the activity as the store owner, this returns the CommonViewModel instance the activity
    // shares for this class.
    val commonViewModel = ViewModelProvider(
        activity,
        BaseViewModel.BaseViewModelFactory(activity)
    )[CommonViewModel::class.java]
    val loveCardViewModel = LoveCardViewModelProvider(activity, null)() as LoveCardViewModel
    return object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtil.show("请选择图片")
                return
            }
            val uri = Uri.fromFile(File(result[0].availablePath))
            commonViewModel.uploadImg(uri) { img ->
                loveCardViewModel.auditImage(audit?.keyName, img.url ?: "", { bean ->
                    UserManager.getCurrentUser()?.account?.loveCard?.let { loveCard ->
                        val images = loveCard.stOtherImages.orEmpty().toMutableList()
                        // Items with a null id never match, so when keyName is null the new bean
                        // is appended instead of replacing an existing one.
                        val index = images.indexOfFirst { it.id != null && it.id == audit?.keyName }
                        if (index >= 0) images[index] = bean else images.add(bean)
                        loveCard.stOtherImages = images
                    }
                    activity.userViewModel.updateUserInfo()
                    callback?.invoke(true, bean)
                }, {
                    // On failure the caller gets the original audit back, or an empty AuditBean
                    // when none was given, so the second argument is never null.
                    callback?.invoke(false, audit ?: AuditBean())
                })
            }
        }

        override fun onCancel() {
        }
    }
}
