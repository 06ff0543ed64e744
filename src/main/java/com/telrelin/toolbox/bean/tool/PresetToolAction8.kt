/*
 * Tool action that forwards its context to ToolDataFactory.showRandomEnglishSentence.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

// 随机一句英语
class PresetToolAction8 : ToolAction {
    override fun execute(context: Context) {
        ToolDataFactory.showRandomEnglishSentence(context)
    }
}
