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
import androidx.compose.foundation.text.input.internal.R0_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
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
import com.velmetra.libs.permission.PermissionManager as PermissionUtils
import com.velmetra.libs.p9662.PermissionRegistry as PermissionGroups
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.compose.CancelableDialog
import com.telrelin.toolbox.compose.ConfirmBottomSheet
import com.telrelin.toolbox.compose.PasswordInputSheet
import com.telrelin.toolbox.compose.ThreeButtonSheet
import com.telrelin.toolbox.databinding.ActivityMainBinding
import java.util.Calendar
import kotlinx.coroutines.Job
import app.support.DialogHelper2.CommonUtils as AppUtils

/**
 * The back key is routed through the exit confirmation dialog instead of closing the screen
 * directly.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // ========== 状态管理 ==========
    private val currentPage = mutableIntStateOf(0)
    private val showPermissionDialog = mutableStateOf(false)
    private val showExitDialog = mutableStateOf(false)
    private val showPopupTaskDialog = mutableStateOf(false)
    private val showNoticeDialog = mutableStateOf(false)
    private val showUpdateDialog = mutableStateOf(false)
    private val showProgressDialog = mutableStateOf(false)
    private val taskProgress = mutableStateOf(0f)
    private var backDebounceTimestamp: Long = -1L
    private val selectedLayoutMode = mutableIntStateOf(2)

    private val recomposeCounter = mutableIntStateOf(0)

    // ==================== 生命周期 ====================

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // Only ACTION_DOWN is checked, so one back press is handled once rather than again on
        // ACTION_UP.
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_DOWN) {
            // While the exit dialog is already showing, back goes to the default handling.
            if (!showExitDialog.value) {
                showExitDialog.value = true
                return true
            }
        }
        return super.dispatchKeyEvent(keyEvent)
    }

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
            MainScreenContent()
        }

        // A missing config skips every popup and permission check below, but the UI set above is
        // still shown.
        val config = FirstActivity.appConfig ?: return

        // 任务弹窗：标记文件不存在时显示
        if (config.taskConfig.popupTask.toString() == "开启") {
            val taskTitle = FirstActivity.appConfig!!.taskConfig.taskTitle
            // The popup appears only while no file named after the task title exists under
            // filesDir.
            if (!FileUtils.fileExists("$filesDir/$taskTitle")) {
                showPopupTaskDialog.value = true
            }
        }

        // 公告弹窗
        if ("关闭" != FirstActivity.appConfig!!.otherConfig.noticeDialogSwitch) {
            val title = FirstActivity.appConfig!!.noticeConfig.title
            if (!title.isNullOrEmpty()) {
                showNoticeDialog.value = true
            }
        }

        // 更新检查
        val versionName = AppUtils.getVersionName(this)
        val latestVersion = FirstActivity.appConfig!!.updateConfig.latestVersion
        // A null latest version means no update prompt.
        if (latestVersion != null && AppUtils.isVersionOlder(versionName, latestVersion)) {
            showUpdateDialog.value = true
        }

        // 权限检查
        if (PermissionUtils.hasPermissions(this, PermissionGroups.storage())) {
            // With storage already granted, the notification permission request below is skipped
            // too.
            return
        }
        showPermissionDialog.value = true
        // 从 SharedPreferences 读取是否已展示过通知权限弹窗
        if (Build.VERSION.SDK_INT >= 33 &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            !getSharedPreferences("config", MODE_PRIVATE).getBoolean("notif_permission_asked", false)) {
            // The flag is stored before asking, so the request happens at most once even if it is
            // denied or dismissed.
            getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("notif_permission_asked", true).apply()
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100
            )
        }
    }

    override fun onResume() {
        super.onResume()
        recomposeCounter.intValue++ // 强制 State recompose
    }

    // ==================== 导航 ====================

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun MainScreenContent() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val searchQuery = remember { mutableStateOf<String?>(null) }
        // PagerConfig.PAGE_COUNT fixes how many pages exist, and the pager starts on page 0.
        val pagerState = rememberPagerState(0) { PagerConfig.PAGE_COUNT }
        val backJob = remember { mutableStateOf<Job?>(null) }

        // 同步当前页码
        LaunchedEffect(pagerState) {
            // snapshotFlow emits only when the page changes, keeping currentPage in step with
            // swipes and taps.
            snapshotFlow { pagerState.currentPage }
                .collect { page ->
                    currentPage.intValue = page
                }
        }

        // In light theme the transparent container lets the activity background show through.
        val containerColor = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.background else Color.Transparent

        Scaffold(
            bottomBar = {
                HomePagerScaffold(this@MainActivity, scope, pagerState, backJob)
            },
            containerColor = containerColor,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            content = { _ ->
                PagerContentHost(context, pagerState, searchQuery, backJob, this@MainActivity, scope)
            }
        )

        // 权限申请弹窗
        if (showPermissionDialog.value) {
            val onPermissionAllow = {
                showPermissionDialog.value = false
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                )
            }
            // Refusing storage access closes this screen.
            val onPermissionDeny = { finish() }
            R0_2.j(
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
            R0_2.j(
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
            val config = FirstActivity.appConfig?.taskConfig
            config?.let { taskConfig ->
                val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                val onButtonOne = { openUrl(taskConfig.buttonOneUrl) }
                val onButtonTwo = { openUrl(taskConfig.buttonTwoUrl) }
                // A wrong password leaves the sheet open with no other feedback.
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
            config?.let { noticeConfig ->
                val onDismiss = { showNoticeDialog.value = false }
                val onPositiveButton = {
                    showNoticeDialog.value = false
                    openUrl(noticeConfig.url)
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
                    openUrl(updateConfig.updateUrl)
                }
                val onButtonTwo = {
                    showUpdateDialog.value = false
                    openUrl(updateConfig.director)
                }
                // Under a forced update the third button closes the screen instead of only hiding
                // the sheet.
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
            val onDismiss = { showProgressDialog.value = false }
            CancelableDialog(
                taskProgress.value,
                onDismiss
            )
        }
    }

    // ==================== 工具方法 ====================

    fun openUrl(url: String?) {
        // Null or empty URLs are ignored.
        if (url.isNullOrEmpty()) return
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (_: Exception) { }
    }

    /**
     * This shows the notice again when a title exists, ignoring noticeDialogSwitch.
     */
    fun showNoticeDialogIfNeeded() {
        val noticeConfig = FirstActivity.appConfig?.noticeConfig ?: return
        if (!noticeConfig.title.isNullOrEmpty()) {
            showNoticeDialog.value = true
        }
    }

    fun applyHomeLayoutMode(mode: Int) {
        // Out-of-range modes are clamped to 0..2, for example 5 becomes 2 and -1 becomes 0, and
        // the clamped value is what gets saved.
        val clamped = mode.coerceIn(0, 2)
        selectedLayoutMode.intValue = clamped
        getSharedPreferences("app_settings", MODE_PRIVATE).edit().putInt("key_home_layout_mode", clamped).apply()
    }
}
