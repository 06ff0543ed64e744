package com.telrelin.toolbox.activity

import android.graphics.Color

/** 小人举牌图的参数：牌子上的文字、字号、颜色与牌子的留白。 */
object VillainUtil {

    class Builder {
        var text: CharSequence = ""
        /** Text size in pixels. */
        var textSize: Float = 64f
        var textColor: Int = Color.BLACK
        var signColor: Int = Color.WHITE
        var lineColor: Int = Color.BLACK
        var backgroundColor: Int = Color.WHITE
        /** Sign width in pixels; the text wraps inside it. */
        var signWidth: Int = 640
        var padding: Int = 40
    }
}
