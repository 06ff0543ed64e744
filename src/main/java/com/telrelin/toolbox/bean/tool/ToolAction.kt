package com.telrelin.toolbox.bean.tool

import android.content.Context

/**
 * Implementations receive a nullable context and must cope with null.
 */
fun interface ToolAction {
    /**
     * 执行方法
     *
     * @param context 上下文
     */
    fun execute(context: Context)
}
