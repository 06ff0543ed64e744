package com.telrelin.toolbox.compose

import com.arialyy.aria.core.common.AbsEntity

/**
 * The item keys of the app's lazy lists, chosen by [kind].
 * Kind 5 is the item key of the download task list (MainScreenPagerHandler): the task's id.
 * Only the kinds the program reaches are written here.
 */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        5 -> (item as AbsEntity).id
        else -> throw IllegalArgumentException("ItemKeySelector kind $kind")
    }
}
