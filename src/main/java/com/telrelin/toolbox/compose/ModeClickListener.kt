/*
 * Acts as one single-argument callback for five uses, with mode deciding how the argument and the
 * three stored slots are read. The uses are saving a theme, building search results, building a
 * song row, starting a load by id, and posting a song list. The constructors put their arguments
 * into the slots in the order each mode reads them, so a new use must follow that order. Each
 * branch returns Unit.
 */
package com.telrelin.toolbox.compose

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

// One callback class shared by several call sites; [mode] selects which one runs.
class ModeClickListener private constructor(val mode: Int, val first: Any?, val second: Any?, val third: Any?) : (Any?) -> Any? {

    constructor(searchCallback: (Any?) -> Any?, query: MutableState<*>, results: MutableState<*>) :
        this(1, searchCallback, query, results)

    /**
     * Mode 3 keeps the context in first, the name in second and the handler in third.
     */
    constructor(resultHandler: LoadResultHandler, context: Context, displayName: String) :
        this(3, context, displayName, resultHandler)

    /**
     * The parameters come as first, third, second, so the call order differs from the slot order.
     */
    constructor(first: Any?, third: Any?, second: Any?, mode: Int) : this(mode, first, second, third)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Closes the dialog state and saves the id under "theme" in the "config"
                // preferences with an asynchronous apply. It then recreates the activity when one
                // is given.
                val themeId = p1 as Int
                (second as MutableState<Boolean>).value = false
                (first as Context).getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                    .putInt("theme", themeId).apply()
                (third as Activity?)?.recreate()
                return Unit
            }
            1 -> {
                val lazyColumn = p1 as LazyListScope

                val queryState = second as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val searchCallback = first as (Any?) -> Any?
                lazyColumn.item {
                    ComposeScreens.SearchInputBar(queryState, searchCallback)
                }

                // Each section adds a header and a result list. A section missing from the results
                // map shows an empty list.
                for (i in sections) {
                    val list = (third as MutableState<Map<String, List<Any?>>>).value[i.name] ?: emptyList()
                    lazyColumn.item { ComposeScreens.SectionHeader(i) }
                    lazyColumn.item { ComposeScreens.SearchResultList(list, searchCallback) }
                }

                return Unit
            }
            2 -> {
                val lazyRow = p1 as LazyListScope

                val songs = first as List<MusicRankItem>
                @Suppress("UNCHECKED_CAST")
                val autoHideDialog = third as (Any?) -> Any?
                val state = second as MutableState<Any?>
                for (song in songs) {
                    lazyRow.item { ComposeScreens.SongSectionItem(song, autoHideDialog, state) }
                }

                return Unit
            }
            3 -> {
                val realId = p1 as String
                val resultHandler = third as LoadResultHandler
                val displayName = second as String
                val activity = first as Context
                UiTaskRunner.fetch(realId, SubmitHeadAction(realId, resultHandler, activity, displayName))
                return Unit
            }
            else -> {
                val songs = p1 as List<Any?>
                val context = first as ComposeCallback
                val a = third as kotlin.jvm.internal.Ref.ObjectRef<*>
                val allList = second as kotlin.jvm.internal.Ref.ObjectRef<*>
                MusicApiClient.post(androidx.compose.material3.internal.E_2(context, a, allList, songs, 3))
                return Unit
            }
        }
    }
}
