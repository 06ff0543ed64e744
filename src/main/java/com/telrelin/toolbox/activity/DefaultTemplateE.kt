package com.telrelin.toolbox.activity

/**
 * 默认的参数边框模板：底部白条左侧为 [title] 与设备（厂商 型号），右侧为光圈、焦距、ISO、快门参数。
 */
class DefaultTemplateE(
    val title: String,
    val device: String,
    val aperture: String,
    val focalLength: String,
    val iso: String,
    val shutter: String
) {
    /** The right-hand parameter line, e.g. "f/1.8  27mm  100  1/120". */
    fun parameters(): String = listOf(aperture, focalLength, iso, shutter)
        .filter { it.isNotBlank() && it != "null" }
        .joinToString("  ")
}
