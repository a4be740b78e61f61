/*
 * Screen for filing a report against the target whose id comes from the launching intent: it shows
 * a reason picked by type, takes a text description and up to three images, then submits them. The
 * image grid starts with one type-1 placeholder that opens the picker, and picked images are
 * inserted ahead of it. Tapping the reason opens another route for a result under code 3355, which
 * can change type or close this screen. Commit first uploads any images through commonViewModel,
 * then passes the returned URLs to userInfoViewModel.report.
 */
package com.app.xijiexiangqin.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityReportDetailBinding
import com.app.xijiexiangqin.models.entity.ReportPicBean
import com.app.xijiexiangqin.ui.adapter.ReportDetailPicAdapter
import com.app.xijiexiangqin.ui.dialog.PermissionExplainDialog
import com.app.xijiexiangqin.utils.GlideEngine
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

@Route(path = "/app/report/detail")
class ReportDetailActivity : BaseActivity<ActivityReportDetailBinding>() {

    /**
     * Built in init from picDataList, so the adapter and this activity share one list instance;
     * every change to picDataList must be followed by a notify call.
     */
    private val reportDetailPicAdapter: ReportDetailPicAdapter
    // An item of type 1 is the "add picture" placeholder
    private val picDataList: MutableList<ReportPicBean> = arrayListOf(ReportPicBean("", 1))
    /**
     * Shown while the system permission prompt is up and dismissed in onRequestPermissionsResult.
     */
    private var permissionExplainDialog: PermissionExplainDialog? = null

