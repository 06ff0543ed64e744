/*
 * One saved reading position for a book: which novel, its name and cover, the chapter and page
 * last read, and when the record was last updated. Build it empty and fill the fields one by one,
 * or pass all seven values to the second constructor.
 */
package com.telrelin.novel.qmxs.bean

/**
 * 阅读历史记录实体类
 */
class ReadHistoryBean {
    var novelId: String? = null        // 小说ID
    var bookName: String? = null           // 小说名称
    var coverUrl: String? = null       // 书籍封面
    var lastChapterId: String? = null      // 上次阅读的章节ID
    var lastChapterTitle: String? = null// 上次阅读的章节标题
    var lastPageIndex: Int = 0      // 上次阅读的页码
    var updateTime: Long = 0L    // 更新时间

    constructor()

    constructor(
        novelId: String, bookName: String, coverUrl: String, lastChapterId: String,
        lastChapterTitle: String, lastPageIndex: Int, updateTime: Long
    ) {
        this.novelId = novelId
        this.bookName = bookName
        this.coverUrl = coverUrl
        this.lastChapterId = lastChapterId
        this.lastChapterTitle = lastChapterTitle
        this.lastPageIndex = lastPageIndex
        this.updateTime = updateTime
    }
}
