package com.telrelin.toolbox.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 在线翻译: the text is translated (fanyi-api.baidu.com, stubs/servers/stubs/FanyiHost) into the target language picked from the sheet. */
@RunWith(RobolectricTestRunner::class)
class TranslationActivityTest {
    /** The phrasebook row holding [word]: zh cht en jp kor fra ru. */
    private fun phrase(word: String) = File(System.getProperty("stubs.dir", "stubs"), "data/fanyi-api.baidu.com/phrases.txt").readLines()
        .filter { !it.startsWith("#") }.map { it.split('|') }.first { it[0] == word }

    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun theTextIsTranslatedIntoThePickedLanguage() {
        stubs.StubServers.start()
        val activity = Robolectric.buildActivity(TranslationActivity::class.java).setup().get()
        val b = activity.binding
        val row = phrase("谢谢")
        b.textInputEditText.setText(row[0])
        b.button1.performClick()
        ScreenDriver.await { b.text.text.toString() == row[2] }
        assertEquals(row[2], b.text.text.toString())

        b.rightCard.performClick()
        ScreenDriver.settle(300)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        var item = find(sheet, "日语")!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        ScreenDriver.await { b.text.text.toString() == row[3] }
        assertEquals(row[3], b.text.text.toString())
    }

    @Test
    fun emptyTextIsRefused() {
        val activity = Robolectric.buildActivity(TranslationActivity::class.java).setup().get()
        activity.binding.textInputEditText.setText("   ")
        activity.binding.button1.performClick()
        assertEquals("请输入要翻译的文本", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.binding.text.text.isNullOrEmpty() || activity.binding.text.text.toString() == "翻译结果")
    }
}
