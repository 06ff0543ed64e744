/*
 * Builds two Compose playlist screens and a loader helper. MusicItem draws one song row with cover
 * art or a placeholder icon, title, artist, a button and five menu entries, and can add a
 * FavoritesDialog for that song. PlaylistDetail shows a header bar for one PlaylistEntity and then
 * a loading, list or empty state, plus a dialog while a song is selected. It keeps its songs,
 * loading, selected-song and refresh holders across passes and gives songs and loading to a loader
 * rebuilt per entity. loadPlaylistSongs queues a PlaylistSongsTask on PlaylistManager.executor
 * with a callback that holds the same two holders. Both composables follow one order: merge
 * $changed into dirty, skip or run the body, then store a restart object.
 */
@file:JvmName("PlaylistComposables2")

package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.velmetra.libs.tasks.PlaylistSongsTask
import com.telrelin.music.bean.CommonMusic
import com.telrelin.music.bean.PlaylistEntity
import com.telrelin.toolbox.activity.StateResetAction
import playlist.PlaylistManager
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

/**
 * Lays out one row. A Row holds a 48-unit art Box, a 12-unit spacer, a weighted text Column and a
 * Box with the button and menu content. A FavoritesDialog for this song follows the Row while the
 * remembered flag is true. Each parameter owns a 3-bit slot in $changed, in parameter order, with
 * item in bits 0 to 2.
 */
