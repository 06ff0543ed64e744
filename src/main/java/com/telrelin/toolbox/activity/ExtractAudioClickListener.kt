package com.telrelin.toolbox.activity

import android.content.ContentValues
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.telrelin.toolbox.databinding.ActivityExtractAudioBinding
import java.io.File
import java.nio.ByteBuffer

/**
 * 视频提取音频（kind 0，「提取」按钮）：把所选视频的第一条音轨原样复用进 .m4a 文件（不重新编码），
 * 保存到公共音乐目录，完成后提示。在工作线程运行，期间按钮不可用。
 */
class ExtractAudioClickListener(val activity: ExtractAudioActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val path = activity.audioPath ?: return
        val binding = activity.getBinding() as ActivityExtractAudioBinding
        binding.set.isEnabled = false
        Thread {
            val message = try {
                val name = File(path).nameWithoutExtension + "_" + System.currentTimeMillis() + ".m4a"
                val temp = File(activity.cacheDir, name)
                extractAudio(path, temp)
                publish(temp, name)
                "音频已保存到音乐目录：$name"
            } catch (e: Exception) {
                e.printStackTrace()
                "提取失败：该视频没有可提取的音轨"
            }
            activity.runOnUiThread {
                binding.set.isEnabled = true
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }.start()
    }

    /** Copies the first audio track's samples into an MPEG-4 container at [out]. */
    private fun extractAudio(source: String, out: File) {
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        try {
            extractor.setDataSource(source)
            var track = -1
            var format: MediaFormat? = null
            for (i in 0 until extractor.trackCount) {
                val f = extractor.getTrackFormat(i)
                if (f.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                    track = i
                    format = f
                    break
                }
            }
            require(track >= 0 && format != null) { "no audio track" }
            extractor.selectTrack(track)
            muxer = MediaMuxer(out.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val outTrack = muxer.addTrack(format)
            muxer.start()
            val size = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 1 shl 20
            val buffer = ByteBuffer.allocate(size)
            val info = MediaCodec.BufferInfo()
            while (true) {
                info.offset = 0
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0) break
                info.presentationTimeUs = extractor.sampleTime
                info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                muxer.writeSampleData(outTrack, buffer, info)
                extractor.advance()
            }
            muxer.stop()
        } finally {
            muxer?.release()
            extractor.release()
        }
    }

    /** Moves the finished file into the shared Music collection (MediaStore on Q+, a file below). */
    private fun publish(temp: File, name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Audio.Media.DISPLAY_NAME, name)
                put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp4")
                put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
            }
            val resolver = activity.contentResolver
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("no audio row")
            resolver.openOutputStream(uri).use { out -> temp.inputStream().use { it.copyTo(out!!) } }
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            dir.mkdirs()
            val target = File(dir, name)
            temp.copyTo(target, overwrite = true)
            MediaScannerConnection.scanFile(activity, arrayOf(target.path), arrayOf("audio/mp4"), null)
        }
        temp.delete()
    }
}
