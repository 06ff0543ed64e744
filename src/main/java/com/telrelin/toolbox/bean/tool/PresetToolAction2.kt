/*
 * Tool action that forwards its context to ToolDataFactory.showRandomJoke.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

// 随机笑话
class PresetToolAction2 : ToolAction {
    override fun execute(context: Context) {
        ToolDataFactory.showRandomJoke(context)
    }
}