public fun MusicItem(
  item: CommonMusic,
  selected: Boolean,
  onClick: () -> Unit,
  onMenu: () -> Unit,
  onDelete: () -> Unit,
  onFavorite: () -> Unit,
  `$composer`: androidx.compose.runtime.i_2,
  `$changed`: Int,
) {
  val composer: androidx.compose.runtime.j_2 = `$composer`.q(-1946981914)
  // For each slot that $changed leaves at zero, the composer is asked and 4 or 2, shifted by 3
  // bits per slot, is ORed in. If every query returns false, dirty is 2+16+128+1024+8192+65536 =
  // 74898, the exact value tested below.
  var dirty: Int
  if ((`$changed` and 6) == 0) {
    dirty = (if (composer.l(item)) 4 else 2) or `$changed`
  } else {
    dirty = `$changed`
  }
  if ((`$changed` and 0x30) == 0) {
    dirty = dirty or if (composer.d(selected)) 32 else 16
  }
  if ((`$changed` and 0x180) == 0) {
    dirty = dirty or if (composer.l(onClick)) 256 else 128
  }
  if ((`$changed` and 0xc00) == 0) {
    dirty = dirty or if (composer.l(onMenu)) 2048 else 1024
  }
  if ((`$changed` and 0x6000) == 0) {
    dirty = dirty or if (composer.l(onDelete)) 16384 else 8192
  }
  if ((`$changed` and 0x30000) == 0) {
    dirty = dirty or if (composer.l(onFavorite)) 131072 else 65536
  }
  // Mask 0x12493 keeps bit 0 and the 2-valued bit of each of the six slots. The result equals
  // 74898 only when bit 0 is clear and all six of those bits are set. Only then, and only if
  // composer.t() is also true, does composer.v() replace the whole body.
  if ((dirty and 0x12493) == 74898 && composer.t()) {
    composer.v()
  } else {
    composer.L(1536642407)
    var value: Any? = composer.g()
    val empty = androidx.compose.runtime.i_2.a_2.a
    if (value === empty) {
      value = androidx.compose.runtime.k0_2.g(false)
      composer.E(value)
    }
    val menuExpanded = value as androidx.compose.runtime.i0_2<Boolean>
    composer.U(false)
    // The Android Context from the composition local goes to the menu actions and to the
    // FavoritesDialog.
    val context = composer.w(AndroidCompositionLocals_androidKt.b_4) as Context
    val modifierCompanion = androidx.compose.ui.i_2.a_2.p
    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.s0_2.a
    val f = 4f
    val rowPadding = androidx.compose.foundation.layout.g0_2.h(fillMaxWidth, 16f, f)
    val f_1 = 12f
    val rowClipped = B0.z_2.p(rowPadding, W.g_2.a(f_1))
    val colorSchemeLocal = androidx.compose.runtime.e1_2.let { androidx.compose.material3.p0_2.a }
    val surfaceColor: Long = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).F
    val rectangleShape = androidx.compose.ui.graphics.L_2.a
    val arg0 =
      androidx.compose.foundation.layout.g0_2.h(
        androidx.compose.foundation.C_2.d(
          androidx.compose.foundation.k_2.b(rowClipped, surfaceColor, rectangleShape),
          onFavorite,
          onDelete,
        ),
        f_1,
        8f,
      )
    val verticalAlignment = androidx.compose.ui.c_2.a_2.k
    val rowMeasurePolicy =
      androidx.compose.foundation.layout.n0_2.a(androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer, 48)
    // Each layout node here is emitted in the same order: read the key hash and local map,
    // materialize the modifier, open with s(), then call M(factory) if composer.R is set, else
    // A(). Next the measure policy, local map and modifier are applied through Q0_2.d. I.m_2.k
    // runs when R is set or the stored value differs from the key hash.
    val currentCompositeKeyHash: Int = composer.F()
    val currentLocalMap = composer.P()
    val materialized = androidx.compose.ui.h.c(composer, arg0)
    val factory = androidx.compose.ui.node.g_2.a_2.b_4
    composer.s()
    if (composer.R) {
      composer.M(factory)
    } else {
      composer.A()
    }
    val updater = androidx.compose.ui.node.g_2.a_2.f
    androidx.compose.runtime.Q0_2.d(updater, composer, rowMeasurePolicy)
    val updater_1 = androidx.compose.ui.node.g_2.a_2.e_4
    androidx.compose.runtime.Q0_2.d(updater_1, composer, currentLocalMap)
    val f_2 = androidx.compose.ui.node.g_2.a_2.g
    if (composer.R || composer.g() != currentCompositeKeyHash) {
      I.m_2.k(currentCompositeKeyHash, composer, currentCompositeKeyHash, f_2)
    }
    val updater_2 = androidx.compose.ui.node.g_2.a_2.d_4
    androidx.compose.runtime.Q0_2.d(updater_2, composer, materialized)
    // The art box is 48 square, clipped with radius-style value 10, and filled with the colour
    // scheme's G field. The image or icon inside is centred by the e alignment.
    val artSize = androidx.compose.foundation.layout.s0_2.l(modifierCompanion, 48f)
    val f_3 = 10f
    val arg0002 =
      androidx.compose.foundation.k_2.b(
        B0.z_2.p(artSize, W.g_2.a(f_3)),
        (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).G,
        rectangleShape,
      )
    val artMeasurePolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.e, false)
    val currentCompositeKeyHash_1: Int = composer.F()
    val currentLocalMap_1 = composer.P()
    val materialized_1 = androidx.compose.ui.h.c(composer, arg0002)
    composer.s()
    if (composer.R) {
      composer.M(factory)
    } else {
      composer.A()
    }
    androidx.compose.runtime.Q0_2.d(updater, composer, artMeasurePolicy)
    androidx.compose.runtime.Q0_2.d(updater_1, composer, currentLocalMap_1)
    if (composer.R || composer.g() != currentCompositeKeyHash_1) {
      I.m_2.k(currentCompositeKeyHash_1, composer, currentCompositeKeyHash_1, f_2)
    }
    androidx.compose.runtime.Q0_2.d(updater_2, composer, materialized_1)
    val pic: String? = item.pic
    // Cover art is requested only for a non-null, non-empty pic. An empty string falls back to the
    // same 28-unit PlayArrow icon as null.
    if (pic != null && pic.length != 0) {
      composer.L(1992536329)
      val crop = androidx.compose.ui.layout.i_2.a_2.a
      // The image takes the fill modifier clipped with the same value 10 as its box. item.title
      // goes in unchanged as its description, so a null title stays null here, unlike the label
      // text below.
      coil.compose.q_2.a(
        item.pic,
        item.title,
        B0.z_2.p(androidx.compose.foundation.layout.s0_2.c, W.g_2.a(f_3)),
        crop,
        composer,
        1572864,
      )
      composer.U(false)
    } else {
      composer.L(1992879437)
      val placeholderIcon = Icons.Filled.PlayArrow
      val secondary: Long = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).A
      androidx.compose.material3.f1_2.a(
        placeholderIcon,
        null,
        androidx.compose.foundation.layout.s0_2.l(modifierCompanion, 28f),
        secondary,
        composer,
        432,
        0,
      )
      composer.U(false)
    }
    composer.U(true)
    androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifierCompanion, f_1))
    if (!(1.0f > 0.0)) {
      V.a_2.a("invalid weight; must be greater than zero")
    }
    // Weight 1 with fill true gives the text column the width left after the art box, the spacer
    // and the menu box.
    val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
    val columnMeasurePolicy =
      androidx.compose.foundation.layout.p_2.a(
        androidx.compose.foundation.layout.b_2.c,
        androidx.compose.ui.c_2.a_2.m,
        composer,
        0,
      )
    val currentCompositeKeyHash_2: Int = composer.F()
    val currentLocalMap_2 = composer.P()
    val materialized_2 = androidx.compose.ui.h.c(composer, element)
    composer.s()
    if (composer.R) {
      composer.M(factory)
    } else {
      composer.A()
    }
    androidx.compose.runtime.Q0_2.d(updater, composer, columnMeasurePolicy)
    androidx.compose.runtime.Q0_2.d(updater_1, composer, currentLocalMap_2)
    if (composer.R || composer.g() != currentCompositeKeyHash_2) {
      I.m_2.k(currentCompositeKeyHash_2, composer, currentCompositeKeyHash_2, f_2)
    }
    androidx.compose.runtime.Q0_2.d(updater_2, composer, materialized_2)
    // A null title is shown as 未知歌曲 ("unknown song"). A null artist below becomes 未知歌手 ("unknown
    // singer"), and only the artist line takes the scheme's s colour.
    val titleText: String = item.title ?: "未知歌曲"
    val typographyLocal = androidx.compose.material3.b6_2.a
    androidx.compose.material3.G5_2.b(
      titleText,
      null,
      0L,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      2,
      false,
      1,
      0,
      null,
      (composer.w(typographyLocal) as androidx.compose.material3.a6_2).k,
      composer,
      0,
      24960,
      110590,
    )
    androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(modifierCompanion, f))
    val text: String = item.artist ?: "未知歌手"
    val bodyStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).l
    androidx.compose.material3.G5_2.b(
      text,
      null,
      (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      2,
      false,
      1,
      0,
      null,
      bodyStyle,
      composer,
      0,
      24960,
      110586,
    )
    composer.U(true)
    val menuMeasurePolicy = androidx.compose.foundation.layout.h.d(androidx.compose.ui.c_2.a_2.a, false)
    val currentCompositeKeyHash_3: Int = composer.F()
    val currentLocalMap_3 = composer.P()
    val materialized_3 = androidx.compose.ui.h.c(composer, modifierCompanion)
    composer.s()
    if (composer.R) {
      composer.M(factory)
    } else {
      composer.A()
    }
    androidx.compose.runtime.Q0_2.d(updater, composer, menuMeasurePolicy)
    androidx.compose.runtime.Q0_2.d(updater_1, composer, currentLocalMap_3)
    if (composer.R || composer.g() != currentCompositeKeyHash_3) {
      I.m_2.k(currentCompositeKeyHash_3, composer, currentCompositeKeyHash_3, f_2)
    }
    androidx.compose.runtime.Q0_2.d(updater_2, composer, materialized_3)
    val menuButtonIcon = PlaylistComposableLambdas.menuButtonIcon
    // Shifting by 6 moves onClick's slot to bits 0 to 2, and 0xe keeps its flag bits. For example,
    // an onClick slot of 128 becomes 2 in the button's first slot.
    val shiftedDirty: Int = dirty shr 6
    androidx.compose.material3.b1.a(
      onClick,
      null,
      false,
      null,
      null,
      null,
      menuButtonIcon,
      composer,
      (shiftedDirty and 0xe) or 0x180000,
      62,
    )
    // Each of the five entries has its own group key and a cached action object. An action is
    // rebuilt when any input listed for it reports a change, or when the slot is empty. Otherwise
    // the stored object is reused, so click handlers keep their identity across passes.
    val menuContent =
      j0.d_2.b(
        780752608,
        { _: androidx.compose.foundation.layout.s_2, menuComposer: androidx.compose.runtime.i_2, changed: Int ->
          if ((changed and 0x11) == 16 && menuComposer.t()) {
            menuComposer.v()
          } else {
            val firstItemText = PlaylistComposableLambdas.firstItemText
            menuComposer.L(-88051572)
            // The first entry depends on item, context and onMenu, the three values it captures.
            val firstChanged = menuComposer.l(item) or menuComposer.l(context) or menuComposer.K(onMenu)
            var firstAction: Any? = menuComposer.g()
            val emptyInMenu = androidx.compose.runtime.i_2.a_2.a
            if (firstChanged || firstAction === emptyInMenu) {
              firstAction = MusicMenuAction(item, context, onMenu)
              menuComposer.E(firstAction)
            }
            val onFirstClick = firstAction as () -> Unit
            menuComposer.D()
            androidx.compose.material3.w_2.b(
              firstItemText,
              onFirstClick,
              null,
              PlaylistComposableLambdas.firstItemIcon,
              null,
              false,
              null,
              null,
              null,
              menuComposer,
              3078,
            )
            val secondItemText = PlaylistComposableLambdas.secondItemText
            menuComposer.L(-88019204)
            val secondChanged = menuComposer.K(onMenu) or menuComposer.l(item)
            var secondAction: Any? = menuComposer.g()
            if (secondChanged || secondAction === emptyInMenu) {
              // The second action captures onMenu and item with tag 13, so only those two are
              // checked.
              secondAction = androidx.compose.material3.e2_2(13, onMenu, item)
              menuComposer.E(secondAction)
            }
            val onSecondClick = secondAction as () -> Unit
            menuComposer.D()
            androidx.compose.material3.w_2.b(
              secondItemText,
              onSecondClick,
              null,
              PlaylistComposableLambdas.secondItemIcon,
              null,
              false,
              null,
              null,
              null,
              menuComposer,
              3078,
            )
            val thirdItemText = PlaylistComposableLambdas.thirdItemText
            menuComposer.L(-88005362)
            val thirdChanged = menuComposer.K(onMenu)
            var thirdAction: Any? = menuComposer.g()
            if (thirdChanged || thirdAction === emptyInMenu) {
              thirdAction = OpenDialogAction(onMenu, menuExpanded, 0)
              menuComposer.E(thirdAction)
            }
            val onThirdClick = thirdAction as () -> Unit
            menuComposer.D()
            androidx.compose.material3.w_2.b(
              thirdItemText,
              onThirdClick,
              null,
              PlaylistComposableLambdas.thirdItemIcon,
              null,
              false,
              null,
              null,
              null,
              menuComposer,
              3078,
            )
            val fourthItemText = PlaylistComposableLambdas.fourthItemText
            menuComposer.L(-87994652)
            val fourthChanged = menuComposer.K(onMenu) or menuComposer.l(context) or menuComposer.l(item)
            var fourthAction: Any? = menuComposer.g()
            if (fourthChanged || fourthAction === emptyInMenu) {
              // The fourth entry captures onMenu, context and item with tag 1 and is rebuilt if
              // any of the three changes.
              fourthAction = MusicContextAction(onMenu, context, item, 1)
              menuComposer.E(fourthAction)
            }
            val onFourthClick = fourthAction as () -> Unit
            menuComposer.D()
            androidx.compose.material3.w_2.b(
              fourthItemText,
              onFourthClick,
              null,
              PlaylistComposableLambdas.fourthItemIcon,
              null,
              false,
              null,
              null,
              null,
              menuComposer,
              3078,
            )
            val fifthItemText = PlaylistComposableLambdas.fifthItemText
            menuComposer.L(-87980563)
            val fifthChanged = menuComposer.l(context) or menuComposer.l(item) or menuComposer.K(onMenu)
            var fifthAction: Any? = menuComposer.g()
            if (fifthChanged || fifthAction === emptyInMenu) {
              // The fifth entry also builds a MusicMenuAction, but with context, item, onMenu in a
              // different argument order from the first entry.
              fifthAction = MusicMenuAction(context, item, onMenu)
              menuComposer.E(fifthAction)
            }
            val onFifthClick = fifthAction as () -> Unit
            menuComposer.D()
            androidx.compose.material3.w_2.b(
              fifthItemText,
              onFifthClick,
              null,
              PlaylistComposableLambdas.fifthItemIcon,
              null,
              false,
              null,
              null,
              null,
              menuComposer,
              3078,
            )
          }
        },
        composer,
      )
    // The flags move selected's slot into the callee's first slot and onMenu's into its second.
    // For example, selected = 16 gives (16 shr 3) and 0xe = 2, and onMenu = 1024 gives (1024 shr
    // 6) and 0x70 = 16.
    androidx.compose.material3.w_2.a(
      selected,
      onMenu,
      null,
      0L,
      null,
      null,
      null,
      0L,
      0.0f,
      0.0f,
      null,
      menuContent,
      composer,
      ((dirty shr 3) and 0xe) or (shiftedDirty and 0x70),
      48,
    )
    // These two close the menu Box and then the outer Row, in reverse of their opening order.
    composer.U(true)
    composer.U(true)
    // Composed after the row, only while the holder is true. The dialog always gets a one-element
    // list with this song.
    if (menuExpanded.value) {
      val songs = listOf(item)
      composer.L(1536807326)
      // The dismiss action depends only on the stable holder, so it is built once and never
      // rebuilt.
      var dismissValue: Any? = composer.g()
      if (dismissValue === empty) {
        dismissValue = StateResetAction(16, menuExpanded)
        composer.E(dismissValue)
      }
      val onDismiss = dismissValue as () -> Unit
      composer.U(false)
      FavoritesDialog(context, songs, onDismiss, composer, 384)
    }
  }
  // The restart object gets all six arguments and the caller's original $changed, not the merged
  // dirty value.
  val scopeUpdateScope = composer.W()
  if (scopeUpdateScope != null) {
    scopeUpdateScope.d = MusicItemRestart(item, selected, onClick, onMenu, onDelete, onFavorite, `$changed`)
  }
}

