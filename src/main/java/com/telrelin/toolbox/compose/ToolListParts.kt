/*
 * Provides the small pieces of the tools page: a circled tool icon, a pill tag, a single-choice
 * bottom sheet, and a long-press sheet. openTool runs a tool. It records the tool as recent first,
 * then runs its action or starts its target activity, and turns any exception into a toast.
 * FunctionActionDialog reads a tool's favourite state from FavoriteStore once per item and flips
 * it with its second button. ToolListScreen at the end takes an explicit Composer and forwards to
 * the composable of the same name.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.velmetra.libs.media2.FavoriteStore

// 工具台的小部件：工具图标、分组标签、显示样式选择与长按操作弹窗。

/** One choice of an option sheet; [icon] is a drawable id or null. */
data class SingleChoiceOption(val label: String, @DrawableRes val icon: Int?)

/**
 * A tool's icon in a circle of [size] dp, inset by [padding] dp on each side.
 */
@Composable
fun UserAvatar(item: FunctionItem, size: Int, padding: Int, modifier: Modifier = Modifier) {
    /**
     * The box is clipped to a circle before the background is drawn, so the fill is circular.
     */
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        // An iconRes of 0 means no drawable, and the circle is left empty. The image is size - 2 ×
        // padding, but at least 1. For example, (40, 8) gives a 24dp image, and (10, 8) would give
        // -6, which becomes 1dp.
        if (item.iconRes != 0) {
            Image(
                painter = painterResource(item.iconRes),
                contentDescription = item.name,
                modifier = Modifier.size((size - padding * 2).coerceAtLeast(1).dp),
            )
        }
    }
}

/** A small rounded tag: an icon and a short text, e.g. "8个应用". */
@Composable
fun TagBadge(text: String, icon: ImageVector, modifier: Modifier = Modifier) {
    // RoundedCornerShape(50) is 50 percent of the height, which makes a pill shape.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = MaterialTheme.colorScheme.secondaryContainer,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so it has no content description. The text carries the
            // meaning.
            Icon(icon, contentDescription = null, modifier = Modifier.size(12.dp), tint = MaterialTheme.colorScheme.onSecondaryContainer)
            Spacer(Modifier.width(4.dp))
            Text(text, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSecondaryContainer)
        }
    }
}

/**
 * A sheet listing [options] with a radio on the [selectedIndex] row; a tap reports the row's
 * index to [onSelect].
 */
@Composable
fun ShapeSelectionDialog(
    title: String,
    options: List<SingleChoiceOption>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheet(onDismiss) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            // OptionRowContent returns a composable lambda, and the trailing () draws it here
            // inside the surface.
            OptionRowContent(options, onSelect, selectedIndex)()
        }
        OutlinedActionButton("取消", onDismiss, Modifier)
    }
}

/**
 * Runs a tool: remembers it in the recent list, then runs its action or starts its activity.
 */
fun openTool(context: Context, item: FunctionItem) {
    // The tool is saved as recent before the try, so it is recorded even when it then fails to
    // open.
    saveRecentTool(context, item)
    val action = item.action
    val target = item.targetActivity
    try {
        // An action takes precedence over targetActivity. When both are null, nothing starts, but
        // the tool stays recorded.
        if (action != null) {
            action.execute(context)
        } else if (target != null) {
            context.startActivity(Intent(context, target))
        }
    } catch (e: Exception) {
        Toast.makeText(context, "无法打开：" + item.name, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The long-press menu of a tool: open it, or add it to / remove it from the favourites.
 */
@Composable
fun FunctionActionDialog(item: FunctionItem, onDismiss: () -> Unit, onJump: () -> Unit) {
    val context = LocalContext.current
    // remember keeps a single store reference for as long as the sheet is in the composition.
    val store = remember { FavoriteStore.getInstance(context) }
    // The favourite state is read once per item and is not re-read after a toggle. This works
    // because the button closes the sheet right after toggling.
    val isFavorite = remember(item) { store.isFavorite(item) }
    BottomSheet(onDismiss) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UserAvatar(item, 40, 8)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(item.name.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                val subtitle = item.subtitle
                if (!subtitle.isNullOrEmpty()) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The sheet is dismissed first, then the tool is opened, and only then is onJump
            // called.
            TextActionButton("打开", {
                onDismiss()
                openTool(context, item)
                onJump()
            }, Modifier)
            OutlinedActionButton(if (isFavorite) "取消收藏" else "添加收藏", {
                // The choice between add and remove uses the state read at composition, and the
                // toast wording follows the same flag.
                if (isFavorite) store.removeFavorite(item) else store.addFavorite(item)
                Toast.makeText(context, if (isFavorite) "已取消收藏" else "已添加到收藏", Toast.LENGTH_SHORT).show()
                onDismiss()
            }, Modifier)
            TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text("取消") }
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * The tools page as the pager page calls it, with an explicit composer: a tap on a tool goes to
 * [onToolClick].
 */
fun ToolListScreen(
    layoutMode: Int,
    onLayoutModeChange: (Int) -> Unit,
    onToolClick: (FunctionItem) -> Unit,
    modifier: Modifier?,
    searchQuery: String?,
    onCloseSearch: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // A null modifier becomes Modifier. All other arguments pass through unchanged.
    invokeComposable(composer, changed) {
        ToolListScreen(layoutMode, onLayoutModeChange, onToolClick, modifier ?: Modifier, searchQuery, onCloseSearch)
    }
}
