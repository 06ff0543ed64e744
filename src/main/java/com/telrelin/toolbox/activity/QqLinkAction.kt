/*
 * A click handler object. Mode 0 copies value to the clipboard under the label qq and shows it in
 * a toast; any other mode starts BrowserActivity with value in the url extra.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * mode 为 0 时把 value 作为 QQ 号复制到剪贴板；其他值时在内置浏览器中打开 value 网址。
 */
class QqLinkAction(val context: Context, val value: String, val mode: Int): () -> Unit {
	/**
	 * Because the class is a function type, an instance can be passed directly as an onClick
	 * lambda.
	 */
	override fun invoke() {
		when (mode) {
			0 -> {
				val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				clipboard.setPrimaryClip(ClipData.newPlainText("qq", value))
				Toast.makeText(context, "已复制QQ号：$value", Toast.LENGTH_SHORT).show()
			}
			else -> {
				val chatIntent = Intent(context, BrowserActivity::class.java).apply {
					putExtra("url", value)
				}
				context.startActivity(chatIntent)
			}
		}
	}
}
