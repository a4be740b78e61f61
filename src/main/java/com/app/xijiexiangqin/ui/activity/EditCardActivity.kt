/*
 * Shows and edits the current user's card profile. An observer of the user data fills the rows,
 * the photo slots and the verification badge from the account and its loveCard. onResume
 * re-registers that observer and refetches user info, so edits saved on other routes appear on
 * return. Row taps either navigate to another route or open a selection dialog, whose callback
 * sets the row text and passes the value on. next() walks the dialog rows in a fixed order and
 * opens the first empty one. Photo slots feed selectPic, which checks gallery permission, then
 * picks, crops, compresses and uploads one image, and stores the URL as a card image at clickPos
 * or as the avatar.
 */
package com.app.xijiexiangqin.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.ActivityEditCardBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.AuditBean
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.ui.adapter.EditCardPicAdapter
import com.app.xijiexiangqin.ui.dialog.AgeSelectDialog
import com.app.xijiexiangqin.ui.dialog.DegreeSelectDialog
import com.app.xijiexiangqin.ui.dialog.EditCardCommonDialog
import com.app.xijiexiangqin.ui.dialog.EditCardUploadPicDialog
import com.app.xijiexiangqin.ui.dialog.HeightSelectDialog
import com.app.xijiexiangqin.ui.dialog.PermissionExplainDialog
import com.app.xijiexiangqin.utils.GlideEngine
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.yalantis.ucrop.model.AspectRatio
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

//填写相亲卡信息
@Route(path = "/app/edit_card")
class EditCardActivity : BaseActivity<ActivityEditCardBinding>() {

    /**
     * Index of the photo slot being replaced. It is seeded from the "clickPos" extra and
     * overwritten on each slot tap. It is read only when an upload finishes, so the slot used is
     * the one tapped last, not necessarily the one tapped when the picker opened.
     */
    internal var clickPos = 0
    /**
     * Starts with one null entry, so an empty card still has one tappable slot. Null marks the
     * trailing empty slot after the real images.
     */
    internal val picList = mutableListOf<AuditBean?>(null)
    /**
     * The adapter is built on this same list instance, so mutating picList and calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    internal val picAdapter = EditCardPicAdapter(picList)

    private val commonViewModel by viewModel<CommonViewModel>()
    internal val loveCardViewModel by viewModel<LoveCardViewModel>()
    internal val userInfoViewModel by viewModel<UserInfoViewModel>()
    /**
     * Created in initView. onRequestPermissionsResult and selectPic show or dismiss it, so neither
     * may run before initView.
     */
    private lateinit var permissionExplainDialog: PermissionExplainDialog

