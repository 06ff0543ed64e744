/*
 * Builds lazy-list content for a search screen, a paging trigger and an HTTP callback for search
 * history. Four Function3 classes take a lazy-list scope, a composer and a flag Int.
 * SearchHistoryHeader and LoadMoreFooter emit a layout node directly through the composer.
 * SearchHistoryItem and SearchBodyItem pass their state holders on to another content class.
 * LoadMoreCollector calls onLoadMore when a (position, total) pair nears the end.
 * HistorySearchCallback turns a newline-separated response body into a list and passes it to
 * postOnMain together with the same historyState and isLoadingState holders that the header reads.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.i0_2
import com.telrelin.toolbox.activity.PlaybackStateAction
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.OkHttpClient as w_2

/**
 * Header row with a bold title that takes the remaining width through a layout weight of 1. A
 * clear label follows only while historyState holds entries, and it carries a click lambda built
 * from tagStyle and historyState.
 */
class SearchHistoryHeader(private val tagStyle: TagStyle, private val historyState: i0_2<List<String>>) : Function3<androidx.compose.foundation.lazy.c_2, androidx.compose.runtime.i_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.c_2, composer: androidx.compose.runtime.i_2, integer: Int) {
        // The body is bypassed only when the two flag bits masked by 0x11 equal 0x10 and
        // composer.t() returns true; in that case composer.v() is the only call made.
        if ((integer and 0x11) != 0x10 || !composer.t()) {
            val modifierCompanion = androidx.compose.ui.i_2.a_2.p
            val paddedModifier = androidx.compose.foundation.layout.g0_2.k(androidx.compose.foundation.layout.s0_2.a, 0.0f, 12f, 0.0f, 8f, 5)
            val verticalAlignment = androidx.compose.ui.c_2.a_2.k
            val measurePolicy = androidx.compose.foundation.layout.n0_2.a(androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer, 48)
            val keyHash: Int = composer.F()
            val localMap = composer.z()
            val modifier = androidx.compose.ui.h.c(composer, paddedModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // Emits the layout node of the header row
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            // composer.n() chooses between creating the node with the g_2 constructor through M
            // and calling A. The property setters below run after either branch.
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written when composer.n() is true or when composer.g() returns a
            // value that differs from composer.F(). Otherwise this step is left out.
            if (composer.n() || composer.g() != keyHash) {
                C5.b_2.j(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, modifier)
            val typographyLocal = androidx.compose.material3.b6_2.a
            val titleStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).i
            val fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            if (!(1.0f > 0.0)) {
                V.a_2.a("invalid weight; must be greater than zero")
            }
            androidx.compose.material3.G5_2.b("历史搜索", androidx.compose.foundation.layout.LayoutWeightElement(b7.g_2.P(1.0f, Float.MAX_VALUE), true), 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131004)
            // This L group, closed by the D() after the if block, wraps the clear label. The group
            // is therefore opened and closed whether or not the label is shown.
            composer.L(-1999023232)
            // With an empty history list, only the title is emitted. One entry or more adds the
            // "清空" label.
            if (!historyState.value.isEmpty()) {
                val actionStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).n
                val primaryColor: Long = (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).a
                composer.L(-1999012086)
                // The G_2 lambda is stored with composer.E and reused on later passes. A new one
                // is built only when composer.l(tagStyle) is true or the slot value equals
                // i_2.a_2.a. The inner L(-1999012086) and D() bracket just this lookup.
                val changed: Boolean = composer.l(tagStyle)
                var onClear: Any? = composer.g()
                if (changed || onClear === androidx.compose.runtime.i_2.a_2.a) {
                    onClear = androidx.compose.material3.internal.G_2(16, tagStyle, historyState)
                    composer.E(onClear)
                }
                @Suppress("UNCHECKED_CAST")
                val clearAction = onClear as Function0<Unit>
                composer.D()
                // clearAction goes through foundation C_2.c on the companion modifier, then
                // through g0_2.g with 4f. The label is drawn in the primary color from the p0_2
                // local.
                androidx.compose.material3.G5_2.b("清空", androidx.compose.foundation.layout.g0_2.g(androidx.compose.foundation.C_2.c(modifierCompanion, false, null, clearAction, 7), 4f), primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, actionStyle, composer, 6, 0, 131064)
            }
            composer.D()
            composer.J()
            return
        }
        composer.v()
    }
}
/**
 * Footer box whose content depends on two constructor flags. Each branch opens its own L key and
 * closes it with D(), so the three cases use distinct groups.
 */
