package com.telrelin.toolbox.compose

class ListItemKeyLambda(
    private val items: List<SongGroup>
) : (Int) -> Any? {

    // Looks the item up and yields no value.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here, before the null is returned.
        items[index]
        return null
    }
}
