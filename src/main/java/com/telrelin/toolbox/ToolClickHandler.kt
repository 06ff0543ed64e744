/*
 * Handles three callback modes for MainActivity, chosen by kind: opening a tool item, passing an
 * index to MainActivity.onIndexChanged, or showing text as a short toast.
 */
package com.telrelin.toolbox

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.telrelin.toolbox.bean.tool.FunctionItem

/**
 * Shared callback of [MainActivity]: [kind] 0 opens a tool, 1 forwards a
 * selected index, any other value shows a toast.
 */
class ToolClickHandler(val activity: MainActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        when (kind) {
            0 -> {
                val item = any as FunctionItem
                val name = item.name
                // Remember the tool in the list of recently used tools
                val sharedPreferences = activity.context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE)
                // The name is prepended to the stored comma-separated string. With "Calc," stored,
                // opening "Draw" saves "Draw,Calc,"; with nothing stored, the result is "Draw,".
                val recentTools = name + "," + sharedPreferences.getString("recent_tools", "")
                sharedPreferences.edit().putString("recent_tools", recentTools).apply()
                // An action takes priority over a target activity. An item with neither is still
                // recorded but opens nothing.
                if (item.action != null) {
                    item.action!!.execute(activity.context)
                } else if (item.targetActivity != null) {
                    activity.context.startActivity(Intent(activity.context, item.targetActivity))
                }
                return Unit
            }
            1 -> {
                MainActivity.onIndexChanged(activity, any as Int?)
                return Unit
            }
            else -> {
                val message = any as String
                Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
        }
    }
}
