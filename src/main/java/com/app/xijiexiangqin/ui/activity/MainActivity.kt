/*
 * MainActivity hosts four tab fragments and starts the app's background work. Startup loads
 * config, then either opens a success page or shows the nonage dialog and fetches the audit list;
 * after that it builds the tabs, handles any push extras and checks for updates. Selecting a tab
 * swaps the fragment by hide/show/add and refreshes the unread dots. Audit rows kept in the local
 * database drive the violation dialogs, and these can lead into the photo upload flow: a
 * permission check, then a picker with crop and compression. The audit and uploadCallback fields
 * hold the pending upload arguments so the flow can be retried once permission is granted.
 */
package com.app.xijiexiangqin.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.databinding.ActivityMainBinding
import com.app.xijiexiangqin.models.AppDatabase
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.Audit
import com.app.xijiexiangqin.models.entity.AuditBean
import com.app.xijiexiangqin.models.entity.PushExtras
import com.app.xijiexiangqin.models.event.MainPosEvent
import com.app.xijiexiangqin.ui.dialog.BlindDateExplainViolationDialog
import com.app.xijiexiangqin.ui.dialog.EditCardUploadPicDialog
import com.app.xijiexiangqin.ui.dialog.NonageDialog
import com.app.xijiexiangqin.ui.dialog.PermissionExplainDialog
import com.app.xijiexiangqin.ui.dialog.PhotoViolationDialog
import com.app.xijiexiangqin.ui.dialog.UpdateDialog
import com.app.xijiexiangqin.ui.fragment.ChatFragment
import com.app.xijiexiangqin.ui.fragment.HomeFragment
import com.app.xijiexiangqin.ui.fragment.InterestedFragment
import com.app.xijiexiangqin.ui.fragment.MineFragment
import com.app.xijiexiangqin.utils.CsjSDK
import com.app.xijiexiangqin.utils.GlideEngine
import com.app.xijiexiangqin.utils.LogUtil
import com.app.xijiexiangqin.utils.MMKVUtil
import com.app.xijiexiangqin.utils.PushUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.app.xijiexiangqin.viewmodel.ConfigViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban

