/*
 * Tool action that forwards its context to ToolDataFactory.showCrazyThursday.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

// 疯狂星期四
class PresetToolAction5 : ToolAction {
    override fun execute(context: Context) {
        ToolDataFactory.showCrazyThursday(context)
    }
}
