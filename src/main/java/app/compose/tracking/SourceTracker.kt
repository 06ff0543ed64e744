/*
 * Keeps a value store whose shape an integer hint picks, and answers queries on it. Each query or
 * mutation casts values to the shape it needs, so it must be paired with a matching hint.
 */
package app.compose.tracking

import androidx.compose.runtime.O_2
import androidx.compose.runtime.a_2
import androidx.compose.runtime.k0_2
import entry.ValueEntry
import holder.ValueHolder
import java.util.ArrayDeque

abstract class SourceTracker : ValueHolder {
    val hint: Int
    var values: Any?

    constructor(hint: Int, values: Any?) {
        this.hint = hint
        this.values = values
    }

    // The hint selects which backing store is created.
    constructor(hint: Int) {
        this.hint = hint
        // Hint 2 leaves no store and hint 4 makes an empty list. Any hint other than 1, 2 or 4
        // makes a deque that push fills to at most 20 entries, dropping later ones.
        values = when (hint) {
            1 -> k0_2.g(false)
            2 -> null
            4 -> ArrayList<Any?>()
            else -> ArrayDeque<PooledKey>(20)
        }
    }

    override fun getItems(): List<*> {
        return values as List<*>
    }

    override fun isTrivial(): Boolean {
        val items = values as List<*>
        return items.isEmpty() || items.size == 1 && (items[0] as ValueEntry).isTrivial()
    }

    fun isTriviallyTracked(group: O_2, key: Any?): Boolean {
        // A null source list counts as a match. Otherwise the search is depth first: an a_2
        // matches by equality, an O_2 is searched in turn, and any other source fails the check.
        val sources = group.a ?: return true

        val count = sources.size
        for (index in 0 until count) {
            val source = sources[index]
            if (source is a_2) {
                if (source == key) return true
            } else {
                check(source is O_2) { "Unexpected child source info $source" }
                if (this.isTriviallyTracked(source, key)) return true
            }
        }
        return false
    }

    fun push(data: PooledKey) {
        val collector = values as ArrayDeque<PooledKey>
        if (collector.size < 20) {
            collector.offer(data)
        }
    }

    fun track(group: O_2?, key: Any?) {
        if (group != null && key != null) {
            isTriviallyTracked(group, key)
        }
    }

    override fun toString(): String {
        // Only hint 5 gets the custom form, such as values=[x, y]; an empty list then yields an
        // empty string.
        if (hint != 5) return super.toString()

        val builder = StringBuilder()
        val items = values as List<*>
        if (items.isNotEmpty()) {
            builder.append("values=").append(items.joinToString(prefix = "[", postfix = "]"))
        }
        return builder.toString()
    }
}
