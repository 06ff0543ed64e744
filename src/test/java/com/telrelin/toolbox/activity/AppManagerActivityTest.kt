package com.telrelin.toolbox.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import java.io.File
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import app.support.AppEntry
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver.settle
import com.telrelin.toolbox.ScreenDriver.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** 应用管理: the installed apps, user apps and system apps apart, searchable, each with its menu of actions. */
@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {
    @Before
    fun install() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        fun app(pkg: String, label: String, flags: Int) = PackageInfo().apply {
            packageName = pkg
            versionName = "2.1"
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                this.flags = flags
                sourceDir = File(RuntimeEnvironment.getApplication().cacheDir, "$pkg.apk").apply { writeText(pkg) }.path
            }
        }
        pm.installPackage(app("com.example.notes", "随手笔记", 0))
        pm.installPackage(app("com.example.weather", "晴雨表", 0))
        pm.installPackage(app("com.example.clock", "系统时钟", ApplicationInfo.FLAG_SYSTEM))
    }

    private fun open(): AppManagerActivity {
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && activity.adapter == null) settle(100)
        settle(300)
        return activity
    }

    @Test
    fun userAppsAreListedSystemAppsOnTheirTabAndSearchFilters() {
        val activity = open()
        fun listed() = activity.adapter!!.items.map { (it as AppEntry).title }
        assertTrue("${listed()}", listed().containsAll(listOf("随手笔记", "晴雨表")) && "系统时钟" !in listed())
        val shown = texts(activity)
        assertTrue("$shown", "随手笔记" in shown && "com.example.notes" in shown && "0KB | 2.1" in shown)

        activity.findViewById<android.view.View>(R.id.showSysAppButton).performClick()
        assertEquals(listOf("系统时钟"), listed())

        activity.findViewById<android.view.View>(R.id.showAppButton).performClick()
        val search = activity.binding.toolbar.menu.findItem(R.id.app_bar_search).actionView as SearchView
        search.setQuery("WEATHER", false)
        assertEquals(listOf("晴雨表"), listed())
        search.setQuery("随手", false)
        assertEquals(listOf("随手笔记"), listed())
    }

    @Test
    fun theMenuOfAnAppCopiesItsPackageOpensItsDetailsAndSharesIt() {
        val activity = open()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        fun choose(row: Int) {
            activity.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val menu = ShadowDialog.getLatestDialog() as AlertDialog
            menu.listView.performItemClick(menu.listView, row, row.toLong())
            menu.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle(200)
        }
        val first = activity.adapter!!.items[0] as AppEntry
        choose(6) // 复制包名
        assertEquals(first.packageName, clipboard.primaryClip!!.getItemAt(0).text.toString())
        choose(2) // 应用详情
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:" + first.packageName, started.dataString)
        choose(5) // 分享软件: the package is copied out and offered to the share sheet
        var chooser: Intent? = null
        val end = System.currentTimeMillis() + 3_000
        while (chooser == null && System.currentTimeMillis() < end) { settle(100); chooser = shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val copied = activity.contentResolver.openInputStream(stream)!!.use { it.readBytes() }
        assertEquals(File(first.sourceDir!!).readText(), String(copied))
    }
}
