/*
 * Holds two composables for function items. The first is a confirm dialog that adds an item to, or
 * removes it from, the store returned by FavoriteStore.getInstance. The second is the circular
 * icon badge that card content draws. The dialog's confirm button writes to the store, shows a
 * toast, then calls onChanged before onDismiss, so the caller can refresh before the dialog
 * closes. The badge takes its background and tint from the circle style or the default style,
 * depending on isCircleIconStyle. Java callers see these functions as static methods of
 * FunctionComposables.
 */
@file:JvmName("FunctionComposables")

package com.telrelin.toolbox.compose

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.velmetra.libs.media2.FavoriteStore
import com.telrelin.toolbox.bean.tool.FunctionItem

/**
 * 收藏切换确认对话框：根据功能点当前是否已收藏，确认后添加或移除收藏。
 *
 * @param item 功能点数据。
 * @param onDismiss 关闭对话框的回调。
 * @param onChanged 收藏状态改变后的回调。
 * @param modifier 对话框修饰符。
 */
@Composable
fun FavoriteToggleDialog(
    item: FunctionItem,
    onDismiss: () -> Unit,
    onChanged: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The store lookup is remembered at this composition position, so recompositions reuse the
    // same instance instead of calling getInstance again.
    val favoriteStore = remember { FavoriteStore.getInstance(context) }
    // This value is keyed on item and is not re-read after the store changes. The title, body text
    // and confirm action therefore all act on the state seen when the dialog opened.
    val isFavorite = remember(item) { favoriteStore.isFavorite(item) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                if (isFavorite) favoriteStore.removeFavorite(item) else favoriteStore.addFavorite(item)
                Toast.makeText(context, if (isFavorite) "已取消收藏" else "已添加到收藏", Toast.LENGTH_SHORT).show()
                onChanged()
                onDismiss()
            }) {
                Text(text = "确定")
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "取消")
            }
        },
        title = {
            Text(text = if (isFavorite) "取消收藏" else "添加收藏")
        },
        text = {
            Text(text = if (isFavorite) "将『${item.name}』从收藏中移除？" else "将『${item.name}』添加到收藏？")
        },
    )
}

/**
 * 功能点图标组件：圆形底色外框内居中显示功能点图标。
 *
 * @param item 功能点数据，提供图标与名称。
 * @param titleSize 外框尺寸（dp）。
 * @param iconSize 图标与外框之间的内边距（dp）。
 * @param modifier 外层修饰符。
 * @param color 当前未使用。
 */
@Composable
fun FunctionItemRow(
    item: FunctionItem,
    titleSize: Int,
    iconSize: Int,
    modifier: Modifier = Modifier,
    color: Color? = null,
) {
    val isCircle = isCircleIconStyle()
    // The clip is applied before the background, so the colour fills only the circle and not the
    // square bounds.
    Box(
        modifier = modifier.size(titleSize.dp)
            .clip(CircleShape)
            .background(if (isCircle) circleIconBackground(item.iconRes, item.name) else iconBackground(item.iconRes, item.name)),
        contentAlignment = Alignment.Center,
    ) {
        // The icon size is the frame minus the padding on both sides. For example, titleSize 28
        // and iconSize 6 give 16dp, so iconSize must stay below half of titleSize to leave a
        // positive size. In circle style the tint comes from the item, and otherwise it follows
        // the theme's onBackground.
        Icon(
            imageVector = iconVector(item.iconRes),
            contentDescription = item.name,
            modifier = Modifier.size((titleSize - iconSize * 2).dp),
            tint = if (isCircle) circleIconTint(item.iconRes, item.name) else MaterialTheme.colorScheme.onBackground,
        )
    }
}
