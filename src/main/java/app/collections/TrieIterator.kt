/*
 * Walks a tree of 32-slot arrays in index order, in both directions, keeping one node per level in
 * path: the root at 0 and the current leaf at height - 1. init fills path for the start index.
 * next and previous move index, then let alignPath refill only the levels that changed.
 */
package app.collections

import androidx.compose.ui.graphics.V_2

import java.util.NoSuchElementException

/**
 * 底层Trie树迭代器实现类。
 *
 * @param root Trie树的根节点。
 * @param index 迭代器的起始索引位置。
 * @param size Trie树中元素的总数。
 * @param height Trie树的层级高度。
 */
internal class TrieIterator<out E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var height: Int
) : AbstractIndexedIterator<E>(index, size) {
    // 从根节点到当前叶子节点路径上各层级的节点
    var path = arrayOfNulls<Any?>(height)
    // 标记迭代器是否已遍历到序列的最后一个元素
    var atLastElement = false

    init {
        path[0] = root
        atLastElement = (index == size)
        // At index == size there is no element, so the path is built for size - 1 and
        // atLastElement records that gap.
        fillPath(index - if (atLastElement) 1 else 0, 1)
    }

    /**
     * The low five bits pick the slot in the leaf, e.g. index 37 reads slot 5.
     */
    val currentElement: E
        get() = (path[height - 1] as Array<Any?>)[index and 0x01F] as E

    fun fillPath(index: Int, first: Int) {
        // The offset shrinks by 5 per level, e.g. with height 3 and first 1 it is 10, then 5.
        var indexOffset = (height - first) * 5
        // 填充指定索引路径上的所有层级节点
        for (i in first..<height) {
            @Suppress("UNCHECKED_CAST")
            path[i] = (path[i - 1] as Array<Any?>)[V_2.B(index, indexOffset)]
            indexOffset -= 5
        }
    }

    fun alignPath(dirtyBit: Int) {
        var intersectionBitIndex = 0
        // 跳过索引中等于 dirtyBit 的低位段，再重新填充发生变化的层级节点
        while (V_2.B(index, intersectionBitIndex) == dirtyBit) {
            intersectionBitIndex += 5
        }
        if (intersectionBitIndex > 0) {
            // Each counted 5-step moves the refill start one level up; with height 3 and one step,
            // only level 2 is refilled.
            val intersectionLevel = height - 1 - (intersectionBitIndex / 5)
            fillPath(index, intersectionLevel + 1)
        }
    }

    /**
     * 获取下一个元素，并更新当前索引。
     */
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentElement
        index++
        if (index == size) {
            // Stepping onto size leaves the path on the last leaf, and previous relies on that.
            atLastElement = true
            return result
        }
        alignPath(0)
        return result
    }


    /**
     * 将索引前移，并返回该位置的元素。
     */
    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (atLastElement) {
            atLastElement = false
            return currentElement
        }
        alignPath(31)
        return currentElement
    }
}
