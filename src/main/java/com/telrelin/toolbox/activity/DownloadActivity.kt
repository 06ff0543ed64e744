/*
 * Hosts the Compose download-management screen and keeps its task list in step with the Aria
 * download library. onCreate registers this activity with Aria, and registers a receiver for
 * "ARIA_TASK_INFO_ACTION" broadcasts. Each broadcast reloads Aria's full task list into the
 * observable taskList, in reverse order. The content is themed from the "theme" preference and the
 * Android version, and DownloadClearDialogComposable receives this activity as its host.
 * cancelTask sends a cancel to the Aria loader that matches the task type, and onDestroy undoes
 * both registrations.
 */
package com.telrelin.toolbox.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.AbsEntity
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadGroupEntity
import com.velmetra.libs.media2.AppUtils
import com.telrelin.toolbox.compose.AppColorSchemes
import compat.ReceiverCompat
import java.util.Collections

class DownloadActivity : ComponentActivity() {
    /**
     * A SnapshotStateList, so composables that read it recompose whenever the receiver changes its
     * contents.
     */
    @JvmField val taskList = SnapshotStateList<AbsEntity>()
    @JvmField val flagState = mutableStateOf(false)

    val taskInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("ARIA_TASK_INFO_ACTION" == intent.getAction()) {
                try {
                    // This local list shadows the field; the field is reached through the activity
                    // qualifier below.
                    val taskList: MutableList<AbsEntity>? = Aria.download(this@DownloadActivity)
                        .totalTaskList
                    if (taskList != null) {
                        // The list is refilled in place rather than reassigned, so observers keep
                        // the same instance; a null result from Aria leaves the previous contents.
                        this@DownloadActivity.taskList.clear()
                        this@DownloadActivity.taskList.addAll(taskList)

                        // Reversed after filling, so an Aria order of A, B, C is shown as C, B, A.
                        Collections.reverse(this@DownloadActivity.taskList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun cancelTask(entity: AbsEntity, deleteFile: Boolean) {
        // Entities rejected by AppUtils.isValidEntity are ignored.
        if (AppUtils.isValidEntity(entity)) {
            // Types 1 and 7 share the single-download loader, and each other listed type has its
            // own loader. Unlisted types reach the empty else branch and nothing is cancelled;
            // deleteFile is passed unchanged to cancel.
            when (entity.taskType) {
                1,          // 下载
                7 -> {
                    Aria.download(this@DownloadActivity).load(entity.id)
                        .ignoreCheckPermissions()
                        .cancel(deleteFile)
                }

                2 -> {    // 组合下载
                    Aria.download(this@DownloadActivity).loadGroup(entity.id)
                        .ignoreCheckPermissions()
                        .cancel(deleteFile)
                }

                3 -> {
                    Aria.download(this@DownloadActivity).loadFtp(entity.id)
                        .ignoreCheckPermissions()
                        .cancel(deleteFile)
                }

                4 -> {
                    Aria.download(this@DownloadActivity).loadFtpDir(entity.id)
                        .ignoreCheckPermissions()
                        .cancel(deleteFile)
                }

                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Paired with unRegister in onDestroy.
        Aria.download(this).register()
        // 注册广播接收器
        val filter = IntentFilter("ARIA_TASK_INFO_ACTION")
        // Paired with unregisterReceiver in onDestroy.
        ReceiverCompat.register(this, taskInfoReceiver, filter)

        setContent {
            val context = LocalContext.current
            val isDarkModeSetting = context.getSharedPreferences(
                "config",
                Context.MODE_PRIVATE
            ).getInt("theme", 0)
            // The preference value 0, or any unknown value, follows the system setting.
            val darkTheme = when (isDarkModeSetting) {
                1 -> true      // 用户选择深色模式
                2 -> false     // 用户选择浅色模式
                else -> isSystemInDarkTheme() // 跟随系统
            }
            val colorScheme = when {
                // Android 12 (S) and later use the dynamic schemes built from the device's system
                // colours in both modes; older versions use the fixed AppColorSchemes.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && darkTheme -> dynamicDarkColorScheme(context)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> dynamicLightColorScheme(context)
                darkTheme -> AppColorSchemes.darkColorScheme
                else -> AppColorSchemes.lightColorScheme
            }

            MaterialTheme(
                colorScheme = colorScheme,
                content = { DownloadClearDialogComposable(this).invoke(currentComposer, 0) },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Aria.download(this).unRegister()
        // 注销广播接收器
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it lets onDestroy finish.
            unregisterReceiver(taskInfoReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0

        fun getEntityPath(entity: AbsEntity): String {
            // Only DownloadEntity and DownloadGroupEntity are handled, and any other AbsEntity
            // subtype throws ClassCastException. Groups return their folder's path.
            return if (entity is DownloadEntity) {
                entity.getFilePath()
            } else {
                (entity as DownloadGroupEntity).dirPath
            }
        }
    }
}
