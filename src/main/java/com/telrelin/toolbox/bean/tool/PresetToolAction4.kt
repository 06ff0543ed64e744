/*
 * Tool action that forwards its context to ToolDataFactory.showDogDiary.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

// 舔狗日记
class PresetToolAction4 : ToolAction {
    override fun execute(context: Context) {
        ToolDataFactory.showDogDiary(context)
    }
}
