package com.telrelin.toolbox.activity

import java.util.Locale

/** A picked colour: the ARGB int and its hex code (AARRGGBB, no '#'). */
class ColorEnvelope(val color: Int) {
    val hexCode: String = String.format(Locale.ROOT, "%08X", color)
}