@Route(path = "/app/main")
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * The flowId of the last block dialog shown by the marking loop in queryBlock. A stored block
     * whose flowId matches it is not shown again through the repeat branch.
     */
    private var lastShowFlowId: Int? = null
    private var showBlock = false

    /**
     * The array index matches the tab position, and onTabSelected casts index 1 to
     * InterestedFragment. Each instance is created once per activity, and onTabSelect adds it to
     * the container only the first time its tab is selected.
     */
    private val fragments: Array<BaseFragment<out ViewBinding>> = arrayOf(
        HomeFragment.newInstance(),
        InterestedFragment.newInstance(),
        ChatFragment.newInstance(),
        MineFragment.newInstance(),
    )

    /**
     * A value of -1 means no fragment has been shown yet. It is set only at the end of
     * onTabSelect.
     */
    var currentPos = -1
        private set

    private val userInfoViewModel by viewModel<UserInfoViewModel>()
    private val configViewModel by viewModel<ConfigViewModel>()
    private val commonViewModel by viewModel<CommonViewModel>()
    private val loveCardViewModel by viewModel<LoveCardViewModel>()
    private var isQueryAudit = true
    /**
     * When this is false, onResume skips one user info refresh and then sets it back to true.
     * uploadPic clears it so that coming back from the permission or picker screens does not
     * refetch the user.
     */
    var isUpdateUserInfo = true

    override fun isTransparentNavigationBar() = false

    override fun getNavigationColor(): Int {
        return Color.parseColor("#ffffff")
    }

    override fun initView(savedInstanceState: Bundle?) {
        CsjSDK.init(this)
        configViewModel.getConfig()
        // The extra is removed before routing so this intent no longer carries it. The nonage and
        // audit step then runs in onActivityResult when request code 8858 returns.
        if (intent.getBooleanExtra("showSuccess", false)) {
            intent.removeExtra("showSuccess")
            ARouter.getInstance().build("/app/guide/success").withTransition(0, 0)
                .navigation(this, 8858)
        } else {
            // If MMKVUtil says the nonage dialog was not shown today, the audit fetch waits for
            // the dialog's callback. Otherwise it runs at once.
            if (!MMKVUtil.nonageIsShowToday()) {
                NonageDialog(this) { getBlockList() }.show()
            } else {
                getBlockList()
            }
        }
        initTab()
        val data = intent.getParcelableExtra<PushExtras>("pushExtras")
        PushUtil.handlePush(this, data)

        val registrationID = JPushInterface.getRegistrationID(this)
        LogUtil.e("registrationID: $registrationID")

        // Back sends the user to the home screen and does not finish this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent().apply {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_HOME)
                }
                startActivity(intent)
            }
        })

    }

    fun getBlockList() {
        // A null or empty audit list does nothing. A non-empty list goes to getBlockListWork on
        // the IO dispatcher.
        userInfoViewModel.getAuditList {
            if (!it.isNullOrEmpty()) {
                lifecycleScope.async(Dispatchers.IO) { getBlockListWork(this@MainActivity, it) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the one used for the success page navigation. resultCode is not
        // checked, so any return from that page continues to the nonage and audit step.
        if (requestCode == 8858) {
            if (!MMKVUtil.nonageIsShowToday()) {
                NonageDialog(this) { getBlockList() }.show()
            } else {
                getBlockList()
            }
        }
    }

    private fun initTab() {
        // Icons and titles are read in parallel by index, and the number of titles sets the tab
        // count. The typed array is recycled after the loop.
        val iconRes = resources.obtainTypedArray(R.array.main_tab_icon)
        val labels = resources.getStringArray(R.array.main_tab_title)

        // The listener is registered before any tab is added. TabLayout selects the first tab
        // added, so onTabSelected fires and shows fragment 0.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabSelect(tab?.position ?: 0)
                try {
                    // Tab 1 refreshes InterestedFragment and clears its dot. Every other tab
                    // refetches the dot counts. Any exception, including a failed cast, is only
                    // logged.
                    if (tab?.position != 1) {
                        getDot()
                    } else {
                        (fragments[1] as InterestedFragment).refreshData()
                        setDotGone()
                    }
                } catch (e: Exception) {
                    LogUtil.e("initTab: err= $e")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Resets the title typeface on the custom view of the tab that is losing
                // selection.
                tab?.view?.findViewById<TextView>(R.id.tv_title)?.typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        labels.forEachIndexed { index, s ->
            val tab =
                binding.tabLayout.newTab()
            val view = View.inflate(this, R.layout.view_main_tab, null)
            view.findViewById<TextView>(R.id.tv_title).text = s
            val imageView = view.findViewById<ImageView>(R.id.iv_icon)
            imageView.setImageResource(iconRes.getResourceId(index, 0))
            tab.customView = view
            // The icon and text are set on the tab itself as well as on its custom view.
            tab.setIcon(iconRes.getResourceId(index, 0))
            binding.tabLayout.addTab(tab.setText(s))
        }
        iconRes.recycle()

        checkVersion(this)

        JPushInterface.setBadgeNumber(this, 0)
        getDot()
    }

    /**
     * Each call adds another observer on updateData. It is called once, from initTab. The dialog
     * appears only when upgradable, online and enable are all true and a download URL is present.
     */
    fun checkVersion(activity: MainActivity) {
        userInfoViewModel.apply {
            updateData.observe(activity) {
                if (it.upgradable && it.online && it.enable) {
                    val dialog = UpdateDialog(activity, it)
                    dialog.setOnUpdateClick(checkVersionClick(activity, it, dialog))
                    if (it.versionBean?.downloadUrl != null) {
                        dialog.show()
                    }
                }
            }
            update("v1.0.9")
        }
    }

    /**
     * Driven by EventBus on the main thread. A position with no tab gives null and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePosEvent(event: MainPosEvent) {
        binding.tabLayout.getTabAt(event.pos)?.select()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without "pos" selects tab 0.
        val tab = intent.getIntExtra("pos", 0)
        binding.tabLayout.getTabAt(tab)?.select()
        JPushInterface.setBadgeNumber(this, 0)
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin() && isUpdateUserInfo) {
            userInfoViewModel.getUserInfo(false)
        }
        isUpdateUserInfo = true
        // The IM SDK is logged in again when it reports logout or when it holds a different user
        // than the current account's ugNo. The ug value goes as the second argument, or an empty
        // string when missing.
        if (UserManager.isLogin() && (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT || V2TIMManager.getInstance().loginUser != UserManager.getCurrentUser()?.account?.ugNo)) {
            V2TIMManager.getInstance().login(
                UserManager.getCurrentUser()?.account?.ugNo,
                UserManager.getCurrentUser()?.account?.ug ?: "",
                onResumeLoginCallback()
            )
        }
    }

    fun queryBlock() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Audit rows are read for the current account id on IO, with id 0 when there is no
            // user.
            val audit = AppDatabase.getInstance().auditDao()
                .getAudit(UserManager.getCurrentUser()?.account?.id ?: 0)
            if (!audit.isNullOrEmpty()) {
                val pass = audit.filter { it.isPass }
                val block = audit.filter { it.isBlock }
                val unShowBlock = audit.filter { it.isShowed == 0 && it.isBlock }
                // Example: rows [block, shown, flowId 5] with lastShowFlowId null re-show flowId
                // 5. Rows [block unshown 7, block unshown 8] take the loop: both are marked shown
                // and saved, two dialogs open, and lastShowFlowId ends at 8. When any pass row
                // exists and no block is unshown, nothing is shown.
                if (unShowBlock.isEmpty() && pass.isEmpty() && block.isNotEmpty() && lastShowFlowId != block[0].flowId) {
                    runOnUiThread { runOnUiThread { showBlockDialog(block[0]) } }
                } else {
                    for (item in audit) {
                        if (item.isShowed == 0 && item.isBlock) {
                            item.isShowed = 1
                            AppDatabase.getInstance().auditDao().update(item)
                            lastShowFlowId = item.flowId
                            runOnUiThread { showBlockDialog(item) }
                            // Clears the push notification for this row's messageId, or id 0 when
                            // it is missing.
                            JPushInterface.clearNotificationById(this@MainActivity, item.messageId ?: 0)
                        }
                    }
                }
            }
        }
    }

    private fun onTabSelect(position: Int) {
        val fragment = fragments[position]
        val ft = supportFragmentManager.beginTransaction()  //开启一个事务
        // The current fragment is hidden first, whether the target is shown again or added for the
        // first time.
        if (fragment.isAdded) {
            //如果fragment已经被添加，则直接显示
            if (currentPos != -1)
                ft.hide(fragments[currentPos])
            ft.show(fragment)
        } else {
            //如果fragment没有被添加，则隐藏当前页后添加
            if (currentPos > -1)
                ft.hide(fragments[currentPos])
            ft.add(R.id.container, fragment)
        }
        // commitAllowingStateLoss lets this run after state is saved. executePendingTransactions
        // applies it now, so isAdded is already true on the next selection.
        ft.commitAllowingStateLoss()
        supportFragmentManager.executePendingTransactions()
        currentPos = position
    }

    fun showBlockDialog(audit: Audit) {
        // Only the "intro" and "other_images" fields open a dialog, and other fields are ignored.
        // For other images, value becomes pic and itemId becomes keyName, and no callback is
        // passed.
        if (audit.field == "intro") {
            BlindDateExplainViolationDialog(this) {
                ARouter.getInstance().build("/app/blind_date_explain").navigation(this)
            }.show()
        } else if (audit.field == "other_images") {
            PhotoViolationDialog(this, audit) {
                uploadPic(AuditBean(pic = audit.value, keyName = audit.itemId), null)
            }.show()
        }
    }

    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        // A single preset at index 0. With the bottom controls hidden, the user cannot pick
        // another ratio.
        options.setAspectRatioOptions(0, AspectRatio("4:3", 3F, 4F))
        options.setStatusBarColor(Color.BLACK)
        options.setHideBottomControls(true)
        options.setShowCropGrid(false)
        return options
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 matches the requests in uploadPic. Only the first result is checked, which is
        // the gallery permission listed before CAMERA. On grant, uploadPic runs again with the
        // stored audit and callback, so the choice dialog reopens.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            permissionExplainDialog.dismiss()
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                uploadPic(audit, uploadCallback)
            } else {
                ToastUtil.show("请允许读取相册权限")
            }
        }
    }

    /**
     * Assigned inside uploadPic's dialog action before any permission request, so a code 100
     * result finds it set.
     */
    private lateinit var permissionExplainDialog: PermissionExplainDialog

    private var audit: AuditBean? = null
    private var uploadCallback: ((Boolean, AuditBean) -> Unit)? = null

    @SuppressLint("CheckResult")
    fun uploadPic(audit: AuditBean?, callback: ((Boolean, AuditBean) -> Unit)?) {
        // Everything below runs only after the user confirms in EditCardUploadPicDialog. The
        // arguments are stored first so onRequestPermissionsResult can retry.
        EditCardUploadPicDialog(this) {
            this.audit = audit
            this.uploadCallback = callback
            this.permissionExplainDialog = PermissionExplainDialog(this)
            isUpdateUserInfo = false
            // On API 33 and above READ_MEDIA_IMAGES is checked; below that READ_EXTERNAL_STORAGE
            // is checked. CAMERA is requested alongside but is not checked before the picker
            // opens.
            if (!EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                //没有相册权限时先申请
                permissionExplainDialog.show()
                EasyPermissions.requestPermissions(
                    this,
                    "请允许读取相册权限",
                    100,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
                )
                return@EditCardUploadPicDialog
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                permissionExplainDialog.show()
                EasyPermissions.requestPermissions(
                    this,
                    "请允许读取相册权限",
                    100,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                return@EditCardUploadPicDialog
            }

            // The picker allows a single image and offers the camera. It crops with uCrop, copies
            // into the sandbox, and compresses with Luban into the cache dir, skipping files under
            // 200 KB. The result goes to uploadPicResultCallback together with the callback and
            // the audit.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(true)
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine())
                .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                    uCrop.setImageEngine(cropImageEngine())
                    uCrop.withOptions(buildOptions())
                    uCrop.start(fragment.requireActivity(), fragment, requestCode)
                }
                .setSandboxFileEngine { context, srcPath, mineType, call ->
                    call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
                }
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context)
                        .load(source)
                        .ignoreBy(200)
                        .setTargetDir(context.cacheDir.absolutePath)
                        .setCompressListener(uploadPicCompressListener(call))
                        .launch()
                })
                .forResult(uploadPicResultCallback(this, callback, audit))
        }.show()
    }

    /**
     * The dot data from the view model goes to getDotWork inside the lifecycle scope on the main
     * dispatcher.
     */
    fun getDot() {
        userInfoViewModel.getDot {
            lifecycleScope.launch {
                getDotWork(this@MainActivity, it)
            }
        }
    }

    /**
     * Empties and hides the unread view inside tab 1's custom view.
     */
    fun setDotGone() {
        lifecycleScope.launch {
            try {
                val tabAt = binding.tabLayout.getTabAt(1)
                val tv = tabAt?.view?.findViewById<TextView>(R.id.tv_unread)
                tv?.text = ""
                tv?.visibility = View.GONE
            } catch (e: Exception) {
                // 红点视图不可用时忽略
            }
        }
    }
}
