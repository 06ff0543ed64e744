/*
 * Tool action that forwards its context to ToolDataFactory.showBrainTeaser.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

// 脑筋急转弯
class PresetToolAction3 : ToolAction {
    override fun execute(context: Context) {
        ToolDataFactory.showBrainTeaser(context)
    }
}
