/*
 * Fakes the device's media store with a content provider that returns a fixed list of files. It
 * writes three fake APKs to external storage and gives package archive info to two of them. The
 * scanner must then list only the readable one outside Android/data. The row's dialog is checked
 * twice: its neutral button must copy the path to the clipboard, and its positive button must
 * start a view intent whose content URI reads back the written bytes.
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
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import java.io.File

/** 安装包查找: the APK files the media store knows are listed with their name, size and version (Android/data and unreadable archives left out); a row's dialog copies the path or opens the file. */
@RunWith(RobolectricTestRunner::class)
class ApkScannerActivityTest {
    /** FileProvider keeps the folders it resolved in a static map: the last test's temporary folders are forgotten here. */
    @Before
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** The device's media store (a provider of the system): answers the files table from [rows]. */
    class MediaStoreStandIn : ContentProvider() {
        override fun onCreate() = true
        /**
         * Fills whatever columns were asked for: DATA gets the path, DISPLAY_NAME gets the file
         * name, and any other column gets the file length. Selection and sort are ignored, so
         * every file in rows is returned.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            rows.forEach { f -> cursor.addRow(projection!!.map { when (it) { MediaStore.Files.FileColumns.DATA -> f.path; MediaStore.Files.FileColumns.DISPLAY_NAME -> f.name; else -> f.length() } }) }
            return cursor
        }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        /**
         * Static and shared across tests; the test clears it before filling it.
         */
        companion object { val rows = ArrayList<File>() }
    }

    @Test
    fun theApksAreListedAndARowCopiesItsPath() {
        val root = Environment.getExternalStorageDirectory()
        // Each fake archive is 2048 zero bytes; the size read back at the end checks that same
        // count.
        fun apk(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        val notes = apk("Download/notes.apk")
        MediaStoreStandIn.rows.clear()
        // Three cases: a readable archive, one with no archive info, and one under Android/data.
        MediaStoreStandIn.rows += listOf(notes, apk("Download/broken.apk"), apk("Android/data/com.example/cache/old.apk"))
        Robolectric.buildContentProvider(MediaStoreStandIn::class.java).create("media")
        val app = RuntimeEnvironment.getApplication()
        // The Android/data file also gets valid info, so leaving it out must come from its path,
        // not from a failed read.
        for (f in MediaStoreStandIn.rows.filter { it.name != "broken.apk" }) {
            shadowOf(app.packageManager).setPackageArchiveInfo(f.path, PackageInfo().apply {
                packageName = "com.example.notes"
                versionName = "3.0.1"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "随手笔记" }
            })
        }

        val activity = Robolectric.buildActivity(ApkScannerActivity::class.java).setup().get()
        ScreenDriver.awaitRows { activity.binding.rv }
        // Of the three files only notes.apk may be listed.
        assertEquals(1, activity.binding.rv.adapter!!.itemCount)
        val shown = texts(activity)
        assertTrue("$shown", "notes.apk" in shown && "版本号：3.0.1" in shown)
        assertFalse("$shown", shown.any { it.contains("old.apk") || it.contains("broken.apk") })

        activity.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle(100)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("文件路径：" + notes.path))
        // The neutral button is the copy action; the clipboard's first item must be the full path.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(notes.path, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // 打开 hands the file to the system's installer
        activity.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/vnd.android.package-archive", opened.type)
        // Reading the intent's URI through the content resolver must yield the 2048 bytes written,
        // which shows the URI resolves to the listed file.
        assertEquals("2048", activity.contentResolver.openInputStream(opened.data!!)!!.use { it.readBytes().size.toString() })
    }
}
