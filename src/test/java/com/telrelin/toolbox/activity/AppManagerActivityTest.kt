/*
 * Exercises the installed-apps manager against three packages put into Robolectric's shadow
 * package manager before each test: two user apps, plus one flagged as a system app. The first
 * test checks that user and system apps sit on separate tabs and that search filters the adapter's
 * items. The second opens an app's dialog menu by row index and checks five actions: copy the
 * package name, open settings, extract the APK, save the icon, and share. Media-store inserts go
 * to an in-test content provider that keeps each row as a cache file. FileProvider's static root
 * cache is emptied before each test.
 */
package com.telrelin.toolbox.activity

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import java.io.File
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import app.support.AppEntry
import com.telrelin.toolbox.R
import com.telrelin.toolbox.ScreenDriver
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
import org.robolectric.shadows.ShadowToast

/** 应用管理: the installed apps, user apps and system apps apart, searchable, each with its menu of actions (copy, details, extract, share). */
@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {
    /** FileProvider keeps the folders it resolved in a static map: the last test's temporary folders are forgotten here. */
    @Before
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Before
    fun install() {
        // Every app's sourceDir is a cache file whose text is its own package name, so an
        // extracted or shared APK can be compared with that name later.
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
        // Only 系统时钟 carries FLAG_SYSTEM, so it belongs on the system tab; the two apps with flags
        // 0 are user apps.
        pm.installPackage(app("com.example.clock", "系统时钟", ApplicationInfo.FLAG_SYSTEM))
    }

    private fun open(): AppManagerActivity {
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).setup().get()
        // takeIf yields null until the activity has created its adapter, so the wait only gets the
        // list once the adapter exists; choose() below needs bound rows to click.
        ScreenDriver.awaitRows { activity.binding.rv.takeIf { activity.adapter != null } }
        return activity
    }

    @Test
    fun userAppsAreListedSystemAppsOnTheirTabAndSearchFilters() {
        val activity = open()
        fun listed() = activity.adapter!!.items.map { (it as AppEntry).title }
        // The default tab must hold both user apps and must not hold the system app.
        assertTrue("${listed()}", listed().containsAll(listOf("随手笔记", "晴雨表")) && "系统时钟" !in listed())
        val shown = texts(activity)
        assertTrue("$shown", "随手笔记" in shown && "com.example.notes" in shown && "0KB | 2.1" in shown)

        activity.findViewById<android.view.View>(R.id.showSysAppButton).performClick()
        assertEquals(listOf("系统时钟"), listed())

        activity.findViewById<android.view.View>(R.id.showAppButton).performClick()
        val search = activity.binding.toolbar.menu.findItem(R.id.app_bar_search).actionView as SearchView
        // "WEATHER" matches no label, only com.example.weather when case is ignored, so this
        // checks that search looks at package names without regard to case; "随手" then checks a
        // match on the label.
        search.setQuery("WEATHER", false)
        assertEquals(listOf("晴雨表"), listed())
        search.setQuery("随手", false)
        assertEquals(listOf("随手笔记"), listed())
    }

    /** The device's media store (a provider of the system): keeps each inserted row as a file. */
    class MediaStoreStandIn : ContentProvider() {
        override fun onCreate() = true
        /**
         * The row URI is the table URI plus the number of rows saved so far, so the first insert
         * gets /0, the next /1, and so on. Each row's file is named from DISPLAY_NAME; insert with
         * null values throws on the !!.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = Uri.withAppendedPath(uri, saved.size.toString())
            saved[row] = File(context!!.cacheDir, "media-" + values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            return row
        }
        /**
         * Opening a URI that was never inserted throws on the !!; the mode string, such as "w", is
         * turned into open flags by parseMode.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(saved[uri]!!, ParcelFileDescriptor.parseMode(mode))
        /**
         * Only insert and openFile take part in these tests; queries, types, deletes and updates
         * return null or 0.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        /**
         * The map lives in the companion object, so it outlives a test and is cleared at the start
         * of theMenuOfAnAppActsOnIt. LinkedHashMap keeps insertion order, which makes
         * values.last() the latest save.
         */
        companion object { val saved = LinkedHashMap<Uri, File>() }
    }

    @Test
    fun theMenuOfAnAppActsOnIt() {
        MediaStoreStandIn.saved.clear()
        Robolectric.buildContentProvider(MediaStoreStandIn::class.java).create("media")
        val activity = open()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val position = activity.adapter!!.items.indexOfFirst { (it as AppEntry).title == "随手笔记" }
        val app = activity.adapter!!.items[position] as AppEntry
        // Every action follows the same path: click the app's row, expect a dialog titled with its
        // label, pick a list row, confirm with the positive button, then let the main looper run
        // for 200 ms. Row indices follow the menu order: 2 details, 3 APK, 4 icon, 5 share, 6
        // package name.
        fun choose(row: Int) {
            activity.binding.rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val menu = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("随手笔记", menu.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            menu.listView.performItemClick(menu.listView, row, row.toLong())
            menu.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle(200)
        }
        fun waitFor(done: () -> Boolean) = ScreenDriver.await(done = done)
        choose(6) // 复制包名
        assertEquals("com.example.notes", clipboard.primaryClip!!.getItemAt(0).text.toString())

        choose(2) // 应用详情
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals("package:com.example.notes", started.dataString)

        choose(3) // 提取APK: the package lands in Downloads
        // The saved toast may not be shown yet when choose() returns, so the test waits for its
        // prefix before reading it.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("已保存") == true }
        assertEquals("已保存到下载目录：随手笔记_2.1.apk", ShadowToast.getTextOfLatestToast())
        // single() also proves that exactly one row has been inserted so far, and that row's file
        // holds the sourceDir text.
        assertEquals("com.example.notes", MediaStoreStandIn.saved.values.single().readText())

        choose(4) // 提取图标: the icon is saved as a picture
        waitFor { "图片保存成功" in texts(activity) }
        assertTrue(texts(activity).toString(), "图片保存成功" in texts(activity))
        // The icon is the second insert, hence last(); a non-empty .jpg shows that an image was
        // written.
        assertTrue(MediaStoreStandIn.saved.values.last().name.endsWith(".jpg") && MediaStoreStandIn.saved.values.last().length() > 0)

        choose(5) // 分享软件: the package is copied out and offered to the share sheet
        var chooser: Intent? = null
        // nextStartedActivity returns null until the chooser has been started, so the loop keeps
        // the first non-null value.
        waitFor { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val stream = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Reading the shared URI back returns the package name written into sourceDir, so the
        // share offers a copy of the APK's bytes.
        assertEquals("com.example.notes", activity.contentResolver.openInputStream(stream)!!.use { String(it.readBytes()) })
    }
}
