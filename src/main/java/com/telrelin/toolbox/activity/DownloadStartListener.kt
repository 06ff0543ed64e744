/*
 * Turns a WebView download request into the three states the browser screen reads. It derives a
 * file name, builds the dialog text with a human-readable size, and sets the url last, which is
 * what opens the dialog.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.net.Uri
import android.text.format.Formatter
import android.webkit.DownloadListener
import androidx.compose.runtime.MutableState

class DownloadStartListener(private val context: Context,
                            private val fileNameState: MutableState<String>,
                            private val messageState: MutableState<String>,
                            private val urlState: MutableState<String?>) : DownloadListener {

    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String,
                                 mimeType: String, contentLength: Long) {
        // A url ending in /files/report.pdf gives report.pdf; a url with no path segment falls
        // back to download.
        val lastPathSegment: String? = Uri.parse(url).lastPathSegment
        val fileName: String = if (lastPathSegment == null) {
            "download"
        } else {
            lastPathSegment
        }
        fileNameState.value = fileName
        messageState.value = "文件名：$fileName\n大小：${Formatter.formatFileSize(context, contentLength)}"
        urlState.value = url
    }
}
