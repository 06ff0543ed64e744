/*
 * Holds top-level Compose lambda values for the playlist screens: fixed Chinese labels for
 * buttons, dialogs and menus, icons, loading rows for grids, and section headers for a lazy list.
 * Each value is a top-level val, so every read returns the same lambda object, and a caller that
 * passes it as a slot argument hands Compose an unchanged parameter on each recomposition. The
 * receiver type of each lambda decides which slot it fits: RowScope for button content,
 * LazyGridItemScope for grid items, LazyItemScope for list items, and none for plain slots. The
 * lambdas share no state and need no call order. The JvmName annotation makes Java see these
 * members on a class named PlaylistComposables.
 */
@file:JvmName("PlaylistComposables")

package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SkipNext

/**
 * 歌单相关 Compose 显式单例 Lambda。
 */

public val importPlaylistTextLambda: @Composable () -> Unit =
        {
            Text(text = "导入歌单")
        }

/**
 * Z.c_2.a() is called each time this lambda composes, not once when the val is created. The null
 * contentDescription marks the icon as decorative for accessibility services.
 */
public val playlistIconSmallLambda: @Composable () -> Unit =
        {
            Icon(imageVector = Z.c_2.a(), contentDescription = null)
        }

public val newPlaylistTextLambda: @Composable () -> Unit =
        {
            Text(text = "新建歌单")
        }

public val playlistIconLambda: @Composable () -> Unit =
        {
            Icon(imageVector = Z.c_2.a(), contentDescription = null)
        }

/**
 * The RowScope receiver lets this lambda be passed directly as the content of a Material3 button,
 * whose content slot runs in a RowScope.
 */
public val createTextButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "创建")
        }

/**
 * Has the same text as the other "取消" button lambdas, but it is a separate object, so callers
 * using different vals pass different instances.
 */
public val cancelDialogButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "取消")
        }

public val createPlaylistTextLambda: @Composable () -> Unit =
        {
            Text(text = "创建歌单")
        }

public val playlistNameLabelLambda: @Composable () -> Unit =
        {
            Text(text = "歌单名称")
        }

public val confirmTextButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "确定")
        }

public val dismissTextButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "取消")
        }

public val deletePlaylistTextLambda: @Composable () -> Unit =
        {
            Text(text = "删除歌单")
        }

public val confirmDialogButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "确定")
        }

public val cancelSheetButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "取消")
        }

public val unfavoriteTextLambda: @Composable () -> Unit =
        {
            Text(text = "取消收藏")
        }

public val confirmSheetButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "确定")
        }

public val cancelPlaylistButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "取消")
        }

public val unfavoriteMenuTextLambda: @Composable () -> Unit =
        {
            Text(text = "取消收藏")
        }

public val dismissButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "取消")
        }

public val importPlaylistButtonTextLambda: @Composable () -> Unit =
        {
            Text(text = "导入歌单")
        }

public val shareLinkHintLambda: @Composable () -> Unit =
        {
            Text(text = "请输入歌单分享链接")
        }

/**
 * This is the only icon lambda here with a non-null content description, so a screen reader
 * announces "更多" for it.
 */
public val moreIconButtonLambda: @Composable () -> Unit =
        {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "更多")
        }

public val favoriteTextLambda: @Composable () -> Unit =
        {
            Text(text = "收藏")
        }

/**
 * Icons.Filled.Favorite, Download, SkipNext and Share come from Material icons, while the playlist
 * icons come from Z calls.
 */
public val iconPrimaryLambda: @Composable () -> Unit =
        {
            Icon(imageVector = Icons.Filled.Favorite, contentDescription = null)
        }

public val downloadTextLambda: @Composable () -> Unit =
        {
            Text(text = "下载")
        }

public val iconSecondaryLambda: @Composable () -> Unit =
        {
            Icon(imageVector = Icons.Filled.Download, contentDescription = null)
        }

public val addToPlaylistTextLambda: @Composable () -> Unit =
        {
            Text(text = "添加到歌单")
        }

public val playlistIconMediumLambda: @Composable () -> Unit =
        {
            Icon(imageVector = Z.c_2.a(), contentDescription = null)
        }

public val playNextTextLambda: @Composable () -> Unit =
        {
            Text(text = "下一首播放")
        }

public val iconTertiaryLambda: @Composable () -> Unit =
        {
            Icon(imageVector = Icons.Filled.SkipNext, contentDescription = null)
        }

public val shareTextLambda: @Composable () -> Unit =
        {
            Text(text = "分享")
        }

public val iconQuaternaryLambda: @Composable () -> Unit =
        {
            Icon(imageVector = Icons.Filled.Share, contentDescription = null)
        }

// 网格底部的加载指示器
public val gridProgressItemAltLambda: @Composable LazyGridItemScope.() -> Unit =
        {
            Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
            ) {
                // The 24dp indicator sits centered in a full-width box with 12dp of padding above
                // and below, so the row is 48dp tall (12 + 24 + 12).
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
        }

/**
 * Builds the same layout as gridProgressItemAltLambda. Because the receiver is LazyGridItemScope,
 * it is meant as a grid item's content, for example a row after the loaded items.
 */
public val gridProgressItemLambda: @Composable LazyGridItemScope.() -> Unit =
        {
            Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
        }

/**
 * Emits nothing. It can fill a slot that requires a composable when no content should appear.
 */
public val emptyContentLambda: @Composable () -> Unit =
        {
        }

public val cancelTextButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = "取消")
        }

/**
 * Each header lambda calls SectionHeader with an icon and a fixed title. The LazyItemScope
 * receiver lets it be passed as a lazy list item's content.
 */
public val hotChartsHeaderItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            SectionHeader(icon = Z.G0_2.a(), title = "热门榜单")
        }

/**
 * Uses a Material icon, while the other two headers get their icons from Z calls.
 */
public val hotArtistsHeaderItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            SectionHeader(icon = Icons.Filled.Person, title = "热门歌手")
        }

public val recommendedPlaylistsHeaderItemLambda: @Composable LazyItemScope.() -> Unit =
        {
            SectionHeader(icon = Z.n1_2.a(), title = "推荐歌单")
        }
