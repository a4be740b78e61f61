/*
 * Runs single-image picking for the photo and avatar screens. Callers first check hasPicPermission
 * and request picPermissions if needed, then call selectOnePic. selectOnePic configures
 * PictureSelector with three engines: a sandbox copy, a uCrop crop whose ratio comes from
 * cropOptions, and a Luban compressor that reports back through uploadPicCompressListener. The
 * library runs those engines itself, and only the final available path of the first picked item
 * reaches onPicked.
 */
package com.app.xijiexiangqin.ui.activity

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Build
import com.app.xijiexiangqin.utils.GlideEngine
import com.app.xijiexiangqin.utils.ToastUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban

/**
 * 选图要的权限：读相册（Android 13 起为 READ_MEDIA_IMAGES）和相机，申请时请求码用 100
 */
fun picPermissions(): Array<String> = arrayOf(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
    else Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.CAMERA
)

/**
 * Only entry 0, the gallery permission for the running SDK level, decides the answer; the camera
 * permission is requested alongside it but not checked here.
 */
fun hasPicPermission(context: Context): Boolean =
    EasyPermissions.hasPermissions(context, picPermissions()[0])

/**
 * 选一张图片（可拍照）：照片裁成 3:4，头像裁成 1:1 圆形，再压缩，onPicked 收到图片路径
 */
fun selectOnePic(selector: PictureSelector, isAvatar: Boolean, onPicked: (String) -> Unit) {
    selector.openGallery(SelectMimeType.ofImage())
        .isDisplayCamera(true)
        .setMaxSelectNum(1)
        .setImageEngine(GlideEngine())
        .setSelectionMode(SelectModeConfig.SINGLE)
        .setSandboxFileEngine(UriToFileTransformEngine { context, srcPath, mineType, call ->
            call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        })
        .setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.setImageEngine(cropImageEngine())
            uCrop.withOptions(cropOptions(isAvatar))
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        })
        .setCompressEngine(CompressFileEngine { context, source, call ->
            Luban.with(context)
                .load(source)
                .ignoreBy(200)
                .setTargetDir(context.cacheDir.absolutePath)
                .setCompressListener(uploadPicCompressListener(call))
                .launch()
        })
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null or empty list shows a toast instead of calling onPicked.
                if (result.isNullOrEmpty()) {
                    ToastUtil.show("请选择图片")
                } else {
                    onPicked(result[0].availablePath)
                }
            }

            // Cancelling the picker calls nothing, so onPicked never fires in that case.
            override fun onCancel() {
            }
        })
}

private fun cropOptions(isAvatar: Boolean): UCrop.Options {
    val options = UCrop.Options()
    if (isAvatar) {
        // Index 0 selects the only ratio offered, and bottom controls are hidden below, so the
        // user cannot switch to another ratio.
        options.setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
        // The circular dim is only a visual mask; the cropped file itself stays a 1:1 square.
        options.setCircleDimmedLayer(true)
    } else {
        options.setAspectRatioOptions(0, AspectRatio("3:4", 3f, 4f))
    }
    options.setStatusBarColor(Color.BLACK)
    options.setHideBottomControls(true)
    options.setShowCropGrid(false)
    return options
}
