package com.telrelin.toolbox.bean.tool

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.MainActivity
import com.telrelin.toolbox.ScreenDriver.settle
import com.telrelin.toolbox.activity.WebCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The tool-list entries that are actions, not screens (bean/tool/ToolDataFactory.kt), tapped as the home opens a tool. */
@RunWith(RobolectricTestRunner::class)
class ToolDataFactoryTest {
    private lateinit var home: MainActivity

    @Before
    fun open() {
        stubs.StubServers.start()
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens the tool as the home does and waits for its dialog (a message, a list or an input; not the loading one). */
    private fun tap(name: String): AlertDialog? {
        val before = ShadowDialog.getLatestDialog()
        home.openFunction(ToolDataFactory.getFunctionItemByName(name)!!)
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            settle(100)
            val d = ShadowDialog.getLatestDialog() as? AlertDialog ?: continue
            if (d === before || !d.isShowing) continue
            if (d.findViewById<TextView>(android.R.id.message)?.text?.isNotEmpty() == true || d.listView != null ||
                d.findViewById<EditText>(com.telrelin.toolbox.R.id.textInputEditText) != null) return d
        }
        return null
    }

    private fun message(d: Dialog) = d.findViewById<TextView>(android.R.id.message).text.toString()

    private fun data(rel: String) = File(System.getProperty("stubs.dir", "stubs"), "data/$rel").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.trim() }

    /** 随机笑话 … 随机英文句子: a loading dialog, the host's text in a dialog under the tool's name, 复制 copies it. */
    @Test
    fun theTextToolsShowTheServedTextAndCopyIt() {
        val tools = mapOf(
            "随机笑话" to data("api.timelessq.com/jokes.txt"),
            "舔狗日记" to data("v2.xxapi.cn/dog.txt"),
            "疯狂星期四" to data("api.shadiao.pro/kfc.txt"),
            "爱情公寓语录" to data("v2.xxapi.cn/aiqinggongyu.txt"),
            "我在人间凑数的日子" to data("v2.xxapi.cn/renjian.txt"),
            "脑筋急转弯" to data("www.hhlqilongzhu.cn/njjzw.txt").map { it.split('|').let { r -> "题目：${r[0]}\n答案：${r[1]}" } },
            "随机英文句子" to data("api.timelessq.com/english.txt").map { it.split('|').let { r -> "${r[0]}\n\n${r[1]}" } },
        )
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        for ((name, served) in tools) {
            val dialog = tap(name)!!
            val shown = message(dialog)
            assertTrue("$name: $shown", shown in served)
            assertEquals(name, "复制", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(name, shown, android.text.Html.fromHtml(clipboard.primaryClip!!.getItemAt(0).text.toString(), 0).toString())
            assertTrue(name, !dialog.isShowing)
        }
    }

    /** 疯狂星期四: an empty answer, or one without data, shows no dialog and leaves the home running. */
    @Test
    fun crazyThursdayWithoutTextShowsNoDialog() {
        val before = ShadowDialog.getLatestDialog()
        for (answer in listOf("", "{\"code\":500}")) ToolDataFactory.kfcCallback(home).onResponse(answer as Any, 0)
        assertTrue(ShadowDialog.getLatestDialog() === before && !home.isFinishing)
    }

    /** 随机笑话: 刷新 closes the dialog and loads another text into a new one. */
    @Test
    fun refreshLoadsTheTextAgain() {
        val first = tap("随机笑话")!!
        assertEquals("刷新", first.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val end = System.currentTimeMillis() + 60_000
        var next: Dialog? = null
        while (System.currentTimeMillis() < end && next == null) {
            settle(100)
            next = ShadowDialog.getShownDialogs().lastOrNull { it !== first && it is AlertDialog && it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.isNotEmpty() == true }
        }
        assertTrue(!first.isShowing)
        assertTrue(message(next!!) in data("api.timelessq.com/jokes.txt"))
    }

    /** 设备信息: the device's entries as "name：value" lines (some names are hidden strings of the code and show blank). */
    @Test
    fun deviceInfoListsTheSystemVersion() {
        val dialog = tap("设备信息")!!
        assertTrue(message(dialog), message(dialog).contains("Android 版本：" + Build.VERSION.RELEASE))
    }

    /** Apk.1安装器: a notice of how to install an APK through it; 我知道了 closes it. */
    @Test
    fun apkInstallerShowsItsNotice() {
        val dialog = tap("Apk.1安装器")!!
        assertTrue(message(dialog), message(dialog).contains("用其它应用打开"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(!dialog.isShowing)
    }

    /** 系统界面调节: opens the system UI's demo-mode screen. */
    @Test
    fun systemUiToolOpensDemoMode() {
        home.openFunction(ToolDataFactory.getFunctionItemByName("系统界面调节")!!)
        val started = shadowOf(home).nextStartedActivity
        assertEquals("com.android.systemui.DemoMode", started.component!!.className)
    }

    /** 网页源码获取: the link typed in the dialog opens the page-source screen; an empty one is refused. */
    @Test
    fun webSourceToolPassesTheLinkOnAndRefusesAnEmptyOne() {
        val dialog = tap("网页源码获取")!!
        val input = dialog.findViewById<EditText>(com.telrelin.toolbox.R.id.textInputEditText)!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
        input.setText("https://www.example.com/")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WebCodeActivity::class.java.name, started.component!!.className)
        assertEquals("https://www.example.com/", started.getStringExtra("url"))
    }

    /** QQ快捷跳转: the checked row decides which QQ page "查询" opens. */
    @Test
    fun qqJumpOpensThePageOfTheCheckedRow() {
        val opened = (0..1).map { row ->
            val dialog = tap("QQ快捷跳转")!!
            assertEquals("选择分区", (dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle))?.text?.toString())
            dialog.listView.performItemClick(dialog.listView, row, row.toLong())
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle(200)
            shadowOf(home).nextStartedActivity!!.data!!
        }
        opened.forEach { assertTrue("$it", it.toString().startsWith("mqqapi://forward/url?url_prefix=")) }
        assertTrue("$opened", opened[0] != opened[1])
    }
}
