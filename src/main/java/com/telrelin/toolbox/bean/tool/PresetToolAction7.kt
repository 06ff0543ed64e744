/*
 * Tool action forwarding its context straight to ToolDataFactory.showPresetTool7.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

class PresetToolAction7 : ToolAction {
    override fun execute(context: Context) {
        ToolDataFactory.showPresetTool7(context)
    }
}
