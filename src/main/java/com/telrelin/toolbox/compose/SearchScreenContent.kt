/*
 * Emits the home body for one pass. When showSearch is true it emits only the search bar, wired to
 * a close action. Otherwise it emits a full-size column holding a top bar, a 4-unit spacer and a
 * content box with the animated tab page and the tab bar. The constructor's state holders are read
 * for display and also captured whole by the action lambdas and the tab page content. Every layout
 * node repeats one emit sequence. Each action lambda is built only when the value read back from
 * composer.g() is the empty marker, and the download action is also rebuilt when
 * composer.l(context) is true.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.telrelin.toolbox.StateResetAction
import com.telrelin.toolbox.activity.PlaybackStateAction
import com.telrelin.toolbox.activity.StateSetterFunction
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Download

// Home body: the search page while searching, otherwise the top bar, the tab content and the tab bar.
class SearchScreenContent(
    @JvmField val modifier: androidx.compose.ui.i_2,
    @JvmField val showSearchState: androidx.compose.runtime.i0_2<Boolean>,
    @JvmField val keywordState: androidx.compose.runtime.i0_2<String>,
    @JvmField val context: Context,
    @JvmField val noticeVisibleState: androidx.compose.runtime.i0_2<Boolean>,
    @JvmField val selectedTabState: androidx.compose.runtime.i0_2<TabContent>
) : Function3<Boolean, androidx.compose.runtime.i_2, Int, Unit> {
    /**
     * invoke is the Function3 entry point: showSearch picks the branch and changed carries the
     * caller's bit mask. The suppression covers the five casts of read-back values from Any? to
     * function types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(showSearch: Boolean, composer: androidx.compose.runtime.i_2, changed: Int) {
        // When the bits worth 2 and 4 (mask 6) of changed are clear, they are filled from
        // composer.d(showSearch): 4 if it returns true, else 2. Example: changed = 16 gives 16 and
        // 6 = 0; if d returns false, dirty = 18; if it returns true, dirty = 20.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.d(showSearch)) 4 else 2) else changed
        // Nothing changed and the composer may skip: leave the group as it is
        if ((dirty and 0x13) == 18 && composer.t()) {
            composer.v()
        } else {
            // The marker is compared by identity (===) with each value read back for an action.
            // Only a match makes the code build a new action object; otherwise the read-back
            // object is cast and used as it is.
            val empty = androidx.compose.runtime.i_2.a_2.a
            if (showSearch) {
                // These two L calls pair with the two D calls below, inner pair first. The inner
                // pair brackets only the action lookup, so keep the lookup and its pair together
                // when editing.
                composer.L(-1993197373)
                composer.L(489894364)
                var closeSearch = composer.g()
                if (closeSearch === empty) {
                    // The action captures the showSearchState holder itself, not its current
                    // Boolean, so the one object built here stays tied to that holder on later
                    // passes.
                    closeSearch = StateResetAction(15, showSearchState)
                    composer.E(closeSearch)
                }
                val onCloseSearch = closeSearch as () -> Unit
                composer.D()
                // The bar receives the keyword string read at this moment, not the keywordState
                // holder.
                HomeScreenKt2.SearchBarWithWidth(6, onCloseSearch, composer, keywordState.value)
                composer.D()
            } else {
                // This L pairs with the final D at the very end of the branch, which comes after
                // the column's last J call.
                composer.L(-1992910871)
                val fillMaxSize = androidx.compose.foundation.layout.s0_2.c
                val columnBase = modifier.a0(fillMaxSize)
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                    androidx.compose.foundation.layout.b_2.c,
                    androidx.compose.ui.c_2.a_2.m, composer, 0
                )
                // Every layout node in this branch repeats one sequence. First composer.F() and
                // composer.z() are read and the modifier goes through h.c. Next composer.u() is
                // checked and composer.s() is called. Then composer.M(nodeFactory) runs when
                // composer.n() is true, or composer.A() otherwise. After that come the Q0_2.d
                // calls for policy and locals, the guarded hash step, and the Q0_2.d call for the
                // modifier. All eight nodes keep this exact order, and each s() has a matching J()
                // after the node's children.
                val columnHash = composer.F()
                val columnLocals = composer.z()
                val columnModifier = androidx.compose.ui.h.c(composer, columnBase)
                // nodeFactory and the four setters fetched just below are read once and reused by
                // all eight nodes of this branch.
                val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, columnPolicy)
                val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                androidx.compose.runtime.Q0_2.d(setLocals, composer, columnLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // The hash step runs when composer.n() is true, or when the value read back from
                // composer.g() differs from the hash read at the start of this node. Every node
                // below repeats the same guard with its own hash.
                if (composer.n() || composer.g() != columnHash) {
                    C5.b_2.j(columnHash, composer, columnHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                androidx.compose.runtime.Q0_2.d(setModifier, composer, columnModifier)

                // Top bar: search box, notice button and download button
                val emptyModifier = androidx.compose.ui.i_2.a_2.p
                val topBarBase = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.s0_2.a)
                // The same barHeight of 44 sizes the top bar's height, the search box's height and
                // both round buttons, so changing it resizes all four together.
                val barHeight = 44f
                val topBarSized = androidx.compose.foundation.layout.s0_2.e(topBarBase, barHeight)
                // barPadding is passed with 0.0f here for the top bar, and again around the search
                // box's icon and hint further down.
                val barPadding = 12f
                val topBarModifier = androidx.compose.foundation.layout.g0_2.i(topBarSized, barPadding, 0.0f, 2)
                val centerVertically = androidx.compose.ui.c_2.a_2.k
                val arrangementStart = androidx.compose.foundation.layout.b_2.a
                val topBarPolicy = androidx.compose.foundation.layout.n0_2.a(arrangementStart, centerVertically, composer, 48)
                val topBarHash = composer.F()
                val topBarLocals = composer.z()
                val topBarMaterialized = androidx.compose.ui.h.c(composer, topBarModifier)
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, topBarPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, topBarLocals)
                if (composer.n() || composer.g() != topBarHash) {
                    C5.b_2.j(topBarHash, composer, topBarHash, setKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, topBarMaterialized)
                val colorScheme = androidx.compose.material3.p0_2.a
                // The colour is read once and reused as the background of the search box and of
                // both buttons.
                val surfaceColor = (composer.w(colorScheme) as androidx.compose.material3.n0_2).F
                if (!(1.0f > 0.0)) {
                    V.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight element is built with fill set to true, so in this row the search box
                // shares the width left by its fixed-size siblings: two 44-unit buttons and two
                // 8-unit gaps. Its height is still barHeight, and the result is then clipped with
                // W.g_2.a(22).
                val searchBoxClipped = B0.z_2.p(
                    androidx.compose.foundation.layout.s0_2.e(
                        LayoutWeightElement(b7.g_2.P(1.0f, Float.MAX_VALUE), true), barHeight
                    ), W.g_2.a(22)
                )
                val rectangle = androidx.compose.ui.graphics.L_2.a
                val searchBoxBackground = androidx.compose.foundation.k_2.b(searchBoxClipped, surfaceColor, rectangle)
                // The search box's action is made from M5_2(14, showSearchState) and is built only
                // on the empty marker, like the close action in the search branch.
                composer.L(-703904007)
                var openSearch = composer.g()
                if (openSearch === empty) {
                    openSearch = androidx.compose.material3.M5_2(14, showSearchState)
                    composer.E(openSearch)
                }
                val onOpenSearch = openSearch as () -> Unit
                composer.D()
                val searchBoxModifier = androidx.compose.foundation.layout.g0_2.i(
                    androidx.compose.foundation.C_2.c(searchBoxBackground, false, null, onOpenSearch, 7),
                    barPadding, 0.0f, 2
                )
                val searchBoxPolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.d, false)
                val searchBoxHash = composer.F()
                val searchBoxLocals = composer.z()
                val searchBoxMaterialized = androidx.compose.ui.h.c(composer, searchBoxModifier)
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, searchBoxPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, searchBoxLocals)
                if (composer.n() || composer.g() != searchBoxHash) {
                    C5.b_2.j(searchBoxHash, composer, searchBoxHash, setKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, searchBoxMaterialized)
                // Inside the search box, a second row holds the icon, an 8-unit spacer and the
                // hint text, all laid out with the empty modifier.
                val searchRowPolicy = androidx.compose.foundation.layout.n0_2.a(arrangementStart, centerVertically, composer, 48)
                val searchRowHash = composer.F()
                val searchRowLocals = composer.z()
                val searchRowMaterialized = androidx.compose.ui.h.c(composer, emptyModifier)
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, searchRowPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, searchRowLocals)
                if (composer.n() || composer.g() != searchRowHash) {
                    C5.b_2.j(searchRowHash, composer, searchRowHash, setKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, searchRowMaterialized)
                val searchIcon = Icons.Filled.Search
                val searchIconTint = (composer.w(colorScheme) as androidx.compose.material3.n0_2).s
                // The search icon is sized at 20 units, while the icons of the two buttons below
                // use iconSize, which is 24.
                androidx.compose.material3.f1_2.a(
                    searchIcon, "搜索", androidx.compose.foundation.layout.s0_2.l(emptyModifier, 20f),
                    searchIconTint, composer, 432, 0
                )
                val gap = 8f
                androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(emptyModifier, gap))
                val hintStyle = (composer.w(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).k
                // The hint is fixed text styled by hintStyle. It is not bound to keywordState, so
                // a typed keyword does not appear here.
                androidx.compose.material3.G5_2.b(
                    "搜索影视", null,
                    (composer.w(colorScheme) as androidx.compose.material3.n0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, hintStyle, composer, 6, 0, 131066
                )
                // These two J() calls pair with the s() of the search row and then of the search
                // box, in reverse order of opening.
                composer.J()
                composer.J()
                // This gap separates the search box from the notice button. A second gap follows
                // the notice button, so both buttons sit 8 units apart.
                androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(emptyModifier, gap))
                val noticeButtonSized = androidx.compose.foundation.layout.s0_2.l(emptyModifier, barHeight)
                val circle = W.g_2.a
                val noticeButtonBackground = androidx.compose.foundation.k_2.b(B0.z_2.p(noticeButtonSized, circle), surfaceColor, rectangle)
                composer.L(-703867239)
                // The notice action captures the noticeVisibleState holder through
                // PlaybackStateAction(4, ...) and is built only on the empty marker.
                var showNotice = composer.g()
                if (showNotice === empty) {
                    showNotice = PlaybackStateAction(4, noticeVisibleState)
                    composer.E(showNotice)
                }
                val onShowNotice = showNotice as () -> Unit
                composer.D()
                val noticeButtonModifier = androidx.compose.foundation.C_2.c(noticeButtonBackground, false, null, onShowNotice, 7)
                val center = androidx.compose.ui.c_2.a_2.e
                val noticeButtonPolicy = androidx.compose.foundation.layout.h.d(center, false)
                val noticeButtonHash = composer.F()
                val noticeButtonLocals = composer.z()
                val noticeButtonMaterialized = androidx.compose.ui.h.c(composer, noticeButtonModifier)
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, noticeButtonPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, noticeButtonLocals)
                if (composer.n() || composer.g() != noticeButtonHash) {
                    C5.b_2.j(noticeButtonHash, composer, noticeButtonHash, setKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, noticeButtonMaterialized)
                val noticeIcon = Z.a1_2.a()
                val noticeIconTint = (composer.w(colorScheme) as androidx.compose.material3.n0_2).s
                val iconSize = 24f
                androidx.compose.material3.f1_2.a(
                    noticeIcon, "公告", androidx.compose.foundation.layout.s0_2.l(emptyModifier, iconSize),
                    noticeIconTint, composer, 432, 0
                )
                // This J() pairs with the notice button's s(); the icon is the button's only
                // child.
                composer.J()
                androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(emptyModifier, gap))
                val downloadButtonBackground = androidx.compose.foundation.k_2.b(
                    B0.z_2.p(androidx.compose.foundation.layout.s0_2.l(emptyModifier, barHeight), circle), surfaceColor, rectangle
                )
                composer.L(-703845832)
                // The other actions capture state holders and are built once. This one captures
                // context, so it is also rebuilt whenever composer.l(context) returns true, and a
                // different Context yields a fresh ActivityLauncher(context, 2).
                val contextChanged = composer.l(context)
                var openDownloads = composer.g()
                if (contextChanged || openDownloads === empty) {
                    openDownloads = ActivityLauncher(context, 2)
                    composer.E(openDownloads)
                }
                val onOpenDownloads = openDownloads as () -> Unit
                composer.D()
                val downloadButtonModifier = androidx.compose.foundation.C_2.c(downloadButtonBackground, false, null, onOpenDownloads, 7)
                val downloadButtonPolicy = androidx.compose.foundation.layout.h.d(center, false)
                val downloadButtonHash = composer.F()
                val downloadButtonLocals = composer.z()
                val downloadButtonMaterialized = androidx.compose.ui.h.c(composer, downloadButtonModifier)
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, downloadButtonPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, downloadButtonLocals)
                if (composer.n() || composer.g() != downloadButtonHash) {
                    C5.b_2.j(downloadButtonHash, composer, downloadButtonHash, setKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, downloadButtonMaterialized)
                val downloadIcon = Icons.Filled.Download
                val downloadIconTint = (composer.w(colorScheme) as androidx.compose.material3.n0_2).s
                androidx.compose.material3.f1_2.a(
                    downloadIcon, "下载管理",
                    androidx.compose.foundation.layout.s0_2.l(emptyModifier, iconSize), downloadIconTint, composer, 432, 0
                )
                // These two J() calls pair with the s() of the download button and then of the
                // top-bar row.
                composer.J()
                composer.J()
                // A 4-unit spacer separates the top bar from the content box inside the outer
                // column.
                androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(emptyModifier, 4f))

                // Content area: animated tab page with the tab bar on top of it
                val topStart = androidx.compose.ui.c_2.a_2.a
                // The content box uses the same fillMaxSize modifier as the outer column. It gets
                // two children in order: the page box first, then the tab bar.
                val contentBoxPolicy = androidx.compose.foundation.layout.h.d(topStart, false)
                val contentBoxHash = composer.F()
                val contentBoxLocals = composer.z()
                val contentBoxMaterialized = androidx.compose.ui.h.c(composer, fillMaxSize)
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, contentBoxPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, contentBoxLocals)
                if (composer.n() || composer.g() != contentBoxHash) {
                    C5.b_2.j(contentBoxHash, composer, contentBoxHash, setKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, contentBoxMaterialized)
                // boxScope is used only to align the tab bar within the content box.
                val boxScope = androidx.compose.foundation.layout.k_2.a
                val pageBoxPolicy = androidx.compose.foundation.layout.h.d(topStart, false)
                val pageBoxHash = composer.F()
                val pageBoxLocals = composer.z()
                val pageBoxMaterialized = androidx.compose.ui.h.c(composer, fillMaxSize)
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                }
                composer.s()
                if (composer.n()) {
                    composer.M(nodeFactory)
                } else {
                    composer.A()
                }
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, pageBoxPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, pageBoxLocals)
                if (composer.n() || composer.g() != pageBoxHash) {
                    C5.b_2.j(pageBoxHash, composer, pageBoxHash, setKeyHash)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, pageBoxMaterialized)
                // The animation is driven by selectedTabState.value and labelled tabContent, with
                // n_2.d(220, 6, null) as its spec. Its page lambda is built on every pass from
                // ElevatedComposable, which receives the keywordState and showSearchState holders.
                androidx.compose.animation.m_2.b(
                    selectedTabState.value, null,
                    androidx.compose.animation.core.n_2.d(220, 6, null), "tabContent",
                    j0.d_2.b(-533240115, ElevatedComposable(keywordState, showSearchState), composer), composer, 28032, 2
                )
                // This J() pairs with the page box, so the tab bar that follows is emitted as a
                // sibling of the page rather than inside it.
                composer.J()
                // The tab bar receives the selected tab value directly. Its action is built once
                // from StateSetterFunction(1, selectedTabState) and is cast to take a TabContent.
                val currentTab = selectedTabState.value
                composer.L(-703793804)
                var selectTab = composer.g()
                if (selectTab === empty) {
                    selectTab = StateSetterFunction(1, selectedTabState)
                    composer.E(selectTab)
                }
                val onSelectTab = selectTab as (TabContent) -> Unit
                composer.D()
                // The tab bar is emitted last among the content box's children. It is placed
                // through boxScope.b with the c_2.a_2.h alignment on the empty modifier.
                HomeScreenKt2.BottomTabBar(
                    currentTab, onSelectTab, 0.0f,
                    boxScope.b(emptyModifier, androidx.compose.ui.c_2.a_2.h), composer, 48
                )
                // These two J() calls pair with the content box and then the outer column. The D()
                // after them pairs with the L that opened this branch.
                composer.J()
                composer.J()
                composer.D()
            }
        }
    }
}
