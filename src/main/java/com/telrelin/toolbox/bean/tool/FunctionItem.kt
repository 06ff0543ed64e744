/*
 * Describes one tool entry, shown by icon and name, that either runs a ToolAction or opens an
 * Activity class, depending on which constructor built it.
 */
package com.telrelin.toolbox.bean.tool

import com.google.gson.annotations.SerializedName

class FunctionItem {

    /**
     * 方法所属栏目
     */
    var category: String? = null

    /**
     * 二级标题
     */
    var subtitle: String? = null

    /**
     * 图标Id
     */
    @SerializedName("iconRes")
    var iconRes = 0

    /**
     * tab 名称、提供给用户看
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * tab 功能实现
     */
    var action: ToolAction? = null

    /**
     * tab 功能绑定 Activity
     */
    @SerializedName("activity")
    var targetActivity: Class<*>? = null

    /**
     * Leaves targetActivity null, while the overload below leaves action null instead.
     */
    constructor(iconRes: Int, name: String?, action: ToolAction?) {
        this.iconRes = iconRes
        this.name = name
        this.action = action
    }

    constructor(iconRes: Int, name: String?, activity: Class<*>?) {
        this.iconRes = iconRes
        this.name = name
        targetActivity = activity
    }

    /**
     * Items count as the same when their names are equal, ignoring category, icon and targets; a
     * null name on the argument gives false.
     */
    fun isContentSame(functionItem: FunctionItem): Boolean {
        return name!!.equals(functionItem.name)
    }
}
