package com.telrelin.toolbox.bean

/**
 * 工具类分组类
 */
class ToolGroup(
    /**
     * 标题
     */
    val title: String,

    /**
     * 子标题
     */
    val subtitle: String,

    /**
     * 图标Id
     */
    val iconResId: Int,

    /**
     * 工具列表
     */
    val toolList: List<String>
) {

    /**
     * 是否展开
     */
    var isExpanded = false
}