    /**
     * Renders the whole page from one user snapshot. A null user or null account changes nothing.
     * Card rows are filled only when loveCard is non-null, but the avatar is loaded whenever an
     * account exists.
     */
    private val observer: (UserBean?) -> Unit = {
        it?.let {
            it.account?.let { account ->
                val loveCard = account.loveCard
                loveCard?.let {
                    // Photos are replaced only when stOtherImages is non-null; otherwise the slots
                    // keep their previous contents. Example: two images give [a, b, null], with a
                    // slot left for adding. Three or more images get no null slot appended.
                    it.stOtherImages?.let {
                        picList.clear()
                        picList.addAll(0, it)
                        if (picList.size < 3) {
                            picList.add(null)
                        }
                        picAdapter.notifyDataSetChanged()
                    }
                    // Any gender value other than AppConfig.Gender.BOY, including null, shows 女.
                    binding.tvGender.text = if (loveCard.gender == AppConfig.Gender.BOY) "男" else "女"
                    binding.tvName.text = account.nickname
                    binding.tvRelation.text = account.relationTypeText
                    binding.tvPhone.text = account.magicPhonenumber
                    // A null or blank wechatNo shows the placeholder 未填写 instead of an empty row.
                    binding.tvWechat.text = if (account.wechatNo.isNullOrBlank()) "未填写" else account.wechatNo
                    // Keeps only the part before the first dash. For example, "1995-03-12" shows
                    // as "1995". A null birthday leaves the text null.
                    binding.tvYear.text = loveCard.birthday?.split("-")?.get(0)
                    binding.tvHeight.text = "${loveCard.height}cm"
                    binding.tvDegree.text = AppConfig.getDegreeTypeText(loveCard.degreeType)
                    binding.tvRevenue.text = AppConfig.getRevenueTypeText(loveCard.incomeType)
                    binding.tvCity.text = AppConfig.getProvinceCityText(loveCard.liveRegionId)
                    binding.tvHometown.text = AppConfig.getProvinceCityText(loveCard.homeRegionId)
                    // The arrow shows only while homeRegionId is 0. This matches the
                    // layoutHometown handler, which navigates only in that case.
                    binding.arrowHometown.visibility =
                        if (loveCard.homeRegionId == 0) View.VISIBLE else View.INVISIBLE
                    // Set on every update, so the latest listener replaces the earlier one rather
                    // than stacking.
                    binding.btnEditUser.setOnClickListener{
                        // 打开编辑资料页面
                        ARouter
                            .getInstance()
                            .build("/app/edit_user_info")
                            .navigation(this)
                    }

                    binding.tvJob.text = loveCard.occupation
                    binding.tvSchool.text = loveCard.school

                    // Only isVerified == 1 counts as verified. Every other value gets the tip, the
                    // prompt text, the dark text colour, the "no" icon and the "no" background in
                    // the statements below.
                    binding.tvVerifyTip.visibility =
                        if (account.isVerified == 1) View.GONE
                        else View.VISIBLE
                    binding.tvVerify.text =
                        if (account.isVerified == 1) "您已实名认证"
                        else "请您完成实名认证"
                    binding.tvVerify.helper.setTextColorNormal(
                        Color.parseColor(
                            if (account.isVerified == 1) "#FF4890F7" else "#FF181818"
                        )
                    )
                    binding.tvVerify.helper.setIconNormalRight(
                        getDrawable(com.app.xijiexiangqin.R.mipmap.ic_edit_card_arrow)
                    )
                    binding.tvVerify.helper.setIconNormalLeft(
                        getDrawable(
                            if (account.isVerified == 1) {
                                com.app.xijiexiangqin.R.mipmap.ic_card_edit_verify_ok
                            } else {
                                com.app.xijiexiangqin.R.mipmap.ic_card_edit_verify_no
                            }
                        )
                    )
                    binding.layoutVerify.helper.setBackgroundDrawableNormal(
                        if (account.isVerified == 1) {
                            AppCompatResources.getDrawable(
                                this,
                                com.app.xijiexiangqin.R.mipmap.ic_card_edit_verify_bg
                            )
                        } else {
                            AppCompatResources.getDrawable(
                                this,
                                com.app.xijiexiangqin.R.drawable.card_edit_verify_bg_no
                            )
                        }
                    )

                    // Left empty when demandStartBirth is missing. next() treats an empty row as
                    // unfilled, so this empty string is what makes the age dialog eligible to
                    // auto-open.
                    binding.tvAgeRequirement.text =
                        if (loveCard.demandStartBirth.isNullOrEmpty())
                            ""
                        else
                            "${loveCard.demandStartBirth}年-${loveCard.demandEndBirth}年"
                    binding.tvDegreeRequirement.text = AppConfig.getDegreesTypeText(loveCard.demandDegreeTypes)
                    binding.tvMarry.text = AppConfig.getHopeMarriedAtText(loveCard.hopeMarriedAt)
                    binding.tvMarital.text = AppConfig.getMaritalStatusText(loveCard.marriageType)
                    binding.tvCar.text = AppConfig.getCarTypeText(loveCard.carType)
                    binding.tvHouse.text = AppConfig.getHouseTypeText(loveCard.houseType)
                    binding.tvOnlyChild.text = AppConfig.getChildTypeText(loveCard.childType)
                    binding.tvPension.text = AppConfig.getPensionTypeText(account.pensionType)

                    // Same rule as the age row: an empty text when demandStartHeight is missing
                    // keeps this row eligible in next().
                    binding.tvHeightRequirement.text =
                        if (loveCard.demandStartHeight.isNullOrEmpty())
                            ""
                        else
                            "${loveCard.demandStartHeight}cm-${loveCard.demandEndHeight}cm"
                    // The hint is shown only when there is no intro text, and tvExplain then falls
                    // back to an empty string.
                    binding.tvExplainTip.visibility =
                        if (loveCard.stIntro?.value.isNullOrEmpty())
                            View.VISIBLE
                        else
                            View.GONE
                    binding.tvExplain.text = loveCard.stIntro?.value ?: ""
                }

                // The avatar is loaded even when loveCard is null. The placeholder stays up while
                // loading and when account.avatar is null.
                Glide.with(this)
                    .load(account.avatar)
                    .placeholder(com.app.xijiexiangqin.R.mipmap.ic_card_default_avatar)
                    .centerCrop()
                    .into(binding.ivAvatar)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A caller can preselect the slot index and ask for the upload dialog on open. When
        // showUpload is true, the dialog's action goes straight to selectPic for that slot.
        clickPos = intent.getIntExtra("clickPos", 0)
        if (intent.getBooleanExtra("showUpload", false)) {
            EditCardUploadPicDialog(this, {
                selectPic()
            }).show()
        }

        // Records the tapped position before opening the dialog, so the uploaded URL is written to
        // that slot.
        picAdapter.setOnItemClickListener { adapter, view, position ->
            clickPos = position
            EditCardUploadPicDialog(this, {
                selectPic()
            }).show()
        }

        permissionExplainDialog = PermissionExplainDialog(this)

        binding.layoutYear.setOnClickListener {
        }
        binding.layoutHeight.setOnClickListener {
            // Height, degree, revenue and city all open the same guide route with type 1. They
            // differ only in the pos extra they pass.
            ARouter
                .getInstance()
                .build("/app/guide")
                .withInt("type", 1)
                .withInt("pos", 4)
                .navigation(this)
        }
        binding.layoutDegree.setOnClickListener {
            ARouter
                .getInstance()
                .build("/app/guide")
                .withInt("type", 1)
                .withInt("pos", 5)
                .navigation(this)
        }
        binding.layoutRevenue.setOnClickListener {
            ARouter
                .getInstance()
                .build("/app/guide")
                .withInt("type", 1)
                .withInt("pos", 6)
                .navigation(this)
        }
        binding.layoutCity.setOnClickListener {
            ARouter
                .getInstance()
                .build("/app/guide")
                .withInt("type", 1)
                .withInt("pos", 3)
                .navigation(this)
        }
        binding.layoutHometown.setOnClickListener {
            // 家乡只能在未填写时设置
            if (UserManager.getCurrentUser()?.account?.loveCard?.homeRegionId == 0) {
                ARouter
                    .getInstance()
                    .build("/app/guide")
                    .withInt("type", 1)
                    .withInt("city_type", 1)
                    .withInt("pos", 3)
                    .navigation(this)
            }
        }

        binding.layoutMarital.setOnClickListener {
            // Shared pattern for the single-choice rows: the option list comes from AppConfig,
            // then the title, then the current value, or -1 when unset. The callback updates the
            // row text at once and then hands the chosen value to a MarriageTypeSelected built
            // with this activity.
            EditCardCommonDialog(
                this,
                AppConfig.getConfig()?.marriageType,
                "选择您孩子的婚姻状况",
                UserManager.getCurrentUser()?.account?.loveCard?.marriageType ?: -1,
                { marriageType ->
                    binding.tvMarital.text = AppConfig.getMaritalStatusText(marriageType)
                    MarriageTypeSelected(this)(marriageType)
                }
            ).show()
        }
        binding.layoutOnlyChild.setOnClickListener {
            EditCardCommonDialog(
                this,
                AppConfig.getConfig()?.childType,
                "您孩子是独生子女吗",
                UserManager.getCurrentUser()?.account?.loveCard?.childType ?: -1,
                { childType ->
                    binding.tvOnlyChild.text = AppConfig.getChildTypeText(childType)
                    // Same flow as the marital row, with childType handed to ChildTypeSelected.
                    ChildTypeSelected(this)(childType)
                }
            ).show()
        }
        binding.layoutHouse.setOnClickListener {
            EditCardCommonDialog(
                this,
                AppConfig.getConfig()?.houseType,
                "是否有房产",
                UserManager.getCurrentUser()?.account?.loveCard?.houseType ?: -1,
                { houseType ->
                    binding.tvHouse.text = AppConfig.getHouseTypeText(houseType)
                    HouseTypeSelected(this)(houseType)
                }
            ).show()
        }
        binding.layoutCar.setOnClickListener {
            EditCardCommonDialog(
                this,
                AppConfig.getConfig()?.carType,
                "是否有车",
                UserManager.getCurrentUser()?.account?.loveCard?.carType ?: -1,
                { carType ->
                    binding.tvCar.text = AppConfig.getCarTypeText(carType)
                    CarTypeSelected(this)(carType)
                }
            ).show()
        }
        binding.layoutPension.setOnClickListener {
            // Unlike the other rows, the pension value is read from account, not loveCard, and
            // handed to PensionTypeSelected.
            EditCardCommonDialog(
                this,
                AppConfig.getConfig()?.pensionType,
                "是否有退休金",
                UserManager.getCurrentUser()?.account?.pensionType ?: -1,
                { pensionType ->
                    binding.tvPension.text = AppConfig.getPensionTypeText(pensionType)
                    PensionTypeSelected(this)(pensionType)
                }
            ).show()
        }
        binding.layoutMarry.setOnClickListener {
            EditCardCommonDialog(
                this,
                AppConfig.getConfig()?.hopeMarriedAt,
                "希望什么时候结婚",
                UserManager.getCurrentUser()?.account?.loveCard?.hopeMarriedAt ?: -1,
                { hopeMarriedAt ->
                    binding.tvMarry.text = AppConfig.getHopeMarriedAtText(hopeMarriedAt)
                    HopeMarriedAtSelected(this)(hopeMarriedAt)
                }
            ).show()
        }
        binding.layoutVerify.setOnClickListener {
            AuthenticateActivity.toActivity(this)
        }
        binding.layoutJob.setOnClickListener {
            ARouter
                .getInstance()
                .build("/app/select_job")
                .navigation(this)
        }
        binding.layoutSchool.setOnClickListener {
            ARouter
                .getInstance()
                .build("/app/select_school")
                .navigation(this)
        }
        binding.layoutExplain.setOnClickListener {
            ARouter
                .getInstance()
                .build("/app/blind_date_explain")
                .navigation(this)
        }
        binding.layoutAgeRequirement.setOnClickListener {
            // The dialog returns a start and end year. The row shows them immediately and both go
            // to DemandBirthRangeSelected.
            AgeSelectDialog(this) { start, end ->
                binding.tvAgeRequirement.text = "${start}年-${end}年"
                DemandBirthRangeSelected(this)(start, end)
            }.show()
        }
        binding.layoutHeightRequirement.setOnClickListener {
            // Same as the age range, but in centimetres, handed to DemandHeightRangeSelected.
            HeightSelectDialog(this) { start, end ->
                binding.tvHeightRequirement.text = "${start}cm-${end}cm"
                DemandHeightRangeSelected(this)(start, end)
            }.show()
        }
        binding.layoutDegreeRequirement.setOnClickListener {
            // Unlike the other dialogs, this callback does not set tvDegreeRequirement itself.
            // That row text is written only by the observer.
            DegreeSelectDialog(
                this,
                { degrees ->
                    DemandDegreeTypesSelected(this)(degrees)
                }
            ).show()
        }

        binding.rvPhotos.adapter = picAdapter

        binding.btnPreview.setOnClickListener {
            // Without a cached loveCard the tap does nothing. Otherwise the detail page opens with
            // a preview title and the value 5.
            val loveCard = UserManager.getCurrentUser()?.account?.loveCard ?: return@setOnClickListener
            NewCardDetailActivity.toThis(
                this,
                loveCard,
                "相亲卡预览",
                5
            )
        }
    }

    // 从 pos 开始，依次打开下一个未填写项的选择框
    fun next(pos: Int = 1) {
        // Rows are numbered marital 3, only child 4, house 5, car 6, pension 7, marry 8, age 9,
        // height 10 and degree 11. Only rows numbered at or after pos are considered, and only the
        // first empty one is opened. Example: next(5) with house filled and car empty opens the
        // car dialog. The default pos 1 considers all rows.
        lifecycleScope.launch {
            // The 300 ms wait runs in lifecycleScope. It is cancelled with the activity, so no
            // click fires on a destroyed page.
            delay(300)

            // Emptiness is judged from the displayed text, not from the data. A row already set in
            // this session counts as filled.
            if (binding.tvMarital.text.isNullOrEmpty() && pos <= 3) {
                binding.layoutMarital.performClick()
                return@launch
            }

            if (binding.tvOnlyChild.text.isNullOrEmpty() && pos <= 4) {
                binding.layoutOnlyChild.performClick()
                return@launch
            }

            if (binding.tvHouse.text.isNullOrEmpty() && pos <= 5) {
                binding.layoutHouse.performClick()
                return@launch
            }

            if (binding.tvCar.text.isNullOrEmpty() && pos <= 6) {
                binding.layoutCar.performClick()
                return@launch
            }

            if (binding.tvPension.text.isNullOrEmpty() && pos <= 7) {
                binding.layoutPension.performClick()
                return@launch
            }

            if (binding.tvMarry.text.isNullOrEmpty() && pos <= 8) {
                binding.layoutMarry.performClick()
                return@launch
            }

            if (binding.tvAgeRequirement.text.isNullOrEmpty() && pos <= 9) {
                binding.layoutAgeRequirement.performClick()
                return@launch
            }

            if (binding.tvHeightRequirement.text.isNullOrEmpty() && pos <= 10) {
                binding.layoutHeightRequirement.performClick()
                return@launch
            }

            if (binding.tvDegreeRequirement.text.isNullOrEmpty() && pos <= 11) {
                binding.layoutDegreeRequirement.performClick()
                return@launch
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing before observing keeps a single registration of this observer, however many
        // times the page resumes.
        userViewModel.userData.removeObserver(observer)
        // Each resume also refetches user info. The fresh result reaches the page through the
        // observer.
        userViewModel.userData.observe(this, observer)
        // 引导页、职业、学校等页面只保存到服务端，回来时取最新资料
        userInfoViewModel.getUserInfo(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 100 is the one selectPic uses for both of its permission requests.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty()) {
                Log.e(TAG, "onRequestPermissionsResult: ${grantResults[0]}")
                // Only the first result is checked, which belongs to the read permission in both
                // requests. A granted read restarts selectPic with its default type 0, even if the
                // camera was denied.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectPic()
                } else {
                    ToastUtil.show("请允许读取相册权限")
                }

                // The explanation dialog is dismissed only when the result array is non-empty.
                permissionExplainDialog.dismiss()
            }
        }
    }

    /**
     * 配置UCrop，可根据需求自我扩展
     */
    private fun buildOptions(type: Int): UCrop.Options {
        // type 0 is the card-photo crop and any other value is the avatar crop. This matches the
        // upload branch in selectPic.
        val options = UCrop.Options()
        if (type == 0) {
            // Index 0 marks the single supplied ratio as the selected one. Here it is titled "4:3"
            // with x 3 and y 4.
            options.setAspectRatioOptions(
                0,
                AspectRatio("4:3", 3f, 4f)
            )
        } else {
            options.setAspectRatioOptions(
                0,
                AspectRatio("1:1", 1f, 1f)
            )
        }

        // Only the square avatar crop gets the circular dimmed overlay.
        if (type != 0) {
            // 圆形裁剪
            options.setCircleDimmedLayer(true)
        }
        // 设置顶部背景颜色
        options.setStatusBarColor(Color.BLACK)
        // 隐藏底部控制栏
        options.setHideBottomControls(true)
        // 设置是否显示裁剪矩形
        options.setShowCropGrid(false)
        return options
    }

    // 选择裁剪，录制视频等
    internal fun selectPic(type: Int = 0) {
        // The permission to check depends on the API level: READ_MEDIA_IMAGES from 33 and
        // READ_EXTERNAL_STORAGE below it. Each branch also requests CAMERA, shows the explanation
        // dialog and returns; picking resumes from onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) && Build.VERSION.SDK_INT >= 33
        ) {
            permissionExplainDialog.show()
            EasyPermissions.requestPermissions(
                this, "请允许读取相册权限", 100,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )
            return
        }
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) && Build.VERSION.SDK_INT < 33
        ) {
            permissionExplainDialog.show()
            EasyPermissions.requestPermissions(
                this, "请允许读取相册权限", 100,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            return
        }
        // Single-image gallery with a camera entry. Each pick runs through a sandbox copy, then a
        // UCrop crop, then Luban compression, and lands in forResult.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.TYPE_IMAGE) // 仅选择图片
            .isDisplayCamera(true)
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                ) //供外部沙盒转换
            }
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                // UCrop loads its images through Glide via this engine.
                uCrop.setImageEngine(object : UCropImageEngine {
                    override fun loadImage(context: Context, url: String, imageView: ImageView) {
                        Glide.with(context).load(url).into(imageView)
                    }

                    override fun loadImage(
                        context: Context,
                        url: Uri,
                        maxWidth: Int,
                        maxHeight: Int,
                        call: UCropImageEngine.OnCallbackListener<Bitmap>?
                    ) {
                        // The bitmap is downscaled to the size UCrop asks for before it is
                        // delivered through the callback.
                        Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    call?.onCall(resource)
                                }

                                // When Glide clears the target, UCrop gets a null bitmap.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    call?.onCall(null)
                                }
                            })
                    }
                })
                // The crop shape follows the type passed to selectPic: 3 by 4 for card photos and
                // a circle for the avatar.
                uCrop.withOptions(buildOptions(type))
                // The crop result returns to the picker's fragment under the request code it
                // supplied.
                uCrop.start(fragment.requireActivity(), fragment, requestCode)
            }
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context)
                    .load(source)
                    .ignoreBy(200)
                    .setTargetDir(context.cacheDir.absolutePath)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                        }

                        // Luban leaves files under 200 KB uncompressed. Compressed output is
                        // written to the app cache directory.
                        override fun onSuccess(source: String?, compressFile: File?) {
                            call?.onCallback(source, compressFile?.absolutePath)
                        }

                        // On failure, the source is reported with a null compressed path.
                        override fun onError(source: String?, e: Throwable?) {
                            call?.onCallback(source, null)
                        }
                    })
                    .launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // An empty or null result only shows a toast; nothing is uploaded.
                    if (result.isNullOrEmpty()) {
                        ToastUtil.show("请选择图片")
                    } else {
                        // availablePath is the path the picker chose after the sandbox, crop and
                        // compress steps.
                        val uri = Uri.fromFile(File(result[0].availablePath))
                        // Only after the upload returns a URL is it stored: a card image at the
                        // current clickPos for type 0, otherwise the avatar.
                        commonViewModel.uploadImg(uri) { url ->
                            if (type == 0) {
                                loveCardViewModel.updateOtherImage(clickPos, url)
                            } else {
                                userInfoViewModel.updateAvatar(url)
                            }
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }
}
