/*
 * Runs the app's home screen: one Compose tree in a ComposeView, with pages, bottom bar and a
 * stack of dialogs, plus the entry points the page and callback classes call back into.
 * initContent runs once at setup, reads the launch intent, stored settings and the shared
 * FirstActivity.appConfig, and only sets the mutableState flags. MainScreenContent reads those
 * flags on every composition and draws each dialog whose flag is true; the dialog callbacks clear
 * the flags again. onResume bumps a counter that MainTheme and the profile page key on, so
 * settings changed elsewhere are re-read when the screen comes back.
 */
package com.telrelin.toolbox

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import com.velmetra.libs.media.FileUtils
import com.velmetra.libs.permission.PermissionManager
import com.velmetra.libs.p9662.PermissionRegistry
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.compose.CancelableDialog
import com.telrelin.toolbox.compose.ConfirmBottomSheet
import com.telrelin.toolbox.compose.ConfirmDialog
import com.telrelin.toolbox.compose.PasswordInputSheet
import com.telrelin.toolbox.compose.ThreeButtonSheet
import com.telrelin.toolbox.compose.invokeComposable
import com.telrelin.toolbox.activity.BrowserActivity
import com.telrelin.toolbox.activity.ToolSearchActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.databinding.ActivityMainBinding
import java.util.Calendar
import kotlinx.coroutines.Job
import app.support.DialogHelper2.CommonUtils

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Layout mode used when no stored value exists and when a null index is passed to
         * onIndexChanged.
         */
        const val DEFAULT_VALUE = 0

        /** Stability marker read by the compiled restart lambdas (ContentRecomposer, StateResetAction). */
        @JvmField val stability = 0

        /** A selected layout index from the tool list (ToolClickHandler kind 1). */
        @JvmStatic
        fun onIndexChanged(activity: MainActivity, index: Int?) {
            // A null index falls back to 0; applyHomeLayoutMode clamps and persists it.
            activity.applyHomeLayoutMode(index ?: DEFAULT_VALUE)
        }
    }

    // ========== 状态管理 ==========
    @JvmField val currentPage = mutableIntStateOf(0)
    /**
     * Set only by initContent when storage permissions are missing; only the allow button clears
     * it, because deny finishes the activity.
     */
    private val showPermissionDialog = mutableStateOf(false)
    /**
     * Also raised by dispatchKeyEvent on the first back press.
     */
    @JvmField val showExitDialog = mutableStateOf(false)
    val showPopupTaskDialog = mutableStateOf(false)
    @JvmField val showNoticeDialog = mutableStateOf(false)
    @JvmField val showUpdateDialog = mutableStateOf(false)
    @JvmField val showProgressDialog = mutableStateOf(false)
    /**
     * The same state object is exposed as progress, so writes through either name feed the
     * progress dialog.
     */
    private val taskProgress = mutableStateOf(0f)
    private var backDebounceTimestamp: Long = -1L
    /**
     * The 2 holds only until initContent replaces it with the stored value, which defaults to 0.
     */
    private val selectedLayoutMode = mutableIntStateOf(2)

    /**
     * Changed only by onResume; exposed as resumeCount and used as the remember key in MainTheme.
     */
    private val recomposeCounter = mutableIntStateOf(0)

    // ==================== 生命周期 ====================

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // Only the key-down of back is checked, so the matching key-up always goes through the
        // default dispatch.
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
            // The first back press shows the exit dialog and consumes the event; while the flag is
            // already true the event goes to the default dispatch.
            if (!showExitDialog.value) {
                showExitDialog.value = true
                return true
            }
        }
        return super.dispatchKeyEvent(keyEvent)
    }

    /**
     * Content is set before the config check, so the screen still appears when appConfig is null.
     * Several dialog flags can end up true together, and MainScreenContent then draws all of them.
     */
    override fun initContent() {
        // 检查配置加载状态
        if (intent.getBooleanExtra("config_load_failed", false)) {
            Toast.makeText(this, "配置加载失败，部分功能可能无法使用！", Toast.LENGTH_SHORT).show()
        }

        // 加载首页布局模式
        selectedLayoutMode.intValue = getSharedPreferences("app_settings", MODE_PRIVATE)
            .getInt("key_home_layout_mode", DEFAULT_VALUE)

        // ComposeView setContent
        binding.composeNav.setContent {
            MainTheme { MainScreenContent() }
        }

        // Without a config, every dialog flag and the permission check below are skipped.
        val config = FirstActivity.appConfig ?: return

        // 任务弹窗：标记文件不存在时显示
        if (config.taskConfig!!.popupTask.toString() == "开启") {
            val taskTitle = FirstActivity.appConfig!!.taskConfig!!.taskTitle
            // A file in filesDir named after the task title marks the task as done; while it
            // exists the popup stays hidden.
            if (!FileUtils.fileExists("$filesDir/$taskTitle")) {
                showPopupTaskDialog.value = true
            }
        }

        // 公告弹窗
        if ("关闭" != FirstActivity.appConfig!!.otherConfig!!.noticeDialogSwitch) {
            val title = FirstActivity.appConfig!!.noticeConfig!!.title
            if (!title.isNullOrEmpty()) {
                showNoticeDialog.value = true
            }
        }

        // 更新检查
        val versionName = CommonUtils.getVersionName(this)
        val latestVersion = FirstActivity.appConfig!!.updateConfig!!.latestVersion
        // A null latest version skips the update dialog.
        if (latestVersion != null && CommonUtils.isVersionOlder(versionName, latestVersion)) {
            showUpdateDialog.value = true
        }

        // 权限检查
        if (PermissionManager.hasPermissions(this, PermissionRegistry.storage())) {
            return
        }
        showPermissionDialog.value = true
        // 从 SharedPreferences 读取是否已展示过通知权限弹窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            !getSharedPreferences("config", MODE_PRIVATE).getBoolean("notif_permission_asked", false)) {
            // The asked flag is saved before the request, so a denial or a closed prompt never
            // leads to a second request.
            getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("notif_permission_asked", true).apply()
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Changing the counter makes MainTheme read the theme setting again, which lets a theme
        // change made on another screen take effect.
        recomposeCounter.intValue++ // 强制 State recompose
    }

    // ==================== 导航 ====================

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MainScreenContent() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // searchQuery and backJob are created once and passed to both the bottom bar and the pager
        // content, which share them.
        val searchQuery = remember { mutableStateOf("") }
        val pagerState = rememberPagerState(0) { PagerConfig.PAGE_COUNT }
        val backJob = remember { mutableStateOf<Job?>(null) }

        // 同步当前页码
        LaunchedEffect(pagerState) {
            // Copies the pager's page into currentPage so code outside Compose can read the
            // visible page.
            snapshotFlow { pagerState.currentPage }
                .collect { page ->
                    currentPage.intValue = page
                }
        }

        // In light mode the Scaffold is transparent, so whatever lies behind it shows through.
        val containerColor = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.background else Color.Transparent

        Scaffold(
            bottomBar = {
                PagerContentHost(this@MainActivity, scope, pagerState, backJob).invoke(currentComposer, 0)
            },
            containerColor = containerColor,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            content = { padding ->
                HomePagerScaffold(context, pagerState, searchQuery, backJob, this@MainActivity, scope).invoke(padding, currentComposer, 0)
            }
        )

        // 权限申请弹窗
        if (showPermissionDialog.value) {
            // Closes the dialog and opens this app's details page in system settings, where the
            // user grants the permission by hand.
            val onPermissionAllow = {
                showPermissionDialog.value = false
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                )
            }
            // Refusing closes the activity.
            val onPermissionDeny = { finish() }
            ConfirmDialog(
                "权限申请",
                "软件部分功能需要【储存权限】才能正常工作，是否授予该权限？",
                "授权",
                "暂不授权",
                onPermissionAllow,
                onPermissionDeny
            )
        }

        // 退出确认弹窗
        if (showExitDialog.value) {
            val onExitDone = { finish() }
            val onCancel = { showExitDialog.value = false }
            ConfirmDialog(
                "退出软件",
                "确定要退出元匣工具箱吗！",
                "确定",
                "手滑了",
                onExitDone,
                onCancel
            )
        }

        // 任务弹窗
        if (showPopupTaskDialog.value) {
            // If taskConfig is null, nothing is drawn but the flag stays true.
            val config = FirstActivity.appConfig?.taskConfig
            config?.let { taskConfig ->
                val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                // openUrl ignores a null or empty link.
                val onButtonOne = { openUrl(taskConfig.buttonOneLink) }
                val onButtonTwo = { openUrl(taskConfig.buttonTwoLink) }
                // A wrong password leaves the sheet open and gives no message.
                val onConfirm = { password: String ->
                    if (password == currentDay.toString()) {
                        showPopupTaskDialog.value = false
                    }
                }
                PasswordInputSheet(
                    taskConfig.taskTitle ?: "",
                    taskConfig.popupContent ?: "",
                    taskConfig.buttonOne,
                    taskConfig.buttonTwo,
                    taskConfig.buttonThree,
                    onButtonOne,
                    onButtonTwo,
                    onConfirm
                )
            }
        }

        // 公告弹窗
        if (showNoticeDialog.value) {
            val config = FirstActivity.appConfig?.noticeConfig
            // If noticeConfig is null while the flag is true, nothing is drawn.
            config?.let { noticeConfig ->
                val onDismiss = { showNoticeDialog.value = false }
                // The positive button closes the notice and then opens its link.
                val onPositiveButton = {
                    showNoticeDialog.value = false
                    openUrl(noticeConfig.link)
                }
                val onNegativeButton = { showNoticeDialog.value = false }
                ConfirmBottomSheet(
                    noticeConfig.title ?: "",
                    noticeConfig.content ?: "",
                    noticeConfig.positiveButton,
                    noticeConfig.negativeButton,
                    onDismiss,
                    onPositiveButton,
                    onNegativeButton
                )
            }
        }

        // 版本更新弹窗
        if (showUpdateDialog.value) {
            val config = FirstActivity.appConfig?.updateConfig
            config?.let { updateConfig ->
                val cancelable = "开启" != updateConfig.forceUpdate

                val onButtonOne = {
                    showUpdateDialog.value = false
                    openUrl(updateConfig.buttonOneLink)
                }
                val onButtonTwo = {
                    showUpdateDialog.value = false
                    openUrl(updateConfig.buttonTwoLink)
                }
                // In forced mode the third button closes the activity instead of the sheet.
                val onButtonThree = {
                    if ("开启" == updateConfig.forceUpdate) {
                        finish()
                    } else {
                        showUpdateDialog.value = false
                    }
                }
                val onDismiss = { showUpdateDialog.value = false }

                ThreeButtonSheet(
                    updateConfig.title ?: "",
                    updateConfig.content ?: "",
                    updateConfig.buttonOne,
                    updateConfig.buttonTwo,
                    updateConfig.buttonThree,
                    cancelable,
                    onButtonOne,
                    onButtonTwo,
                    onButtonThree,
                    onDismiss
                )
            }
        }

        // 进度弹窗
        if (showProgressDialog.value) {
            // No code in this class sets the flag to true; dismissing clears it.
            val onDismiss = { showProgressDialog.value = false }
            CancelableDialog(
                taskProgress.value,
                onDismiss
            )
        }
    }

    // ==================== 工具方法 ====================

    fun openUrl(url: String?) {
        // A null or empty url does nothing.
        if (url.isNullOrEmpty()) return
        // Any exception from parsing or starting the view intent is swallowed, for example when no
        // app handles the link.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (_: Exception) { }
    }

    fun showNoticeDialogIfNeeded() {
        val noticeConfig = FirstActivity.appConfig?.noticeConfig ?: return
        if (!noticeConfig.title.isNullOrEmpty()) {
            showNoticeDialog.value = true
        }
    }

    fun applyHomeLayoutMode(mode: Int) {
        // Keeps the mode within 0..2, e.g. 5 becomes 2 and -1 becomes 0, and the clamped value is
        // what gets saved.
        val clamped = mode.coerceIn(0, 2)
        selectedLayoutMode.intValue = clamped
        getSharedPreferences("app_settings", MODE_PRIVATE).edit().putInt("key_home_layout_mode", clamped).apply()
    }

    // ==================== 供首页各页与回调类使用 ====================

    /** Download progress in percent, shown by the progress dialog (DownloadProgressPoller). */
    @JvmField val progress: MutableState<Float> = taskProgress

    /** Id of the DownloadManager download that DownloadProgressPoller follows. */
    @JvmField var lastTimestamp: Long = -1L

    /** Stored by setRequested (the profile page's user-card tap passes false); nothing reads it. */
    private var requested = false

    /** The tool list's layout mode (0..2), read by the tools page. */
    val layoutMode: MutableIntState
        get() = selectedLayoutMode

    /** Bumped on every onResume, so the profile page reloads. */
    val resumeCount: MutableIntState
        get() = recomposeCounter

    /** Restart entry of the screen (ContentRecomposer kind 0). */
    fun renderContent(changed: Int, composer: Composer) {
        // Recomposes MainScreenContent through the given composer with the caller's changed flags.
        invokeComposable(composer, changed) { MainScreenContent() }
    }

    fun setLayoutMode(mode: Int) {
        applyHomeLayoutMode(mode)
    }

    /** Opens a tool: remembers it, then runs its action or starts its activity. */
    fun openFunction(item: FunctionItem) {
        // Goes through ToolClickHandler with kind 0, while onIndexChanged handles kind 1.
        ToolClickHandler(this, 0).invoke(item)
    }

    /** A tool tapped on the tools page. */
    fun ads(item: FunctionItem) {
        openFunction(item)
    }

    fun openSearch() {
        startActivity(Intent(this, ToolSearchActivity::class.java))
    }

    fun openBanner(banner: AppConfigBean.HomeBanner) {
        // Handled by HomeBannerClickHandler with kind 1.
        HomeBannerClickHandler(this, 1).invoke(banner)
    }

    /** A banner link of the software library: web pages open in the in-app browser, other links by the system. */
    fun onBannerClick(url: String) {
        if (url.isEmpty()) return
        // Only http and https links open in BrowserActivity; any other scheme goes to the system
        // through openUrl.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            startActivity(Intent(this, BrowserActivity::class.java).putExtra("url", url))
        } else {
            openUrl(url)
        }
    }

    fun checkUpdate() {
        // The update check itself runs in UpdateCheckAction with kind 0.
        UpdateCheckAction(this, 0).invoke()
    }

    /** Shares the configured share text (or the official link) through the chooser titled [platform]. */
    fun shareApp(platform: String) {
        val other = FirstActivity.appConfig?.otherConfig
        // Uses shareContent first, then officialLink; with neither present nothing is shared.
        val text = other?.shareContent ?: other?.officialLink ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        try {
            // A failed chooser start shows a toast instead of throwing.
            startActivity(Intent.createChooser(intent, platform))
        } catch (_: Exception) {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show()
        }
    }

    fun openPrivacyPolicy(url: String) {
        // An empty url shows the in-app PrivacyActivity; any other url opens in BrowserActivity.
        if (url.isEmpty()) {
            startActivity(Intent(this, com.telrelin.toolbox.activity.PrivacyActivity::class.java))
        } else {
            startActivity(Intent(this, BrowserActivity::class.java).putExtra("url", url))
        }
    }

    fun setRequested(value: Boolean) {
        requested = value
    }

    /**
     * The colour scheme from the "theme" setting (config/theme): 1 dark, 2 light, else the
     * system's; dynamic colours on API 31+. Re-read whenever resumeCount changes.
     */
    @Composable
    fun MainTheme(content: @Composable () -> Unit) {
        val key = recomposeCounter.intValue
        // Keyed by the resume counter, so the setting is read once per resume and not on every
        // recomposition; the default 0 follows the system theme.
        val themeMode = remember(key) { getSharedPreferences("config", MODE_PRIVATE).getInt("theme", 0) }
        val dark = when (themeMode) {
            1 -> true
            2 -> false
            else -> isSystemInDarkTheme()
        }
        val context = LocalContext.current
        // From API 31 the scheme takes dynamic colours in either mode. Below that the plain
        // Material schemes are used, e.g. mode 1 on API 30 gives darkColorScheme.
        val colorScheme = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && dark -> dynamicDarkColorScheme(context)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> dynamicLightColorScheme(context)
            dark -> darkColorScheme()
            else -> lightColorScheme()
        }
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
