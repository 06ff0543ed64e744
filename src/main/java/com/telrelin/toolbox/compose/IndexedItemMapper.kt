/*
 * Turns an item list into an index-to-content-type function by passing items[index] through a
 * selector.
 */
package com.telrelin.toolbox.compose

/**
 * 索引项映射器，根据索引映射数据类型。
 */
class IndexedItemMapper(private val items: List<Any?>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = SelectorLambda.caseTwo

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
