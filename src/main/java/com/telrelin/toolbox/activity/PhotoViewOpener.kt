/*
 * Calling this no-argument function object starts PhotoViewActivity by class name and passes the
 * given url as the "url" extra.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.content.Intent

class PhotoViewOpener(private val context: Context, private val url: String) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.setClassName(context, "com.telrelin.toolbox.activity.PhotoViewActivity")
        intent.putExtra("url", url)
        context.startActivity(intent)
    }
}
