package com.telrelin.toolbox.bean.tool

import com.google.gson.annotations.SerializedName

/**
 * Data model for the tool page: the groups of tool functions.
 */
class ToolPageData {
    /**
     * Stays null when the JSON has no groupList key.
     */
    @SerializedName("groupList")
    var groupList: List<FunctionGroup>? = null
}
