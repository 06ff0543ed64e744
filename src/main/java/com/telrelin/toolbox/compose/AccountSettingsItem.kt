/*
 * Renders the account settings group as a lazy list item: it builds two entries, password change
 * and logout, each with an icon and a click handler, and hands both to ComposeScreens.SignInSheet.
 * Both handlers live in the composer's remembered slots, each inside its own replaceable group, so
 * recompositions reuse them. Only the logout handler is rebuilt when the context changes. The
 * logout icon is built once by buildLogoutIcon and then shared through a static field.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.telrelin.toolbox.ReqChanged

/**
 * Account settings group with the change-password and logout entries.
 */
class AccountSettingsItem(
    val context: Context,
    val loggedIn: MutableState<Boolean>,
    val userState: MutableState<UserInfo>,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listItemScope: Any?, composer: Any?, stableCode: Any?): Any? {
        val itemScope = listItemScope as LazyItemScope
        val composerObj = composer as Composer
        // The change flags decide skipping. With 16 (0x10 set, 0x01 clear) and a skipping
        // composer, the whole body is skipped; with 17 or 0, the entries are rebuilt.
        if (((stableCode as Number).toInt() and 0x11) == 16 && composerObj.skipping) {
            composerObj.skipToGroupEnd()
        } else {
            androidx.compose.foundation.layout.X_2.a(
                composerObj,
                androidx.compose.foundation.layout.s0_2.e(Modifier, 4f),
            )
            val passwordIcon = Z.P0_2.a()
            composerObj.startReplaceableGroup(898662035)
            // rememberedValue returns Composer.Empty on the first composition, so the password
            // handler is created once and then reused. It is not keyed on loggedIn, so a later
            // item built with another state object keeps the first handler.
            var passwordRemembered = composerObj.rememberedValue()
            val empty = Composer.Empty
            if (passwordRemembered === empty) {
                passwordRemembered = ReqChanged(11, loggedIn)
                composerObj.updateRememberedValue(passwordRemembered)
            }
            val onChangePassword = passwordRemembered as () -> Any?
            composerObj.endReplaceableGroup()
            val passwordEntry = SettingsEntry("修改密码", passwordIcon, onChangePassword)
            // The icon is read from a static field and built only while that field is null, so
            // every later composition shares one ImageVector.
            val logoutIcon = Z.R0_2.a
                ?: buildLogoutIcon().also { Z.R0_2.a = it }
            composerObj.startReplaceableGroup(898665218)
            val context = this.context
            // changed(context) runs on every pass, so the logout ActionClick (action 0: clear
            // preferences, reset userState) is rebuilt whenever a different context arrives.
            val contextChanged = composerObj.changed(context)
            var logoutRemembered = composerObj.rememberedValue()
            if (contextChanged || logoutRemembered === empty) {
                logoutRemembered = ActionClick(0, context, userState as MutableState<Any?>)
                composerObj.updateRememberedValue(logoutRemembered)
            }
            // Array order is display order: password change first, logout second. The two-slot
            // array is spread into a list for SignInSheet.
            val entries = arrayOfNulls<SettingsEntry>(2)
            entries[0] = passwordEntry
            val onLogout = logoutRemembered as () -> Any?
            composerObj.endReplaceableGroup()
            entries[1] = SettingsEntry("退出登录", logoutIcon, onLogout)
            ComposeScreens.SignInSheet(listOf(*entries), composerObj, 0)
        }
        return Unit
    }

    /** Builds the filled logout vector icon. */
    private fun buildLogoutIcon(): ImageVector {
        // A 24 by 24 dp size with a 24-unit viewport means the path coordinates below map one unit
        // per dp.
        val vectorBuilder = ImageVector.Builder(
            name = "Filled.Logout",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        )
        val defaultFillType = androidx.compose.ui.graphics.vector.l_2.a
        val fill = androidx.compose.ui.graphics.T_2(androidx.compose.ui.graphics.r_2.b)
        val pathBuilder = B.c_2.e(17.0f, 7.0f, -1.41f, 1.41f)
        pathBuilder.g(18.17f, 11.0f)
        pathBuilder.e(8.0f)
        pathBuilder.m(2.0f)
        pathBuilder.f(10.17f)
        pathBuilder.h(-2.58f, 2.58f)
        pathBuilder.g(17.0f, 17.0f)
        pathBuilder.h(5.0f, -5.0f)
        pathBuilder.b()
        pathBuilder.i(4.0f, 5.0f)
        pathBuilder.f(8.0f)
        pathBuilder.l(3.0f)
        pathBuilder.e(4.0f)
        pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        pathBuilder.m(14.0f)
        pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        pathBuilder.f(8.0f)
        pathBuilder.m(-2.0f)
        pathBuilder.e(4.0f)
        pathBuilder.l(5.0f)
        pathBuilder.b()
        // The outline is added as a single path with NonZero fill and the fill built above;
        // build() then turns the builder into the ImageVector that the caller caches.
        vectorBuilder.addPath(
            pathData = pathBuilder.a,
            pathFillType = PathFillType.NonZero,
            fill = fill,
        )
        return vectorBuilder.build()
    }
}
