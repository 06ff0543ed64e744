package com.telrelin.toolbox.compose

import com.telrelin.toolbox.R

// The theme and tool-layout choices of the settings sheets (moved from SettingsComponents.kt, whose
// compiled-Compose functions stay out of the build).

@JvmField
val themeOptions: List<SingleChoiceOption> = listOf(
    SingleChoiceOption("跟随系统", null),
    SingleChoiceOption("深色模式", null),
    SingleChoiceOption("浅色模式", null),
)

/**
 * Each shape option carries a drawable, while theme options have none.
 */
@JvmField
val shapeOptions: List<SingleChoiceOption> = listOf(
    SingleChoiceOption("圆形宫格", R.drawable.ic_shape_circle),
    SingleChoiceOption("矩形宫格", R.drawable.ic_shape_square),
    SingleChoiceOption("流式布局", R.drawable.ic_shape_flow),
)
