package com.telrelin.toolbox.activity

import android.os.Environment
import com.telrelin.toolbox.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** 空文件清理: the empty files and folders under the shared storage are deleted and counted; the rest and Android/data stay. */
@RunWith(RobolectricTestRunner::class)
class FileCleanActivityTest {
    @Test
    fun emptyFilesAndFoldersAreDeletedAndTheirCountsShown() {
        // The device's shared storage volume (the all-files access check reads it).
        ShadowEnvironment.addExternalDir("emulated/0")
        val root = Environment.getExternalStorageDirectory()
        fun file(path: String, text: String = "") = File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }
        val emptyFile = file("Download/empty.txt")
        File(root, "Pictures/old/thumbs").mkdirs()
        val kept = file("Documents/note.txt", "keep")
        val exempt = file("Android/data/com.example/cache.tmp")

        val activity = Robolectric.buildActivity(FileCleanActivity::class.java).setup().get()
        activity.binding.button.performClick()
        ScreenDriver.await { activity.binding.text.text.startsWith("清理完成") }

        // Download (emptied), Pictures/old/thumbs, Pictures/old, Pictures
        assertEquals("清理完成\n空文件: 1\n空文件夹: 4", activity.binding.text.text.toString())
        assertFalse(emptyFile.exists())
        assertFalse(File(root, "Pictures").exists())
        assertTrue(kept.exists() && exempt.exists() && root.exists())
    }
}
