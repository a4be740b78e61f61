/*
 * Screen for editing the current account's profile. initView observes userViewModel.userData to
 * fill the rows and wires each row. The avatar goes through a permission check, the picker and an
 * upload. The relation is picked in a dialog and saved directly. The nickname and WeChat rows open
 * LastNameActivity.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.ActivityEditUserInfoBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.dialog.EditCardRelationDialog
import com.app.xijiexiangqin.ui.dialog.PermissionExplainDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

/**
 * 编辑资料：头像、称呼、与相亲者的关系、手机号、微信号，可预览相亲卡
 */
@Route(path = "/app/edit_user_info")
class EditUserInfoActivity : BaseActivity<ActivityEditUserInfoBinding>() {

    private val commonViewModel by viewModel<CommonViewModel>()
    private val userInfoViewModel by viewModel<UserInfoViewModel>()
    /**
     * Created in initView and shown while the gallery permission request is pending; it is
     * dismissed once a result for request 100 arrives.
     */
    private lateinit var permissionExplainDialog: PermissionExplainDialog

    override fun initView(savedInstanceState: Bundle?) {
        permissionExplainDialog = PermissionExplainDialog(this)
        userViewModel.userData.observe(this) {
            // A null user or account leaves the rows as they were.
            val account = it?.account ?: return@observe
            Glide.with(this)
                .load(account.avatar)
                .placeholder(R.mipmap.ic_card_default_avatar)
                .centerCrop()
                .into(binding.ivAvatar)
            binding.tvAppellation.text = account.nickname
            binding.tvRelation.text =
                account.relationTypeText ?: AppConfig.getRelationTypeText(account.relationType)
            binding.tvPhone.text = account.magicPhonenumber
            binding.tvWechat.text = if (account.wechatNo.isNullOrBlank()) "未填写" else account.wechatNo
        }

        binding.layoutAvatar.setOnClickListener {
            selectPic()
        }
        binding.layoutAppellation.setOnClickListener {
            // No type extra is passed, so LastNameActivity opens in its default nickname mode.
            ARouter.getInstance().build("/app/edit_card/last_name")
                .navigation(this)
        }
        binding.layoutRelation.setOnClickListener {
            EditCardRelationDialog(this) { relationType ->
                userInfoViewModel.updateUserInfo("relation_type", relationType, {
                    // The cached account, including its card's relationType, is patched only after
                    // the server accepts the change, so the card preview reflects it.
                    UserManager.getCurrentUser()?.account?.let { account ->
                        account.relationType = relationType
                        account.relationTypeText = AppConfig.getRelationTypeText(relationType)
                        account.loveCard?.relationType = relationType
                    }
                    userViewModel.updateUserInfo()
                }) { code, msg ->
                    onRequestFailed(code, msg)
                }
            }.show()
        }
        binding.layoutWechat.setOnClickListener {
            ARouter.getInstance().build("/app/edit_card/last_name")
                .withInt("type", 1)
                .navigation(this)
        }
        binding.btnPreview.setOnClickListener {
            // Without a card, nothing opens.
            UserManager.getCurrentUser()?.account?.loveCard?.let {
                NewCardDetailActivity.toThis(this, it, "相亲卡预览", 5)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 从姓氏、微信号页回来时取最新资料
        userInfoViewModel.getUserInfo(false)
    }

    private fun selectPic() {
        // On a grant, onRequestPermissionsResult calls selectPic again, so the picker opens
        // without a second tap.
        if (!hasPicPermission(this)) {
            permissionExplainDialog.show()
            EasyPermissions.requestPermissions(this, "请允许读取相册权限", 100, *picPermissions())
            return
        }
        // The chosen file is uploaded first; the value that uploadImg hands back is what
        // updateAvatar receives.
        selectOnePic(PictureSelector.create(this), true) { path ->
            commonViewModel.uploadImg(Uri.fromFile(File(path))) {
                userInfoViewModel.updateAvatar(it)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is read. An empty array, as delivered when the
        // request is interrupted, is ignored and the explain dialog stays.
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
