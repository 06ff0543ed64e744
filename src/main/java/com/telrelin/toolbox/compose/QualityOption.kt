package com.telrelin.toolbox.compose

// 清晰度选项
data class QualityOption(
    val label: String,
    val code: String
)
