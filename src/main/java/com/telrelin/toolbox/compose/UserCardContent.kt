/*
 * Draws a user card in one of two layouts, chosen by the loggedIn flag of userState. The logged-in
 * layout is a clickable padded column. It holds a row with a circular avatar, a weighted
 * name/account column and a reset button, followed by a LevelCard fed from contentState. The
 * logged-out layout shows a fixed icon and title, then a row of two rounded buttons whose click
 * handlers are built from context. Every layout node follows the same order: the u() null check,
 * then s(), then M or A, then the policy, locals, key and modifier setters, with a matching J()
 * once its children are emitted. The three state holders are read through .value during invoke, so
 * each pass uses their current values.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import com.telrelin.toolbox.StateResetAction

/**
 * Three-argument callable that emits the card. context feeds the click handlers; userState
 * supplies loggedIn, avatar, nickname and account. loggedInState is only handed to the reset
 * action; contentState goes to LevelCard.
 */
class UserCardContent(
    val context: Context,
    val userState: androidx.compose.runtime.i0_2<UserInfoState>,
    val loggedInState: androidx.compose.runtime.i0_2<Boolean>,
    val contentState: androidx.compose.runtime.i0_2<LevelInfoState>
) : V6.q_2 {
    /**
     * p1 is never read. p2 must be the composer and p3 a Number of flags; any other types fail at
     * the casts below.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.i_2
        val int = (p3 as Number).toInt()
        // The mask keeps bits 0x10 and 0x01, so the test holds only when 0x10 is set and 0x01 is
        // clear: 16 and 18 pass, while 17 and 0 do not. When it holds and composer.t() is true,
        // only composer.v() runs and nothing is emitted.
        if ((int and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            // The layout choice reads userState, not loggedInState, so changing loggedInState
            // alone does not switch the branch here.
            val loggedIn = userState.value.loggedIn
            val center = androidx.compose.ui.c_2.a_2.e
            val centerVertically = androidx.compose.ui.c_2.a_2.k
            val start = androidx.compose.ui.c_2.a_2.m
            // Used only as an identity marker: a value from composer.g() that is === empty means
            // no handler is stored yet.
            val empty = androidx.compose.runtime.i_2.a_2.a
            val rectangleShape = androidx.compose.ui.graphics.L_2.a
            val modifier = androidx.compose.ui.i_2.a_2.p
            if (loggedIn) {
                // Logged in: avatar, nickname and account, then the level card
                composer.L(-171249660)
                // The same 16f serves as the column padding and as the size of the two spacers
                // below.
                val padding = 16f
                val paddedModifier = androidx.compose.foundation.layout.g0_2.g(modifier, padding)
                composer.L(687216617)
                // The handler is rebuilt when composer.l(context) is true or nothing is stored
                // yet. Otherwise the stored ActivityLauncher is reused across passes.
                val contextChanged = composer.l(context)
                var onCardClick = composer.g()
                if (contextChanged || onCardClick === empty) {
                    onCardClick = ActivityLauncher(context, 0)
                    composer.E(onCardClick)
                }
                composer.D()
                // onCardClick is combined with paddedModifier, and the result becomes the outer
                // column's modifier, so the card click covers the whole padded column.
                val clickableModifier = androidx.compose.foundation.C_2.c(paddedModifier, false, null, onCardClick as V6.a_2, 7)
                val top = androidx.compose.foundation.layout.b_2.c
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(top, start, composer, 0)
                val columnKey = composer.F()
                val columnLocals = composer.z()
                val columnModifier = androidx.compose.ui.h.c(composer, clickableModifier)
                val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                // If composer.u() returns null, Q0_2.b() runs and a NullPointerException is
                // thrown. No node is emitted in that case, and the same guard repeats before every
                // node.
                if (composer.u() == null) {
                    androidx.compose.runtime.Q0_2.b()
                    throw NullPointerException()
                }
                composer.s()
                // composer.n() decides between M(constructor) and A() for this node. The setters
                // below run in both cases.
                if (composer.n()) {
                    composer.M(constructor)
                } else {
                    composer.A()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, columnPolicy)
                val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                androidx.compose.runtime.Q0_2.d(setLocals, composer, columnLocals)
                val setKey = androidx.compose.ui.node.g_2.a_2.g
                // The key setter runs only when n() is true or the value from g() differs from
                // columnKey, so an unchanged key is not written again.
                if (composer.n() || composer.g() != columnKey) {
                    C5.b_2.j(columnKey, composer, columnKey, setKey)
                }
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                androidx.compose.runtime.Q0_2.d(setModifier, composer, columnModifier)
                // The row's children (avatar box, spacer, text column and button) share one row,
                // aligned by centerVertically.
                val rowPolicy = androidx.compose.foundation.layout.n0_2.a(androidx.compose.foundation.layout.b_2.a,
                    centerVertically, composer, 48)
                val rowKey = composer.F()
                val rowLocals = composer.z()
                val rowModifier = androidx.compose.ui.h.c(composer, modifier)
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
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, rowPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, rowLocals)
                if (composer.n() || composer.g() != rowKey) {
                    C5.b_2.j(rowKey, composer, rowKey, setKey)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, rowModifier)
                // The avatar box is 56f, clipped to circleShape and filled with colour G from the
                // colour scheme; its children are placed by the center policy.
                val avatarSize = androidx.compose.foundation.layout.s0_2.l(modifier, 56f)
                val circleShape = W.g_2.a
                val clippedAvatar = B0.z_2.p(avatarSize, circleShape)
                val colorScheme = androidx.compose.material3.p0_2.a
                val avatarBackground = androidx.compose.foundation.k_2.b(clippedAvatar,
                    (composer.w(colorScheme) as androidx.compose.material3.n0_2).G, rectangleShape)
                val boxPolicy = androidx.compose.foundation.layout.h.d(center, false)
                val boxKey = composer.F()
                val boxLocals = composer.z()
                val boxModifier = androidx.compose.ui.h.c(composer, avatarBackground)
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
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, boxPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, boxLocals)
                if (composer.n() || composer.g() != boxKey) {
                    C5.b_2.j(boxKey, composer, boxKey, setKey)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, boxModifier)
                val avatar = userState.value.avatar
                // A null or "" avatar falls to the bundled icon; any other string, including one
                // with only spaces, goes to the image loader.
                if (!avatar.isNullOrEmpty()) {
                    composer.L(-495201422)
                    // The avatar is read again from userState.value instead of reusing the checked
                    // local.
                    val avatarUrl = userState.value.avatar
                    val crop = androidx.compose.ui.layout.i_2.a_2.a
                    coil.compose.q_2.a(avatarUrl, "头像", B0.z_2.p(androidx.compose.foundation.layout.s0_2.c, circleShape), crop,
                        composer, 1572912)
                    composer.D()
                } else {
                    composer.L(-494696401)
                    // The fallback icon is 40f inside the 56f box, so with center alignment it
                    // leaves an 8f margin on each side.
                    val painter = z0.b_2.a(2131230995, composer, 0)
                    val tint = (composer.w(colorScheme) as androidx.compose.material3.n0_2).s
                    androidx.compose.material3.f1_2.b(painter, "头像",
                        androidx.compose.foundation.layout.s0_2.l(modifier, 40f), tint, composer, 432, 0)
                    composer.D()
                }
                // This J() pairs with the avatar box's s(); the spacer and text column that follow
                // belong to the row.
                composer.J()
                androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifier, padding))
                if (!(1.0f > 0.0)) {
                    V.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1.0f with the second argument true makes the text column take the
                // row width left after the avatar, the spacer and the button. Long names are
                // therefore limited by this column, not pushed off the end of the row.
                val element = LayoutWeightElement(b7.g_2.P(1.0f, Float.MAX_VALUE), true)
                val textColumnPolicy = androidx.compose.foundation.layout.p_2.a(top, start, composer, 0)
                val textColumnKey = composer.F()
                val textColumnLocals = composer.z()
                val textColumnModifier = androidx.compose.ui.h.c(composer, element)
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
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, textColumnPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, textColumnLocals)
                if (composer.n() || composer.g() != textColumnKey) {
                    C5.b_2.j(textColumnKey, composer, textColumnKey, setKey)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, textColumnModifier)
                // The nickname is drawn in the title style, bold, in colour q; the account below
                // uses the body style and colour s.
                val nickname = userState.value.nickname
                val typography = androidx.compose.material3.b6_2.a
                val titleStyle = (composer.w(typography) as androidx.compose.material3.a6_2).h
                val bold = androidx.compose.ui.text.font.FontWeight.Bold
                androidx.compose.material3.G5_2.b(nickname, null, (composer.w(colorScheme) as androidx.compose.material3.n0_2).q, 0L, null,
                    bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 1572864, 24960, 110522)
                val account = userState.value.account
                val bodyStyle = (composer.w(typography) as androidx.compose.material3.a6_2).l
                androidx.compose.material3.G5_2.b(account, null, (composer.w(colorScheme) as androidx.compose.material3.n0_2).s, 0L, null,
                    null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 24960, 110586)
                // This J() pairs with the text column's s(); the reset button that follows sits in
                // the row.
                composer.J()
                composer.L(-229799278)
                // Unlike the context-based handlers, this one is checked only against the marker.
                // loggedInState is a val of this instance, so the stored StateResetAction is
                // reused on later passes.
                var onReset = composer.g()
                if (onReset === empty) {
                    onReset = StateResetAction(9, loggedInState)
                    composer.E(onReset)
                }
                composer.D()
                // Clicking runs StateResetAction(9, loggedInState). The button's content comes
                // from ComposableLambdas.downloadManagerContent.
                androidx.compose.material3.b1.a(onReset as V6.a_2, null, false, null, null, null,
                    ComposableLambdas.downloadManagerContent, composer, 1572870, 62)
                // This J() pairs with the row's s(). The spacer and LevelCard below go into the
                // outer column, under the row.
                composer.J()
                androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(modifier, padding))
                // contentState.value is read here on each pass, so LevelCard gets the value
                // current at this point.
                ComposeScreens.LevelCard(contentState.value, composer, 0)
                composer.J()
                // This D() pairs with L(-171249660), ending the logged-in group before invoke
                // returns.
                composer.D()
            } else {
                // Logged out: placeholder avatar, hint text and two action buttons
                composer.L(-167619653)
                val padding = 16f
                // Unlike the logged-in column, this padded modifier gets no click handler, so the
                // logged-out card itself does not respond to taps.
                val paddedModifier = androidx.compose.foundation.layout.g0_2.g(modifier, padding)
                val columnPolicy = androidx.compose.foundation.layout.p_2.a(androidx.compose.foundation.layout.b_2.c,
                    start, composer, 0)
                val columnKey = composer.F()
                val columnLocals = composer.z()
                val columnModifier = androidx.compose.ui.h.c(composer, paddedModifier)
                val constructor = androidx.compose.ui.node.g_2.a_2.b_4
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
                val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, columnPolicy)
                val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
                androidx.compose.runtime.Q0_2.d(setLocals, composer, columnLocals)
                val setKey = androidx.compose.ui.node.g_2.a_2.g
                if (composer.n() || composer.g() != columnKey) {
                    C5.b_2.j(columnKey, composer, columnKey, setKey)
                }
                val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                androidx.compose.runtime.Q0_2.d(setModifier, composer, columnModifier)
                val rowPolicy = androidx.compose.foundation.layout.n0_2.a(androidx.compose.foundation.layout.b_2.a,
                    centerVertically, composer, 48)
                val rowKey = composer.F()
                val rowLocals = composer.z()
                val rowModifier = androidx.compose.ui.h.c(composer, modifier)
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
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, rowPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, rowLocals)
                if (composer.n() || composer.g() != rowKey) {
                    C5.b_2.j(rowKey, composer, rowKey, setKey)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, rowModifier)
                // Same 56f circular avatar box as the logged-in branch, but it always shows the
                // bundled icon, since there is no avatar to load.
                val clippedAvatar = B0.z_2.p(androidx.compose.foundation.layout.s0_2.l(modifier, 56f), W.g_2.a)
                val colorScheme = androidx.compose.material3.p0_2.a
                val avatarBackground = androidx.compose.foundation.k_2.b(clippedAvatar,
                    (composer.w(colorScheme) as androidx.compose.material3.n0_2).G, rectangleShape)
                val boxPolicy = androidx.compose.foundation.layout.h.d(center, false)
                val boxKey = composer.F()
                val boxLocals = composer.z()
                val boxModifier = androidx.compose.ui.h.c(composer, avatarBackground)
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
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, boxPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, boxLocals)
                if (composer.n() || composer.g() != boxKey) {
                    C5.b_2.j(boxKey, composer, boxKey, setKey)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, boxModifier)
                // Uses the same drawable id and 40f size as the logged-in fallback, so both states
                // show an identical placeholder.
                val painter = z0.b_2.a(2131230995, composer, 0)
                val tint = (composer.w(colorScheme) as androidx.compose.material3.n0_2).s
                androidx.compose.material3.f1_2.b(painter, "头像", androidx.compose.foundation.layout.s0_2.l(modifier, 40f),
                    tint, composer, 432, 0)
                composer.J()
                androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifier, padding))
                val titleStyle = (composer.w(androidx.compose.material3.b6_2.a) as androidx.compose.material3.a6_2).h
                val bold = androidx.compose.ui.text.font.FontWeight.Bold
                // The title is a fixed string rather than user data, in the same bold title style
                // and colour q as the nickname.
                androidx.compose.material3.G5_2.b("尚未登录", null,
                    (composer.w(colorScheme) as androidx.compose.material3.n0_2).q, 0L, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002)
                // This J() pairs with the avatar row's s(). The spacer and button row below are
                // stacked under it in the column.
                composer.J()
                androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(modifier, padding))
                // The button row spaces its children 10f apart and aligns them with c_2.a_2.j
                // instead of the centerVertically used above.
                val buttonRowPolicy = androidx.compose.foundation.layout.n0_2.a(androidx.compose.foundation.layout.b_2.h(10f),
                    androidx.compose.ui.c_2.a_2.j, composer, 6)
                val buttonRowKey = composer.F()
                val buttonRowLocals = composer.z()
                val buttonRowModifier = androidx.compose.ui.h.c(composer, modifier)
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
                androidx.compose.runtime.Q0_2.d(setMeasurePolicy, composer, buttonRowPolicy)
                androidx.compose.runtime.Q0_2.d(setLocals, composer, buttonRowLocals)
                if (composer.n() || composer.g() != buttonRowKey) {
                    C5.b_2.j(buttonRowKey, composer, buttonRowKey, setKey)
                }
                androidx.compose.runtime.Q0_2.d(setModifier, composer, buttonRowModifier)
                composer.L(-229722839)
                // Each button handler is cached in its own group and rebuilt when
                // composer.l(context) is true or nothing is stored. Here, a new
                // coil.decode.p_2(context, 3) is built in that case.
                val contextChanged = composer.l(context)
                var onPrimaryClick = composer.g()
                if (contextChanged || onPrimaryClick === empty) {
                    onPrimaryClick = coil.decode.p_2(context, 3)
                    composer.E(onPrimaryClick)
                }
                composer.D()
                // Both buttons get the shape W.g_2.a(20f), so their corners match.
                val cornerRadius = 20f
                androidx.compose.material3.S_2.a(onPrimaryClick as V6.a_2, null, false, W.g_2.a(cornerRadius), null, null, null, null, null,
                    ComposableLambdas.primaryButtonContent, composer, 805306368, 502)
                composer.L(-229707831)
                // The second handler makes its own composer.l(context) call and has its own stored
                // value. It is rebuilt independently as coil.decode.q_2(context, 1).
                val contextChangedAgain = composer.l(context)
                var onSecondaryClick = composer.g()
                if (contextChangedAgain || onSecondaryClick === empty) {
                    onSecondaryClick = coil.decode.q_2(context, 1)
                    composer.E(onSecondaryClick)
                }
                composer.D()
                androidx.compose.material3.S_2.c(onSecondaryClick as V6.a_2, null, false, W.g_2.a(cornerRadius), null, null, null, null, null,
                    ComposableLambdas.secondaryButtonContent, composer, 805306368, 502)
                // The first J() pairs with the button row and the second with the outer column.
                // D() then pairs with L(-167619653).
                composer.J()
                composer.J()
                composer.D()
            }
        }
        // Both branches and the skip path end here, so invoke always returns Unit.
        return Unit
    }
}