    private val userInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(
            UserInfoViewModel::class.java
        )
    }

    private val commonViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(
            CommonViewModel::class.java
        )
    }

    /**
     * Reason code, read from the intent in initView (default 1), replaced by the reason screen's
     * result, and sent to report as a one-element list.
     */
    var type = 1

    /**
     * Runs during construction, after picDataList above is initialized, so the adapter exists
     * before initView binds it to rvPic.
     */
    init {
        reportDetailPicAdapter = ReportDetailPicAdapter(picDataList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 1)
        // Defaults to 0 when the extra is missing.
        val id = intent.getIntExtra("id", 0)
        binding.apply {
            layoutReason.setOnClickListener {
                // Request code 3355 is matched in onActivityResult to apply the chosen reason.
                ARouter.getInstance().build("/app/report")
                    .withInt("type", 2).withInt("id", id).navigation(
                        this@ReportDetailActivity, 3355
                    )
            }
        }
        // Must follow the read of type so the labels match the launching reason.
        initType()
        binding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 200, e.g. 15 characters gives "15/200"; an empty
                // or null text gives "0/200".
                binding.tvDescCount.text = "${s?.length ?: 0}/200"
            }

        })
        permissionExplainDialog = PermissionExplainDialog(
            this, "为了选取图片证据用于举报，需要您授予相册和摄像头的权限。"
        )
        // Only the placeholder reacts; tapping an already added image does nothing.
        reportDetailPicAdapter.setOnItemClickListener { adapter, view, position ->
            if (picDataList[position].type == 1) {
                // On API 33 and up the media-images permission gates the picker, below that the
                // storage-read permission; CAMERA is requested alongside but is not checked before
                // picking.
                if (!EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ) {
                    permissionExplainDialog?.show()
                    EasyPermissions.requestPermissions(
                        this, "请允许读取相册权限", 100, Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !EasyPermissions.hasPermissions(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    permissionExplainDialog?.show()
                    EasyPermissions.requestPermissions(
                        this, "请允许读取相册权限", 100, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                } else {
                    selectPic()
                }
            }
        }
        binding.rvPic.adapter = reportDetailPicAdapter
        binding.btnCommit.setOnClickListener {
            // Drops the placeholder and turns each stored local path into a file URI for upload.
            val unAddFileList =
                picDataList.filter { it.type != 1 }
                    .map { Uri.fromFile(File(it.picPath)) }
            if (unAddFileList.isNotEmpty()) {
                commonViewModel.uploadImgs(unAddFileList) {
                    // A null upload result gives null urls; an entry without a url becomes an
                    // empty string.
                    val urls = it?.map {
                        it.url ?: ""
                    }
                    userInfoViewModel.report(
                        arrayListOf(type), id, binding.etDesc.text.toString(),
                        urls, {
                            ToastUtil.show("举报成功")
                            finish()
                        }) { code, msg ->
                        ToastUtil.show(msg)
                    }
                }
            } else userInfoViewModel.report(
                arrayListOf(type),
                id,
                binding.etDesc.text.toString(),
                null,
                {
                    ToastUtil.show("举报成功")
                    finish()
                }) { code, msg ->
                ToastUtil.show(msg)
            }
        }
    }

    /**
     * Opens the image-only gallery with a camera entry, allowing up to three selections, copying
     * each source into the app sandbox, and compressing with Luban into the cache directory while
     * skipping files under 200 KB.
     */
    private fun selectPic() {
        PictureSelector.create(this).openGallery(SelectMimeType.TYPE_IMAGE)
            .isDisplayCamera(true).setMaxSelectNum(3).setImageEngine(GlideEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath, SandboxTransformUtils.copyPathToSandbox(
                        context, srcPath,
                        mineType
                    )
                )
            }
            .setSelectionMode(SelectModeConfig.MULTIPLE).setCompressEngine(CompressFileEngine { context, list, listener ->
                Luban.with(context).load(list).ignoreBy(200)
                    .setTargetDir(context.cacheDir.absolutePath)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(source: String?, compressFile: File?) {
                            // Hands the picker the compressed file's path for this source.
                            listener.onCallback(source, compressFile?.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            // On a compression error the picker gets a null compressed path for
                            // this source.
                            listener.onCallback(source, null)
                        }

                    }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // Each image is inserted at index 0 so the placeholder stays last, and once
                    // the list exceeds three items index 3 is removed. Example: [A, B,
                    // placeholder] plus C becomes [C, A, B, placeholder], size 4, so the
                    // placeholder is dropped and no further adds are possible.
                    if (result != null && result.isNotEmpty()) {
                        for (media in result) {
                            if (media.availablePath != null) {
                                picDataList.add(
                                    0, ReportPicBean(media.availablePath)
                                )
                                reportDetailPicAdapter.notifyDataSetChanged()
                                if (picDataList.size > 3) {
                                    picDataList.removeAt(3)
                                    reportDetailPicAdapter.notifyItemRemoved(3)
                                }
                            } else {
                                // A result without a usable path is skipped with a toast instead
                                // of being added.
                                ToastUtil.show("请选择图片")
                            }
                        }


                    }
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * Sets title and description for types 3 to 6; type 4 hides the description, and any other
     * value, such as the default 1, keeps the layout's own text.
     */
    private fun initType() {
        binding.apply {
            tvReasonDesc.visibility = if (type == 4) View.GONE else View.VISIBLE
            when (type) {
                3 -> {
                    tvReasonTitle.text = "相亲卡信息作假"
                    tvReasonDesc.text = "相亲卡信息与实际信息不符合"
                }
                4 -> {
                    tvReasonTitle.text = "骚扰/不文明用语"
                }
                5 -> {
                    tvReasonTitle.text = "违法/违规行为"
                    tvReasonDesc.text = "在沟通过程中涉嫌违法/政治敏感言论"
                }
                6 -> {
                    tvReasonTitle.text = "涉嫌诈骗"
                    tvReasonDesc.text = "在沟通过程中涉嫌诱导投资或诈骗"
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 covers both request branches; the dialog is dismissed whatever the outcome.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            permissionExplainDialog?.dismiss()
            // Only the first result is checked, which is the media or storage permission listed
            // first; the CAMERA result is ignored.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPic()
            } else {
                ToastUtil.show("请允许读取相册权限")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3355 && resultCode == Activity.RESULT_OK) {
            // A null intent or missing extra falls back to type 1 before the labels are redrawn.
            type = data?.getIntExtra("type", 1) ?: 1
            initType()
        } else if (requestCode == 3355 && resultCode == 33) {
            finish()
        }
    }

}
