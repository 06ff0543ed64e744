package com.telrelin.toolbox.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** 步数修改: signing in to the account service (a stand-in that is always unavailable) shows its failure; so does a submit with a kept token. */
@RunWith(RobolectricTestRunner::class)
class SupportActivityTest {
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

    @Test
    fun signingInShowsTheServiceFailure() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals("请先登录获取UserId以及Token", b.info.text.toString())
        assertFalse(b.button.isEnabled)
        b.textInputEditText1.setText("someone@example.com")
        b.textInputEditText2.setText("secret")
        assertTrue(b.login.isEnabled)
        b.login.performClick()
        ScreenDriver.await { dialogTexts().contains("登录失败") }

        val shown = dialogTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("登录失败", "服务不可用")))
        assertFalse(activity.getSharedPreferences("config", Context.MODE_PRIVATE).contains("support_token"))
    }

    @Test
    fun aSubmitWithAKeptTokenShowsTheServiceFailureAndAnEmptyStepCountIsRefused() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
            .putString("support_id", "1001").putString("support_token", "kept-token").commit()
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        val b = activity.binding
        assertTrue(b.info.text.toString().contains("UserId：1001"))
        assertTrue(b.button.isEnabled)

        b.button.performClick()
        assertEquals("输入不完整", ShadowToast.getTextOfLatestToast())

        b.textInputEditText3.setText("20000")
        b.button.performClick()
        ScreenDriver.await { dialogTexts().contains("修改失败") }
        val shown = dialogTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("修改失败", "服务不可用")))
    }
}
