/*
 * Shows the home fragment's notice dialog from a notice config whose content mixes an anchor with
 * a bare address. It then reads the URLSpans of the dialog's notice_content text and expects one
 * for each address.
 */
package com.telrelin.toolbox.fragment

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

/** The older home's notice dialog: an anchor in the notice stays a link beside the plain addresses that Linkify finds. */
@RunWith(RobolectricTestRunner::class)
class HomeOneFragmentTest {
    @Test
    fun noticeAnchorStaysALink() {
        // FirstActivity.appConfig is shared static state, so it is saved here and put back in the
        // finally block, even when a check fails, for the tests that run after.
        val saved = FirstActivity.appConfig
        FirstActivity.appConfig = AppConfigBean().apply {
            noticeConfig = AppConfigBean.NoticeConfig().apply {
                title = "公告"
                content = "<a href=\"https://help.example/faq\">常见问题</a> 或 https://site.example/"
            }
        }
        try {
            val fragment = HomeOneFragment()
            // The fragment is never added to an activity; its context is set straight from a
            // started ImageCompressActivity before showNoticeDialog runs.
            fragment.context = Robolectric.buildActivity(ImageCompressActivity::class.java).setup().get()
            fragment.showNoticeDialog()
            val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.notice_content).text as Spanned
            val urls = text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.sorted()
            assertEquals(listOf("https://help.example/faq", "https://site.example/"), urls)
        } finally {
            FirstActivity.appConfig = saved
        }
    }
}
