/*
 * Final onboarding step, where the user adds a love-card photo or skips. guideViewModel is scoped
 * to the activity, so it shares guide data and step control with the other steps; its guideData
 * sets the title and example images. Picking goes through the shared permission check and
 * selectOnePic with the 3:4 crop, then a confirm dialog. Only on confirm does upload run: it
 * uploads the image, submits it for audit, saves it as the head image and finishes the step.
 */
package com.app.xijiexiangqin.ui.fragment.guide

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentGuideStep7Binding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.activity.hasPicPermission
import com.app.xijiexiangqin.ui.activity.picPermissions
import com.app.xijiexiangqin.ui.activity.selectOnePic
import com.app.xijiexiangqin.ui.dialog.ConfirmPicDialog
import com.app.xijiexiangqin.ui.dialog.PermissionExplainDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.app.xijiexiangqin.viewmodel.GuideViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

/**
 * 引导最后一步：上传相亲照片（裁成 3:4、压缩后上传送审），保存后结束引导；也可跳过
 */
class GuideStepPhotoFragment : BaseFragment<FragmentGuideStep7Binding>() {

    companion object {
        fun newInstance() = GuideStepPhotoFragment()
    }

    private lateinit var guideViewModel: GuideViewModel
    private val loveCardViewModel by viewModel<LoveCardViewModel>()
    private val commonViewModel by viewModel<CommonViewModel>()
    private var permissionExplainDialog: PermissionExplainDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Taken from requireActivity(), so every guide step fragment sees the same GuideViewModel
        // instance.
        guideViewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[GuideViewModel::class.java]
        permissionExplainDialog = PermissionExplainDialog(requireContext())

        guideViewModel.guideData.observe(this) {
            // relationType 4 uses the first-person wording and 5 the friend wording; any other
            // value uses the child wording.
            val who = if (it.relationType == 4) "您" else if (it.relationType == 5) "您朋友" else "孩子"
            binding.tvTitle.text = Html.fromHtml("上传${who}的<font color='#FF3F70'>相亲照片</font>")
            // Any gender other than AppConfig.Gender.BOY shows the girl examples.
            binding.ivExample1.setImageResource(
                if (it.gender == AppConfig.Gender.BOY) R.mipmap.img_guide_photo_example_boy_1
                else R.mipmap.img_guide_photo_example_girl_1
            )
            binding.ivExample2.setImageResource(
                if (it.gender == AppConfig.Gender.BOY) R.mipmap.img_guide_photo_example_boy_2
                else R.mipmap.img_guide_photo_example_girl_2
            )
            binding.ivExample3.setImageResource(
                if (it.gender == AppConfig.Gender.BOY) R.mipmap.img_guide_photo_example_boy_3
                else R.mipmap.img_guide_photo_example_girl_3
            )
        }

        binding.btnPhoto.setOnClickListener {
            selectPic()
        }
        binding.btnSkip.setOnClickListener {
            // Skipping still calls setLoveCardData, with no key or value, and finshStep runs from
            // its callback.
            loveCardViewModel.setLoveCardData(null, null, 100) {
                guideViewModel.finshStep()
            }
        }
    }

    private fun selectPic() {
        if (!hasPicPermission(requireContext())) {
            permissionExplainDialog?.show()
            EasyPermissions.requestPermissions(this, "请允许读取相册权限", 100, *picPermissions())
            return
        }
        selectOnePic(PictureSelector.create(this), false) { path ->
            guideViewModel.setPhoto(path)
            Glide.with(this).load(path).centerCrop().into(binding.ivPhoto)
            ConfirmPicDialog(
                requireContext(),
                path,
                guideViewModel.guideData.value?.relationType ?: 0
            ) {
                dismiss()
                upload(path)
            }.show()
        }
    }

    /**
     * 上传照片并送审加入相亲卡相册，再存为相亲卡头图、结束引导
     */
    private fun upload(path: String) {
        commonViewModel.uploadImg(Uri.fromFile(File(path))) { img ->
            val url = img.url ?: ""
            // Unlike the photo-replacement flow, no keyName is passed here, and on success the
            // returned bean is appended to the cached list.
            loveCardViewModel.auditImage(null, url, { bean ->
                UserManager.currentUser?.account?.loveCard?.let {
                    // The two cached lists grow together: stOtherImages gets the audit result and
                    // otherImages gets the raw URL.
                    it.stOtherImages = it.stOtherImages.orEmpty() + bean
                    it.otherImages = it.otherImages.orEmpty() + url
                }
                // The same URL then becomes the head image; the step finishes only from this
                // save's callback, after the audit has succeeded.
                loveCardViewModel.setLoveCardData("head_image", url, 100) {
                    guideViewModel.setHeadImage(url)
                    guideViewModel.finshStep()
                }
            }, {
                // An audit failure leaves the cached love card and guide state untouched, so the
                // user can pick again.
                ToastUtil.show("上传失败，请重试")
            })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Uses the same request code 100 as selectPic; when the gallery permission is granted,
        // picking starts again.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            permissionExplainDialog?.dismiss()
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPic()
            } else {
                ToastUtil.show("请允许读取相册权限")
            }
        }
    }
}
