/*
 * Three-slot grid for the user's own card photos. The userData observer refills photoList from the
 * cached love card. Tapping a slot records clickPos and starts a chain: dialog, permission check,
 * picker, upload through commonViewModel, then audit through loveCardViewModel. On success,
 * savePhoto writes the result into the cached card and saves it through userViewModel. Confirm
 * requires at least one filled slot and then posts a sticky PhotoReviewEvent(1).
 */
package com.app.xijiexiangqin.ui.activity

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityCardDetailPhotoUploadBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.AuditBean
import com.app.xijiexiangqin.models.event.PhotoReviewEvent
import com.app.xijiexiangqin.ui.adapter.CardDetailPhotoUploadPhotoAdapter
import com.app.xijiexiangqin.ui.dialog.EditCardUploadPicDialog
import com.app.xijiexiangqin.ui.dialog.PermissionExplainDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.luck.picture.lib.basic.PictureSelector
import java.io.File
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

/**
 * 上传自己的相亲照片（最多 3 张）后才能看清别人的照片
 */
@Route(path = "/app/card_detail/photo_upload")
class CardDetailPhotoUploadActivity : BaseActivity<ActivityCardDetailPhotoUploadBinding>() {

    /**
     * The adapter holds this same list, so it must be changed in place. After the first userData
     * emission it holds exactly three entries, and null marks an empty slot.
     */
    private val photoList = mutableListOf<AuditBean?>()
    private val photoAdapter = CardDetailPhotoUploadPhotoAdapter(photoList)

    private val commonViewModel by viewModel<CommonViewModel>()
    private val loveCardViewModel by viewModel<LoveCardViewModel>()
    private val userInfoViewModel by lazy {
        CardDetailPhotoUploadUserInfoViewModelInit(this, null)() as UserInfoViewModel
    }
    private lateinit var permissionExplainDialog: PermissionExplainDialog
    /**
     * Remembers which slot was tapped across the dialog, permission request and asynchronous
     * picker and upload.
     */
    private var clickPos = 0

    override fun initView(savedInstanceState: Bundle?) {
        permissionExplainDialog = PermissionExplainDialog(this)
        binding.rlvPhoto.layoutManager = GridLayoutManager(this, 3)
        binding.rlvPhoto.adapter = photoAdapter
        photoAdapter.setOnItemClickListener { _, _, position ->
            upload(position)
        }
        photoAdapter.addChildClickViewIds(R.id.btn_upload)
        photoAdapter.setOnItemChildClickListener { _, _, position ->
            upload(position)
        }
        userViewModel.userData.observe(this) {
            photoList.clear()
            // For example, five images keep the first three, one image gives [image, null, null],
            // and a missing love card gives three nulls.
            photoList.addAll(it?.account?.loveCard?.stOtherImages.orEmpty().take(3))
            while (photoList.size < 3) {
                photoList.add(null)
            }
            photoAdapter.notifyDataSetChanged()
        }
        userInfoViewModel.getUserInfo(false)

        binding.btnConfirm.setOnClickListener {
            // True only when every slot is empty.
            if (photoList.all { it == null }) {
                ToastUtil.show("请上传照片")
                return@setOnClickListener
            }
            // Sticky, so subscribers that register later still receive it.
            EventBus.getDefault().postSticky(PhotoReviewEvent(1))
            finish()
        }
    }

    private fun upload(position: Int) {
        clickPos = position
        EditCardUploadPicDialog(this) {
            selectPic()
        }.show()
    }

    private fun selectPic() {
        // Without permission, shows the explanation and requests with code 100.
        // onRequestPermissionsResult calls selectPic again once it is granted.
        if (!hasPicPermission(this)) {
            permissionExplainDialog.show()
            EasyPermissions.requestPermissions(this, "请允许读取相册权限", 100, *picPermissions())
            return
        }
        selectOnePic(PictureSelector.create(this), false) { path ->
            commonViewModel.uploadImg(Uri.fromFile(File(path))) { img ->
                val old = photoList.getOrNull(clickPos)
                loveCardViewModel.auditImage(old?.id, img.url ?: "", { bean ->
                    savePhoto(old, bean, img.url ?: "")
                }, {
                    ToastUtil.show("上传失败，请重试")
                })
            }
        }
    }

    /**
     * 新照片替换原来那张（没有就加在后面），本地相亲卡随之更新
     */
    private fun savePhoto(old: AuditBean?, bean: AuditBean, url: String) {
        val loveCard = UserManager.getCurrentUser()?.account?.loveCard ?: return
        val images = loveCard.stOtherImages.orEmpty().toMutableList()
        // With no old photo the index is -1, so the new bean is appended. indexOf uses data-class
        // equality, so old must equal a card entry in every property to be replaced in place.
        val index = if (old == null) -1 else images.indexOf(old)
        if (index >= 0) images[index] = bean else images.add(bean)
        loveCard.stOtherImages = images
        val urls = loveCard.otherImages.orEmpty().toMutableList()
        // Removes the first URL equal to the old photo's value before the new URL is appended.
        urls.remove(old?.value)
        urls.add(url)
        loveCard.otherImages = urls
        userViewModel.updateUserInfo()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles only request code 100 with a non-empty result, and only the first grant result
        // decides. A grant retries selectPic, which now passes the permission check.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            permissionExplainDialog.dismiss()
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPic()
            } else {
                ToastUtil.show("请允许读取相册权限")
            }
        }
    }
}
