package com.telrelin.novel.qmxs.bean

/**
 * 分页内容实体类
 * 对应章节内的单页内容
 */
class PageBean(
    val chapterId: String,      // 章节ID
    val chapterTitle: String,  // 章节标题
    val content: String,        // 当前页的文本内容
    val pageIndex: Int,         // 当前页在章节内的索引
    val totalPages: Int        // 该章节总页数
)
