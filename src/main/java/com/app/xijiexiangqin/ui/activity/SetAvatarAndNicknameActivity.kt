/*
 * Lets the user set a nickname and avatar. Tapping the avatar runs the permission check, then
 * selectOnePic with the circular 1:1 crop. The picked file is uploaded at once, and its URL is
 * kept in avatarUrl and shown. save checks the nickname and that some avatar exists, sends only
 * the fields that apply, and on success copies them into the cached account before closing.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivitySetAvatarAndNicknameBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.dialog.PermissionExplainDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

/**
 * 完善头像和昵称（打招呼、聊天前要求填写）
 */
@Route(path = "/app/set_avatar_and_nickname")
class SetAvatarAndNicknameActivity : BaseActivity<ActivitySetAvatarAndNicknameBinding>() {

    private val commonViewModel by viewModel<CommonViewModel>()
    private val userInfoViewModel by viewModel<UserInfoViewModel>()
    private lateinit var permissionExplainDialog: PermissionExplainDialog

    /** 本页新上传的头像地址 */
    private var avatarUrl: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        permissionExplainDialog = PermissionExplainDialog(this)
        val account = UserManager.getCurrentUser()?.account
        Glide.with(this)
            .load(account?.avatar)
            .placeholder(R.mipmap.ic_avatar_nickname_add)
            .centerCrop()
            .into(binding.ivAvatar)
        // 系统默认昵称不带进输入框
        if (account?.nicknameType != 0) {
            binding.etNickname.setText(account?.nickname)
        }
        binding.layoutAvatar.setOnClickListener {
            selectPic()
        }
        binding.btnConfirm.setOnClickListener {
            save()
        }
    }

    private fun selectPic() {
        // Without the gallery permission, the explanation dialog is shown on top while the system
        // request runs; onRequestPermissionsResult dismisses it and calls selectPic again if the
        // permission was granted.
        if (!hasPicPermission(this)) {
            permissionExplainDialog.show()
            EasyPermissions.requestPermissions(this, "请允许读取相册权限", 100, *picPermissions())
            return
        }
        selectOnePic(PictureSelector.create(this), true) { path ->
            commonViewModel.uploadImg(Uri.fromFile(File(path))) {
                avatarUrl = it.url
                Glide.with(this)
                    .load(it.url)
                    .placeholder(R.mipmap.ic_avatar_nickname_add)
                    .centerCrop()
                    .into(binding.ivAvatar)
            }
        }
    }

    private fun save() {
        val nickname = binding.etNickname.text.toString().trim()
        if (nickname.isEmpty()) {
            ToastUtil.show("请输入昵称")
            return
        }
        val account = UserManager.getCurrentUser()?.account
        // An avatar already on the account is enough, so a user who only edits the nickname need
        // not upload a new one.
        if (avatarUrl.isNullOrEmpty() && account?.avatar.isNullOrEmpty()) {
            ToastUtil.show("请上传头像")
            return
        }
        val map = mutableMapOf("nickname" to nickname)
        // The avatar field is sent only when a new image was uploaded on this screen.
        avatarUrl?.let { map["avatar"] = it }
        userInfoViewModel.updateUserInfos(map, {
            account?.nickname = nickname
            avatarUrl?.let { account?.avatar = it }
            // Setting nicknameType to 1 makes the next visit prefill the nickname field, because
            // initView skips only type 0.
            account?.nicknameType = 1
            account?.regInfoFillStatus = 1
            userViewModel.updateUserInfo()
            ToastUtil.show("保存成功")
            finish()
        }) { code, msg ->
            onRequestFailed(code, msg)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 100 matches the one passed in selectPic; only the first result, the gallery
        // permission, decides whether picking is retried.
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
