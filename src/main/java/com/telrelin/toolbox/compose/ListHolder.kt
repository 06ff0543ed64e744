package com.telrelin.toolbox.compose

/**
 * The music list screens' shared holder. Its callers read [items] only so that the holder is
 * initialised before they change their states; none of them uses the value.
 */
object ListHolder {
    @JvmField
    val items: List<String> = emptyList()
}
