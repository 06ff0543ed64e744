package com.telrelin.novel.qmxs.bean

import java.io.Serializable

/**
 * 章节信息实体类
 */
class ChapterBean(
    val chapterId: String,
    val title: String,
    var rawContent: String?,
    var isCurrent: Boolean,
)  : Serializable{
    /**
     * 本章第一页在全局分页中的起始索引
     */
    var startGlobalPageIndex: Int = 0
}