class LoadMoreFooter(private val isLoading: Boolean, private val isEnd: Boolean) : Function3<androidx.compose.foundation.lazy.c_2, androidx.compose.runtime.i_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.c_2, composer: androidx.compose.runtime.i_2, integer: Int) {
        if ((integer and 0x11) != 0x10 || !composer.t()) {
            val modifierCompanion = androidx.compose.ui.i_2.a_2.p
            val paddedModifier = androidx.compose.foundation.layout.g0_2.i(androidx.compose.foundation.layout.s0_2.a, 0.0f, 16f, 1)
            val measurePolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.e, false)
            val keyHash: Int = composer.F()
            val localMap = composer.z()
            val modifier = androidx.compose.ui.h.c(composer, paddedModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // Emits the layout node of the footer box
            if (composer.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.M(constructor)
            } else {
                composer.A()
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.n() || composer.g() != keyHash) {
                C5.b_2.j(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(androidx.compose.ui.node.g_2.a_2.d_4, composer, modifier)
            // isLoading takes precedence: with both flags true, i3_2.a is shown at size 20f. The
            // "上拉加载更多" text appears only when neither flag is set, and "没有更多了" appears only when
            // isLoading is false and isEnd is true.
            if (isLoading) {
                composer.L(-584886408)
                androidx.compose.material3.i3_2.a(androidx.compose.foundation.layout.s0_2.l(modifierCompanion, 20f), (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).a, 2f, 0L, 0, 0.0f, composer, 390, 56)
                composer.D()
            } else if (!isEnd) {
                composer.L(-584604773)
                val textStyle = (composer.w(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).o
                androidx.compose.material3.G5_2.b("上拉加载更多", null, (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066)
                composer.D()
            } else {
                composer.L(-584326052)
                val textStyle2 = (composer.w(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).o
                androidx.compose.material3.G5_2.b("没有更多了", null, (composer.w(androidx.compose.material3.p0_2.a) as androidx.compose.material3.n0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 0, 131066)
                composer.D()
            }
            composer.J()
            return
        }
        composer.v()
    }
}
/**
 * Holds twenty state holders, the tag style and the OkHttp client only so that it can build a
 * KeywordFlowRow.
 */
class SearchHistoryItem(private val keywordsState: i0_2<List<String>>, private val tagStyle: TagStyle, private val client: w_2, private val suggestionsState: i0_2<List<String>>, private val queryState: i0_2<String>, private val selectedState: i0_2<String>, private val pageState: i0_2<Int>, private val itemsState: i0_2<List<MusicSongItem>>, private val itemCountState: i0_2<Int>, private val hasMoreState: i0_2<Boolean>, private val tagsState: i0_2<List<PlaylistItem>>, private val filtersState: i0_2<List<ArtistItem>>, private val pageSizeState: i0_2<Int>, private val totalState: i0_2<Int>, private val showEmptyState: i0_2<Boolean>, private val showErrorState: i0_2<Boolean>, private val sortOrderState: i0_2<Int>, private val isLoadingState: i0_2<Boolean>, private val showFooterState: i0_2<Boolean>, private val showHeaderState: i0_2<Boolean>) : Function3<androidx.compose.foundation.lazy.c_2, androidx.compose.runtime.i_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.c_2, composer: androidx.compose.runtime.i_2, integer: Int) {
        if ((integer and 0x11) != 0x10 || !composer.t()) {
            val spacing: Float = 8f
            val horizontalArrangement = androidx.compose.foundation.layout.b_2.h(spacing)
            val verticalArrangement = androidx.compose.foundation.layout.b_2.h(spacing)
            // Arguments are passed in the same order as the fields, so a new field has to be
            // inserted at the matching position in the KeywordFlowRow constructor.
            val rowContent: KeywordFlowRow = KeywordFlowRow(keywordsState, tagStyle, client, suggestionsState, queryState, selectedState, pageState, itemsState, itemCountState, hasMoreState, tagsState, filtersState, pageSizeState, totalState, showEmptyState, showErrorState, sortOrderState, isLoadingState, showFooterState, showHeaderState)
            // The row content is wrapped by j0.d_2.b under a fixed key together with the composer.
            // It is handed to C_2.a with two arrangements that both come from the same 8f spacing.
            androidx.compose.foundation.layout.C_2.a(null, horizontalArrangement, verticalArrangement, null, 0, 0, j0.d_2.b(1990469541, rowContent, composer), composer, 1573296, 57)
            return
        }
        composer.v()
    }
}
/**
 * Same layout step as SearchHistoryItem, but it forwards nineteen holders to TagFlowContent under
 * a different fixed key.
 */
class SearchBodyItem(private val selectedTags: i0_2<List<String>>, private val tagStyle: TagStyle, private val client: w_2, private val searchText: i0_2<String>, private val sortKey: i0_2<String>, private val pageIndex: i0_2<Int>, private val suggestions: i0_2<List<MusicSongItem>>, private val suggestionCount: i0_2<Int>, private val isSearching: i0_2<Boolean>, private val playlists: i0_2<List<PlaylistItem>>, private val groups: i0_2<List<ArtistItem>>, private val columnCount: i0_2<Int>, private val pageSize: i0_2<Int>, private val isRefreshing: i0_2<Boolean>, private val showFooter: i0_2<Boolean>, private val maxLines: i0_2<Int>, private val isLoading: i0_2<Boolean>, private val showHeader: i0_2<Boolean>, private val showEmpty: i0_2<Boolean>) : Function3<androidx.compose.foundation.lazy.c_2, androidx.compose.runtime.i_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.c_2, composer: androidx.compose.runtime.i_2, integer: Int) {
        if ((integer and 0x11) != 0x10 || !composer.t()) {
            val spacing: Float = 8f
            val horizontalArrangement = androidx.compose.foundation.layout.b_2.h(spacing)
            val verticalArrangement = androidx.compose.foundation.layout.b_2.h(spacing)
            val rowContent: TagFlowContent = TagFlowContent(selectedTags, tagStyle, client, searchText, sortKey, pageIndex, suggestions, suggestionCount, isSearching, playlists, groups, columnCount, pageSize, isRefreshing, showFooter, maxLines, isLoading, showHeader, showEmpty)
            androidx.compose.foundation.layout.C_2.a(null, horizontalArrangement, verticalArrangement, null, 0, 0, j0.d_2.b(-1682751236, rowContent, composer), composer, 1573296, 57)
            return
        }
        composer.v()
    }
}
/**
 * The isLoading and isEnd flags are captured once at construction, so later flow values are
 * checked against those fixed flags.
 */
class LoadMoreCollector<T>(private val isLoading: Boolean, private val isEnd: Boolean, private val onLoadMore: () -> Unit) : FlowCollector<T> {
    // Requests the next page once the first value comes within two of a positive total
    override suspend fun emit(value: T) {
        // Each emitted value has to be a Pair of Numbers. Any other value throws
        // ClassCastException. Both parts are truncated to Int.
        val pair = value as Pair<*, *>
        val intValue: Int = (pair.first as Number).toInt()
        val intValue2: Int = (pair.second as Number).toInt()
        // Example: with a total of 20, a position of 18 calls onLoadMore and 17 does not. A total
        // of 0 or less never triggers, and neither does either flag being true.
        if (!isLoading && !isEnd && intValue2 > 0 && intValue >= intValue2 - 2) {
            onLoadMore.invoke()
        }
    }
}
/**
 * OkHttp callback that runs on the client's thread and does no UI work itself. Every outcome is
 * passed to postOnMain.
 */
class HistorySearchCallback(private val isLoadingState: i0_2<Boolean>, private val historyState: i0_2<List<String>>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A network failure posts a PlaybackStateAction built with code 21 and isLoadingState.
        // historyState is not included in it.
        postOnMain(PlaybackStateAction(21, isLoadingState))
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-2xx response is closed here and handled like a failure.
        if (!response.isSuccessful) {
            response.close()
            postOnMain(PlaybackStateAction(21, isLoadingState))
            return
        }
        val body = response.body
        // A null body becomes an empty string, which splits to one empty entry that the filter
        // below then drops. Example: "a\n b \n\n" gives the trimmed list "a", "b", "", "".
        val list: List<String> = (if (body != null) body.string() else "").split("\n")
        val arrayList: ArrayList<String> = ArrayList(list.size)
        for (str: String in list) {
            arrayList.add(str.trim())
        }
        // Blank lines are dropped after trimming, so entries that are only whitespace never reach
        // historyState. Duplicate entries are kept in order.
        val list2: ArrayList<String> = ArrayList()
        for (str: String in arrayList) {
            if (str.length > 0) {
                list2.add(str)
            }
        }
        // The d2_2 action receives the filtered list, historyState and isLoadingState. It is built
        // even when the list is empty.
        postOnMain(androidx.compose.material3.d2_2(list2, historyState, isLoadingState, 3))
    }
}
/**
 * Per-index lookup for a lazy list that always returns null, so no item yields a value.
 */
class ListItemGetter(private val items: List<*>) : Function1<Int, Any?> {
    // Touches the item at the index and reports no value for it
    override fun invoke(index: Int): Any? {
        // The lookup still runs first, so an index outside 0 until items.size throws
        // IndexOutOfBoundsException instead of returning null.
        items.get(index)
        return null
    }
}
