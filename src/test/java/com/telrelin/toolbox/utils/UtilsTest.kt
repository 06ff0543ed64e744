/*
 * Shows the update dialog from an update config whose content mixes an anchor with a bare address.
 * It checks that the dialog's notice_content text ends up with a URLSpan for each address.
 */
package com.telrelin.toolbox.utils

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.activity.ImageCompressActivity
import com.telrelin.toolbox.bean.AppConfigBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The update dialog: an anchor in the update's text stays a link beside the plain addresses that Linkify finds. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Test
    fun updateAnchorStaysALink() {
        // The static FirstActivity.appConfig is swapped for this config and restored in finally,
        // so a failing check does not leak it into later tests.
        val saved = FirstActivity.appConfig
        FirstActivity.appConfig = AppConfigBean().apply {
            updateConfig = AppConfigBean.UpdateConfig().apply {
                title = "新版本"
                content = "<a href=\"https://help.example/faq\">更新说明</a> 或 https://site.example/"
            }
        }
        try {
            // A freshly started ImageCompressActivity is the activity the dialog opens on.
            Utils.showUpdateDialog(Robolectric.buildActivity(ImageCompressActivity::class.java).setup().get())
            val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.notice_content).text as Spanned
            val urls = text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.sorted()
            assertEquals(listOf("https://help.example/faq", "https://site.example/"), urls)
        } finally {
            FirstActivity.appConfig = saved
        }
    }
}
