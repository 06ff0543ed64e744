/*
 * Describes one titled group of FunctionItem entries, with an icon, subtitle and tag text, whose
 * annotated fields take their JSON keys from Gson's SerializedName.
 */
package com.telrelin.toolbox.bean.tool

import com.google.gson.annotations.SerializedName

class FunctionGroup {
    @SerializedName("iconRes")
    var iconRes = 0

    @SerializedName("subTitle")
    var subTitle: String? = null

    var isExpand = true

    @SerializedName("groupTitle")
    var groupTitle: String? = null

    @SerializedName("tagText")
    var tagText: String? = null

    @SerializedName("itemList")
    var itemList: List<FunctionItem>? = null

    constructor() {}
    /**
     * Sets only the title, tag and items, so iconRes stays 0 and subTitle stays null.
     */
    constructor(groupTitle: String?, tagText: String?, itemList: List<FunctionItem>?) {
        this.groupTitle = groupTitle
        this.tagText = tagText
        this.itemList = itemList as MutableList<FunctionItem>?
    }
}
