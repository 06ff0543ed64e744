/*
 * Builds content for two parts of a screen from one function class whose single invoke casts its
 * untyped argument to the scope the chosen mode needs. The private constructor stores everything
 * in shared untyped fields. Each public constructor fixes the mode and decides what each field
 * really holds, so the field names do not describe their contents in every mode. invoke then casts
 * the fields back to the types that constructor put there.
 */
package com.telrelin.toolbox.compose

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.telrelin.toolbox.bean.AppConfigBean

// Mode 0 fills the settings LazyColumn; mode 1 registers the screen's lifecycle observer.
class ScreenContentLambda private constructor(
    private val mode: Int,
    private val context: Context,
    private val selectedState: MutableState<Int>,
    private val loadingState: MutableState<Boolean>,
    private val endState: MutableState<Boolean>,
    private val onCheckUpdate: Any?,
    private val titleState: Any?,
    private val onAction: Any?,
    private val playlistsState: MutableState<*>,
    private val listState: MutableState<*>,
    private val lifecycleOwner: Any?,
    private val activity: Any?,
    private val title: Any?
) : (Any) -> Any {

    /**
     * In mode 0 the bean goes into titleState, and the menu, items and account states go into
     * lifecycleOwner, activity and title.
     */
    constructor(
        context: Context,
        selectedState: MutableState<Int>,
        loadingState: MutableState<Boolean>,
        endState: MutableState<Boolean>,
        onCheckUpdate: () -> Unit,
        bean: AppConfigBean,
        onAction: (AppConfigBean) -> Unit,
        playlistsState: MutableState<*>,
        listState: MutableState<*>,
        menuState: MutableState<*>,
        itemsState: MutableState<*>,
        accountState: MutableState<*>
    ) : this(
        0, context, selectedState, loadingState, endState, onCheckUpdate, bean, onAction,
        playlistsState, listState, menuState, itemsState, accountState
    )

    /**
     * In mode 1 the three texts go into onCheckUpdate, titleState and onAction.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        activity: Activity,
        selectedState: MutableState<Int>,
        title: String,
        context: Context,
        firstText: String,
        secondText: String,
        thirdText: String,
        loadingState: MutableState<Boolean>,
        endState: MutableState<Boolean>,
        playlistsState: MutableState<*>,
        listState: MutableState<*>
    ) : this(
        1, context, selectedState, loadingState, endState, firstText, secondText, thirdText,
        playlistsState, listState, lifecycleOwner, activity, title
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any): Any {
        return when (mode) {
            0 -> {
                // The argument must be a LazyListScope here; any other scope makes this cast
                // throw.
                val lazyScope = scope as LazyListScope
                // The four items are added in this order, which is their order in the list.
                lazyScope.item { MovieHomeSectionContent(context, selectedState, loadingState, endState) }
                val menuState = lifecycleOwner as MutableState<*>
                val checkUpdate = onCheckUpdate as () -> Unit
                val configBean = titleState as AppConfigBean
                val actionCallback = onAction as (AppConfigBean) -> Unit
                lazyScope.item {
                    SettingsMenuContent(checkUpdate, context, configBean, actionCallback, playlistsState, listState, menuState)
                }
                val itemsState = activity as MutableState<*>
                lazyScope.item { SettingsMenuItems(context, itemsState) }
                val accountState = title as MutableState<*>
                lazyScope.item { AccountSettingsItem(context, accountState, selectedState) }
                Unit
            }

            else -> {
                // In this mode the argument must be a DisposableEffectScope, and lifecycleOwner
                // and activity must hold the types the second constructor stored.
                val effectScope = scope as DisposableEffectScope
                val observer = ScreenLifecycleObserver(
                    activity as Activity,
                    selectedState,
                    title as String,
                    context,
                    onCheckUpdate as String,
                    titleState as String,
                    onAction as String,
                    loadingState,
                    endState,
                    playlistsState,
                    listState
                )
                val owner = lifecycleOwner as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // Removing the observer when the effect leaves composition pairs with the
                // addObserver call above. The returned disposal result is what invoke yields in
                // this mode.
                effectScope.onDispose { owner.lifecycle.removeObserver(observer) }
            }
        }
    }
}
