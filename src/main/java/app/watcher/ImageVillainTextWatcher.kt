/*
 * Only afterTextChanged acts, once per edit. It casts owner to ColorImageActivity, so any other
 * owner throws ClassCastException, and asks that activity to rebuild its bitmap.
 */
package app.watcher

import android.text.Editable
import android.text.TextWatcher
import com.telrelin.toolbox.activity.ColorImageActivity

/**
 * 图片尺寸输入的监听（kind 2：纯色图的宽度）：每次改动后按新的宽高重画预览。
 */
class ImageVillainTextWatcher(val owner: Any, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        (owner as ColorImageActivity).updateBitmap()
    }
}