/**
 * Shows one playlist: a column with a 44-unit bar (back button and name), then one of three
 * content states, then a dialog while a song is selected. The modifier argument is never read
 * inside the body.
 */
public fun PlaylistDetail(
  entity: PlaylistEntity,
  onBack: () -> Unit,
  modifier: androidx.compose.ui.i_2?,
  `$composer`: androidx.compose.runtime.i_2,
  `$changed`: Int,
) {
  val composer: androidx.compose.runtime.j_2 = `$composer`.q(-1809601763)
  var dirty: Int
  if ((`$changed` and 6) == 0) {
    dirty = `$changed` or (if (composer.l(entity)) 4 else 2)
  } else {
    dirty = `$changed`
  }
  if ((`$changed` and 0x30) == 0) {
    dirty = dirty or if (composer.l(onBack)) 32 else 16
  }
  // The modifier slot is forced to 0x180, so the skip test depends only on bit 0 and the entity
  // and onBack slots. For example, both queries false gives 2|16|0x180 = 402, and 402 and 0x93 =
  // 146, so skipping is possible.
  dirty = dirty or 0x180
  val restartModifier: androidx.compose.ui.i_2?
  if ((dirty and 0x93) == 146 && composer.t()) {
    composer.v()
    restartModifier = modifier
  } else {
    val modifierCompanion = androidx.compose.ui.i_2.a_2.p
    val context = composer.w(AndroidCompositionLocals_androidKt.b_4) as Context
    composer.L(1987772379)
    // Four holders are created once each, keyed by their group ids. songs starts empty, loading
    // starts true, and the selected song and refresh value start null.
    var value: Any? = composer.g()
    val empty = androidx.compose.runtime.i_2.a_2.a
    if (value === empty) {
      value = androidx.compose.runtime.k0_2.g(emptyList<CommonMusic>())
      composer.E(value)
    }
    val songs = value as androidx.compose.runtime.i0_2<List<CommonMusic>>
    var loadingValue: Any? = androidx.compose.foundation.text.selection.s_2.j(composer, false, 1987774881)
    if (loadingValue === empty) {
      loadingValue = androidx.compose.runtime.k0_2.g(true)
      composer.E(loadingValue)
    }
    val loading = loadingValue as androidx.compose.runtime.i0_2<Boolean>
    var selectedValue: Any? = androidx.compose.foundation.text.selection.s_2.j(composer, false, 1987777295)
    if (selectedValue === empty) {
      selectedValue = androidx.compose.runtime.k0_2.g(null)
      composer.E(selectedValue)
    }
    val selectedSong = selectedValue as androidx.compose.runtime.i0_2<CommonMusic?>
    var refreshingValue: Any? = androidx.compose.foundation.text.selection.s_2.j(composer, false, 1987780015)
    if (refreshingValue === empty) {
      refreshingValue = androidx.compose.runtime.k0_2.g(null)
      composer.E(refreshingValue)
    }
    val isRefreshing = refreshingValue as androidx.compose.runtime.i0_2<Any?>
    composer.U(false)
    composer.L(1987794700)
    // The loader is rebuilt whenever context or entity reports a change, so a different entity
    // gets a fresh loader. The new loader still writes into the same songs and loading holders. It
    // is then handed to K_2.c together with entity.
    val loaderChanged = composer.l(context) or composer.l(entity)
    var loaderValue: Any? = composer.g()
    if (loaderChanged || loaderValue === empty) {
      val loader = MusicLocalPlaylistLoader(context, entity, songs, loading, null)
      composer.E(loader)
      loaderValue = loader
    }
    // The cast treats the cached loader as a two-argument function value, in the shape K_2.c
    // receives next.
    val loadEffect = loaderValue as Function2<Any?, Any?, Any?>
    composer.U(false)
    androidx.compose.runtime.K_2.c(loadEffect, composer, entity)
    val fillMaxSize: FillElement = androidx.compose.foundation.layout.s0_2.c
    val columnMeasurePolicy =
      androidx.compose.foundation.layout.p_2.a(
        androidx.compose.foundation.layout.b_2.c,
        androidx.compose.ui.c_2.a_2.m,
        composer,
        0,
      )
    val currentCompositeKeyHash: Int = composer.F()
    val currentLocalMap = composer.P()
    val materialized = androidx.compose.ui.h.c(composer, fillMaxSize)
    val factory = androidx.compose.ui.node.g_2.a_2.b_4
    composer.s()
    if (composer.R) {
      composer.M(factory)
    } else {
      composer.A()
    }
    val updater = androidx.compose.ui.node.g_2.a_2.f
    androidx.compose.runtime.Q0_2.d(updater, composer, columnMeasurePolicy)
    val updater_1 = androidx.compose.ui.node.g_2.a_2.e_4
    androidx.compose.runtime.Q0_2.d(updater_1, composer, currentLocalMap)
    val updater_2 = androidx.compose.ui.node.g_2.a_2.g
    if (composer.R || composer.g() != currentCompositeKeyHash) {
      I.m_2.k(currentCompositeKeyHash, composer, currentCompositeKeyHash, updater_2)
    }
    val updater_3 = androidx.compose.ui.node.g_2.a_2.d_4
    androidx.compose.runtime.Q0_2.d(updater_3, composer, materialized)
    val barInsets = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.s0_2.a)
    val barHeight = 44f
    // barHeight is reused as the back button's size, so the button is as tall as the bar. Its
    // radius value 22 is half of 44.
    val barSized = androidx.compose.foundation.layout.s0_2.e(barInsets, barHeight)
    val f2 = 4f
    val f3 = 12f
    val barModifier = androidx.compose.foundation.layout.g0_2.k(barSized, f2, 0.0f, f3, 0.0f, 10)
    val verticalAlignment = androidx.compose.ui.c_2.a_2.k
    val rowMeasurePolicy =
      androidx.compose.foundation.layout.n0_2.a(androidx.compose.foundation.layout.b_2.a, verticalAlignment, composer, 48)
    val currentCompositeKeyHash_1: Int = composer.F()
    val currentLocalMap_1 = composer.P()
    val materialized_1 = androidx.compose.ui.h.c(composer, barModifier)
    composer.s()
    if (composer.R) {
      composer.M(factory)
    } else {
      composer.A()
    }
    androidx.compose.runtime.Q0_2.d(updater, composer, rowMeasurePolicy)
    androidx.compose.runtime.Q0_2.d(updater_1, composer, currentLocalMap_1)
    if (composer.R || composer.g() != currentCompositeKeyHash_1) {
      I.m_2.k(currentCompositeKeyHash_1, composer, currentCompositeKeyHash_1, updater_2)
    }
    androidx.compose.runtime.Q0_2.d(updater_3, composer, materialized_1)
    val backSized =
      B0.z_2.p(androidx.compose.foundation.layout.s0_2.l(modifierCompanion, barHeight), W.g_2.a(22f))
    val colorSchemeLocal = androidx.compose.material3.p0_2.a
    // onBack is attached to the back button's Box through C_2.c with the trailing 7, not to the
    // whole bar.
    val backModifier =
      androidx.compose.foundation.C_2.c(
        androidx.compose.foundation.k_2.b(
          backSized,
          (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).F,
          androidx.compose.ui.graphics.L_2.a,
        ),
        false,
        null,
        onBack,
        7,
      )
    val center = androidx.compose.ui.c_2.a_2.e
    val backMeasurePolicy = androidx.compose.foundation.layout.h.d(center, false)
    val currentCompositeKeyHash_2: Int = composer.F()
    val currentLocalMap_2 = composer.P()
    val materialized_2 = androidx.compose.ui.h.c(composer, backModifier)
    composer.s()
    if (composer.R) {
      composer.M(factory)
    } else {
      composer.A()
    }
    androidx.compose.runtime.Q0_2.d(updater, composer, backMeasurePolicy)
    androidx.compose.runtime.Q0_2.d(updater_1, composer, currentLocalMap_2)
    if (composer.R || composer.g() != currentCompositeKeyHash_2) {
      I.m_2.k(currentCompositeKeyHash_2, composer, currentCompositeKeyHash_2, updater_2)
    }
    androidx.compose.runtime.Q0_2.d(updater_3, composer, materialized_2)
    // The back icon's description is 返回 ("back"), tinted with the scheme's s colour.
    androidx.compose.material3.f1_2.a(
      Y.b_2.a(),
      "返回",
      null,
      (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s,
      composer,
      48,
      4,
    )
    composer.U(true)
    androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifierCompanion, f3))
    val name: String = entity.name
    val typographyLocal = androidx.compose.material3.b6_2.a
    val titleStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).h
    if (!(1.0f > 0.0)) {
      V.a_2.a("invalid weight; must be greater than zero")
    }
    // Weight 1 lets the playlist name take the bar width between the back button and the trailing
    // 12-unit spacer.
    androidx.compose.material3.G5_2.b(
      name,
      LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
      0L,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      2,
      false,
      1,
      0,
      null,
      titleStyle,
      composer,
      0,
      24960,
      110588,
    )
    androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.p(modifierCompanion, f3))
    composer.U(true)
    // There are three states. Loading with no songs shows the centred i3_2.a content. Any
    // non-empty list shows the list even while loading is still true. Not loading with an empty
    // list shows the empty-state texts.
    if (loading.value && songs.value.isEmpty()) {
      composer.L(-1896116700)
      val loadingMeasurePolicy = androidx.compose.foundation.layout.h.d(center, false)
      val currentCompositeKeyHash_3: Int = composer.F()
      val currentLocalMap_3 = composer.P()
      val materialized_3 = androidx.compose.ui.h.c(composer, fillMaxSize)
      composer.s()
      if (composer.R) {
        composer.M(factory)
      } else {
        composer.A()
      }
      androidx.compose.runtime.Q0_2.d(updater, composer, loadingMeasurePolicy)
      androidx.compose.runtime.Q0_2.d(updater_1, composer, currentLocalMap_3)
      if (composer.R || composer.g() != currentCompositeKeyHash_3) {
        I.m_2.k(currentCompositeKeyHash_3, composer, currentCompositeKeyHash_3, updater_2)
      }
      androidx.compose.runtime.Q0_2.d(updater_3, composer, materialized_3)
      androidx.compose.material3.i3_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
      composer.U(true)
      composer.U(false)
    } else if (!songs.value.isEmpty()) {
      composer.L(-1894815041)
      // Only the bottom side gets padding (24), so the last row can scroll clear of the screen
      // edge.
      val contentPadding = androidx.compose.foundation.layout.g0_2.c(0.0f, 0.0f, 24f, 7)
      composer.L(908713023)
      // Only context is checked before reusing the list builder. songs, isRefreshing and
      // selectedSong are the holders remembered above and keep the same identity, so the builder
      // can keep them.
      val contentChanged = composer.l(context)
      var contentValue: Any? = composer.g()
      if (contentChanged || contentValue === empty) {
        contentValue = PlaylistSongsContent(context, songs, isRefreshing, selectedSong)
        composer.E(contentValue)
      }
      val listContent = contentValue as Function1<Any?, Any?>
      composer.U(false)
      androidx.compose.foundation.lazy.b_2.a(
        fillMaxSize,
        null,
        contentPadding,
        false,
        null,
        null,
        null,
        false,
        null,
        listContent,
        composer,
        390,
        506,
      )
      composer.U(false)
    } else {
      composer.L(-1895903637)
      val emptyMeasurePolicy =
        androidx.compose.foundation.layout.p_2.a(
          androidx.compose.foundation.layout.b_2.e,
          androidx.compose.ui.c_2.a_2.n,
          composer,
          54,
        )
      val currentCompositeKeyHash_3: Int = composer.F()
      val currentLocalMap_3 = composer.P()
      val materialized_3 = androidx.compose.ui.h.c(composer, fillMaxSize)
      composer.s()
      if (composer.R) {
        composer.M(factory)
      } else {
        composer.A()
      }
      androidx.compose.runtime.Q0_2.d(updater, composer, emptyMeasurePolicy)
      androidx.compose.runtime.Q0_2.d(updater_1, composer, currentLocalMap_3)
      if (composer.R || composer.g() != currentCompositeKeyHash_3) {
        I.m_2.k(currentCompositeKeyHash_3, composer, currentCompositeKeyHash_3, updater_2)
      }
      androidx.compose.runtime.Q0_2.d(updater_3, composer, materialized_3)
      // The empty state is a centred column with a 48-unit icon, 暂无歌曲 ("no songs yet") and a hint
      // that songs can be deleted by long press while adding songs comes later.
      val emptyIcon = Icons.Filled.PlayArrow
      val secondary: Long = (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).A
      androidx.compose.material3.f1_2.a(
        emptyIcon,
        null,
        androidx.compose.foundation.layout.s0_2.l(modifierCompanion, 48f),
        secondary,
        composer,
        432,
        0,
      )
      androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(modifierCompanion, f3))
      val emptyTitleStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).j
      androidx.compose.material3.G5_2.b(
        "暂无歌曲",
        null,
        (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        emptyTitleStyle,
        composer,
        6,
        0,
        131066,
      )
      androidx.compose.foundation.layout.X_2.a(composer, androidx.compose.foundation.layout.s0_2.e(modifierCompanion, f2))
      val emptyHintStyle = (composer.w(typographyLocal) as androidx.compose.material3.a6_2).l
      androidx.compose.material3.G5_2.b(
        "长按歌曲可删除，歌曲添加功能后续接入",
        null,
        (composer.w(colorSchemeLocal) as androidx.compose.material3.n0_2).s,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        emptyHintStyle,
        composer,
        6,
        0,
        131066,
      )
      composer.U(true)
      composer.U(false)
    }
    composer.U(true)
    // The dialog appears whenever selectedSong holds a song. Its dismiss action is cached once
    // because it captures only the stable holder.
    if (selectedSong.value != null) {
      val song: CommonMusic = selectedSong.value!!
      composer.L(1987930996)
      var dismissValue: Any? = composer.g()
      if (dismissValue === empty) {
        dismissValue = androidx.compose.material3.M5_2(18, selectedSong)
        composer.E(dismissValue)
      }
      val onDismissRequest = dismissValue as () -> Unit
      composer.U(false)
      androidx.compose.material3.r_2.a(
        onDismissRequest,
        j0.d_2.b(1121651754, SongDialogConfirmButton(context, entity, song, selectedSong, songs, loading), composer),
        null,
        j0.d_2.b(1649045804, SongDialogDismissButton(0, selectedSong), composer),
        null,
        PlaylistComposableLambdas.songDialogTitle,
        j0.d_2.b(-1854830417, androidx.compose.material3.v3_2(3, song), composer),
        null,
        0L,
        0L,
        0L,
        0L,
        0.0f,
        null,
        composer,
        1772598,
        0,
        16276,
      )
    }
    restartModifier = modifierCompanion
  }
  val scopeUpdateScope = composer.W()
  if (scopeUpdateScope != null) {
    // The restart object gets entity, onBack, the chosen modifier, the original $changed and the
    // tag 5.
    scopeUpdateScope.d = ComposableRestart(entity, onBack, restartModifier, `$changed`, 5)
  }
}

/**
 * Returns right after queuing the task; the songs and loading holders change only when
 * PlaylistsCallback is invoked. The entity id selects which playlist PlaylistSongsTask asks the
 * shared PlaylistManager for. loading is not set to true here, so a caller reloading an existing
 * screen must set it itself.
 */
public fun loadPlaylistSongs(
  context: Context,
  entity: PlaylistEntity,
  songs: androidx.compose.runtime.i0_2<List<CommonMusic>>,
  loading: androidx.compose.runtime.i0_2<Boolean>,
) {
  val manager: PlaylistManager = PlaylistManager.Companion.getInstance(context)
  val id: String = entity.id
  val callback = PlaylistsCallback(songs, loading)
  val task = PlaylistSongsTask(manager, id, callback)
  PlaylistManager.executor.execute(task)
}
