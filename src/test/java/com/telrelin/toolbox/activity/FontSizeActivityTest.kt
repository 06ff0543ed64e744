/*
 * Checks FontSizeActivity against the system "font_scale" setting, with the WRITE_SETTINGS app-op
 * set through Robolectric's AppOpsManager shadow before the activity is built. open sets the op
 * mode and then builds the activity, and scale reads the setting back. The first test grants the
 * permission up front. The second denies it, follows the request to the system settings page, and
 * grants it before the result comes back.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Process
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 系统字体大小调节: with the write-settings permission the slider's scale is written to the system, and reset to 1.0. */
@RunWith(RobolectricTestRunner::class)
class FontSizeActivityTest {
    /** The system's answer to "may this app change system settings?" */
    private fun grant(mode: Int) {
        // The mode is set for this process's uid and package name, the pair an app-op check for
        // this app uses.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)
    }

    /**
     * grant has to run before setup, because the permission state is already shown just after
     * setup, as the first asserts of each test expect.
     */
    private fun open(writeSettings: Int): FontSizeActivity {
        grant(writeSettings)
        return Robolectric.buildActivity(FontSizeActivity::class.java).setup().get()
    }

    /**
     * The -1 default separates "never written" from any real scale.
     */
    private fun scale(a: FontSizeActivity) = Settings.System.getFloat(a.contentResolver, "font_scale", -1f)

    @Test
    fun theChosenScaleIsWrittenAndResetToDefault() {
        val activity = open(AppOpsManager.MODE_ALLOWED)
        val b = activity.binding
        assertEquals("已获取", b.qx.text.toString())
        assertFalse(b.qx.isEnabled)
        b.seekbar1.value = 1.3f
        // button2 writes the slider's value and button1 writes the default 1.0, so the order of
        // clicks sets which value is read back.
        b.button2.performClick()
        assertEquals(1.3f, scale(activity), 0.001f)
        b.button1.performClick()
        assertEquals(1.0f, scale(activity), 0.001f)
    }

    @Test
    fun withoutThePermissionNothingIsWrittenUntilItIsGrantedInSettings() {
        val activity = open(AppOpsManager.MODE_ERRORED)
        activity.binding.seekbar1.value = 1.3f
        activity.binding.button2.performClick()
        assertEquals("请授予相关权限后才能够使用", ShadowToast.getTextOfLatestToast())
        // A delta of 0 demands the exact -1 default, proving that the denied write left the
        // setting untouched.
        assertEquals(-1f, scale(activity), 0f)
        // 授权: the system's settings page for the permission opens; granted there, the screen shows it on return.
        val settingsPage = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
        // Registering a resolve entry makes the settings intent resolvable in Robolectric's
        // package manager.
        shadowOf(activity.packageManager).addResolveInfoForIntent(settingsPage, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "WriteSettings" }
        })
        activity.binding.qx.performClick()
        // The request is started for a result, so the label refresh is expected in the activity's
        // result handling.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.action)
        // The grant is set before the result is delivered, like a user allowing it on the settings
        // page. The label then changes only if the permission is read again on return.
        grant(AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        assertEquals("已获取", activity.binding.qx.text.toString())
    }
}
