/*
 * Prepares the callbacks for one song row and hands them to MusicItem, along with whether menuFor
 * currently holds this song. Four callbacks are cached on the composer. The menu toggle and the
 * delete callback are keyed on the music object, the dismiss callback is built once, and the
 * convert callback is keyed on context and the index bits. The convert callback captures the index
 * rather than the song, so it refers to a list position.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.i_2
import com.telrelin.music.bean.CommonMusic
import menucallbacks.MenuDismissAction
import songcallbacks.DeleteAction

/**
 * 歌曲列表 LazyColumn 的 itemContent，为每首歌准备菜单、转换与删除回调。
 */
class SongItemContent2(
        private val items: List<CommonMusic>,
        private val context: Context,
        private val menuFor: i0_2<CommonMusic?>,
        private val songs: i0_2<MutableList<CommonMusic>>,
        private val deleteFor: i0_2<CommonMusic?>
) : kotlin.jvm.internal.Lambda<Unit>(4), Function4<c_2, Int, i_2, Int, Unit> {
    override fun invoke(
            scope: c_2,
            index: Int,
            composer: i_2,
            changed: Int
    ) {
        var dirty = changed

        // Bits 0x6 get 4 or 2 from composer.K(scope), and bits 0x30 get 32 or 16 from
        // composer.i(index), but only where changed left them clear.
        if ((changed and 6) == 0) dirty = (if (composer.K(scope)) 4 else 2) or changed

        if ((changed and 0x30) == 0) dirty = dirty or if (composer.i(index)) 32 else 16

        // The body is skipped only when composer.C says so. Its second argument is false when
        // dirty & 0x93 equals 146.
        if (composer.C(dirty and 1, (dirty and 0x93) != 146)) {
            val music = items[index]
            composer.L(998680734)
            // 按对象相等判断菜单是否属于这首歌
            val isMenuOpen = menuFor.value == music
            composer.L(1694787149)
            val musicChanged = composer.l(music)
            var toggleMenu = composer.g()
            val empty = androidx.compose.runtime.i_2.a_2.a
            if (musicChanged || toggleMenu === empty) {
                // This is rebuilt when music changes, so it always captures the current song
                // together with menuFor.
                toggleMenu = MenuToggleAction(2, music, menuFor)
                composer.E(toggleMenu)
            }
            val onMenu = toggleMenu as () -> Unit
            composer.D()
            composer.L(1694790030)
            var dismissMenu = composer.g()
            // This is built once, because it captures only menuFor and no per-song value.
            if (dismissMenu === empty) {
                dismissMenu = MenuDismissAction(6, menuFor)
                composer.E(dismissMenu)
            }
            val onDismiss = dismissMenu as () -> Unit
            composer.D()
            composer.L(1694792122)
            // context 或 index 变化时重建转换回调
            val convertChanged = composer.l(context) or
                    // The trace over the index bits works as follows. If bit 0x20 is set, the
                    // check reports a change. If dirty & 0x70 is 0x10, it reports none, and
                    // composer.i(index) is not called. If bit 0x40 is set without 0x20, the result
                    // is whatever composer.i(index) returns.
                    !((((dirty and 0x70) xor 0x30) <= 32 || !composer.i(index)) && (dirty and 0x30) != 32)
            var convert = composer.g()
            if (convertChanged || convert === empty) {
                convert = ConvertAndSubmitMusic(index, context, songs)
                composer.E(convert)
            }
            val onConvert = convert as () -> Unit
            composer.D()
            composer.L(1694805264)
            val deleteChanged = composer.l(music)
            var delete = composer.g()
            if (deleteChanged || delete === empty) {
                delete = DeleteAction(6, music, deleteFor)
                composer.E(delete)
            }
            val onDelete = delete as () -> Unit
            composer.D()
            // The row receives the open flag and the four callbacks, with 0xC00 passed as its
            // flags.
            MusicItem(music, isMenuOpen, onMenu, onDismiss, onConvert, onDelete, composer, 0xC00)
            // Matches the L(998680734) opened at the start of the item.
            composer.D()
        } else composer.v()
    }
}
