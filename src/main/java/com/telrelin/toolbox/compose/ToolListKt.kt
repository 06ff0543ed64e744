/*
 * Renders a searchable list of preset tool groups. Each group is a collapsible card whose items
 * are drawn in one of three layouts, chosen by an integer mode. ToolListScreen reads the groups
 * from ToolDataFactory, filters them by the search query and hands each group to ToolGroupSection,
 * which passes its items to ToolGroupRows; that picks ToolCard, ToolGridCard or ToolListRow for
 * each item. Taps go straight to the caller's onToolClick, while long-presses travel back up
 * through onAction into the screen's pendingNavigation state, which opens an action dialog. The
 * preference key "recent_tools" is written by saveRecentTool and removed by the screen's refresh
 * button.
 */
@file:JvmName("ToolListKt")

package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrelin.toolbox.bean.tool.FunctionGroup
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.bean.tool.ToolDataFactory

/**
 * Pill-shaped chip used by layout mode 2, showing the avatar followed by the name; a tap calls
 * onClick and a long-press calls onAction with the item and an empty callback.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ToolCard(
    item: FunctionItem,
    onClick: (FunctionItem) -> Unit,
    onAction: (FunctionItem, () -> Unit) -> Unit
) {
    // The Int overload of RoundedCornerShape is a percentage, so 50 gives fully rounded ends.
    // Because combinedClickable comes before padding in the chain, the 4dp outer gap is part of
    // the touch area even though the card surface is drawn inside it.
    Card(
        shape = RoundedCornerShape(50),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        modifier = Modifier
            .combinedClickable(
                onLongClick = { onAction(item) {} },
                onClick = { onClick(item) }
            )
            .padding(4.dp)
    ) {
        Row(modifier = Modifier.padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
            UserAvatar(item, 22, 4)
            Spacer(modifier = Modifier.width(8.dp))
            // Only maxLines is set, so a name longer than the chip is clipped rather than
            // ellipsized, unlike ToolListRow.
            Text(
                item.name.orEmpty(),
                style = MaterialTheme.typography.bodySmall,
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onBackground,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}

/**
 * Icon-only tile for layout mode 1; its width comes from the caller's modifier, which
 * ToolGroupRows gives an equal weight so that two tiles share a row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ToolGridCard(
    item: FunctionItem,
    onClick: (FunctionItem) -> Unit,
    onAction: (FunctionItem, () -> Unit) -> Unit,
    modifier: Modifier
) {
    // This is a percentage of the smaller side, so the corner radius scales with the tile size
    // instead of being a fixed dp value.
    val roundedCorner = RoundedCornerShape(16)

    Card(
        shape = roundedCorner,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLowest),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.surfaceContainerHighest),
        modifier = modifier
            .combinedClickable(
                onLongClick = { onAction(item) {} },
                onClick = { onClick(item) }
            )
            .padding(2.dp, 4.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp, 12.dp),
            contentAlignment = Alignment.Center
        ) {

            UserAvatar(
                item,
                24,
                4
            )
        }
    }
}

/**
 * Default layout cell: a larger avatar over a one-line name that ends with an ellipsis when too
 * long; like the grid tile, it takes its width from the caller's weighted modifier.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ToolListRow(
    item: FunctionItem,
    onClick: (FunctionItem) -> Unit,
    onAction: (FunctionItem, () -> Unit) -> Unit,
    modifier: Modifier
) {

    Column(
        modifier = modifier
            .combinedClickable(
                onLongClick = { onAction(item) {} },
                onClick = { onClick(item) }
            )
            .padding(2.dp, 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UserAvatar(
            item,
            50,
            12
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = item.name.orEmpty(), style = MaterialTheme.typography.bodySmall, fontSize = 12.sp,
            maxLines = 1, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.onBackground
        )
    }
}

/**
 * Lays out one group's items by layoutMode: 1 gives rows of two grid tiles, 2 gives chips that
 * wrap as space allows, and every other value, including 0 and negatives, gives rows of four list
 * cells.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ToolGroupRows(
    group: FunctionGroup,
    layoutMode: Int,
    onClick: (FunctionItem) -> Unit,
    onAction: (FunctionItem, () -> Unit) -> Unit
) {
    // A group whose itemList is null draws nothing; an empty list also draws nothing, because
    // chunked and forEach then produce no rows.
    val items = group.itemList ?: return

    when (layoutMode) {
        1 -> {
            // Example: five items chunk into sizes 2, 2 and 1; the last row gets one spacer, so
            // its single tile keeps half the width instead of stretching across the row.
            items.chunked(2).forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    rowItems.forEach { item ->
                        ToolGridCard(item, onClick, onAction, Modifier.weight(1f))
                    }
                    // 不足的用空白填充，保证两列对齐
                    repeat(2 - rowItems.size) {
                        // Each spacer has the same weight 1 as a tile, so filled and empty slots
                        // split the row evenly.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }

        2 -> {
            // FlowRow wraps chips onto new lines by their own measured width, so no spacer padding
            // is needed in this mode.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                items.forEach { item ->
                    ToolCard(item, onClick, onAction)
                }
            }
        }

        else -> {
            // Example: six items chunk into 4 and 2, and the second row gets two weighted spacers
            // so its cells line up under the first two columns.
            items.chunked(4).forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    rowItems.forEach { item ->
                        ToolListRow(item, onClick, onAction, Modifier.weight(1f))
                    }
                    // 不足的用空白填充，保证四列对齐
                    repeat(4 - rowItems.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }

                }
            }
        }
    }
}

/**
 * The screen has a title bar with search-close, layout and clear-history buttons, and below it
 * either the filtered groups or an empty-search message. The caller owns layoutMode: the screen
 * only reports a choice through onLayoutModeChange and redraws when the new value is passed back
 * in.
 */
@Composable
fun ToolListScreen(
    layoutMode: Int,
    onLayoutModeChange: (Int) -> Unit,
    onToolClick: (FunctionItem) -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String? = null,
    onCloseSearch: () -> Unit = {}
) {
    val context = LocalContext.current
    // A query of only whitespace counts as no search, so all groups are shown and the close button
    // stays hidden.
    val isSearchVisible = !searchQuery.isNullOrBlank()

    Column(modifier = modifier.fillMaxSize().statusBarsPadding()) {
        var showLayoutShapeDialog by remember { mutableStateOf(false) }
        // Holds the long-pressed item together with the callback that came with it; while
        // non-null, FunctionActionDialog is shown, and dismissing the dialog resets this to null.
        var pendingNavigation by remember { mutableStateOf<Pair<FunctionItem, () -> Unit>?>(null) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(8.dp, 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "工具台",
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold
            )

            if (isSearchVisible) {
                IconButton(onClick = { onCloseSearch() }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "关闭搜索")
                }
            }

            IconButton(
                onClick = { showLayoutShapeDialog = true },
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ViewList,
                    contentDescription = "切换布局",
                )
            }
            // Removes the same "tool_prefs" / "recent_tools" entry that saveRecentTool writes;
            // apply() saves in the background, and nothing on this screen reads that key, so the
            // list shown does not change.
            IconButton(
                onClick = {
                    context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .remove("recent_tools")
                        .apply()
                },
            ) {
                Icon(Icons.Default.Refresh, contentDescription = "清除点击记录")
            }
        }
        // The preset groups are read once and kept for the life of this composition; a null
        // groupList becomes an empty list.
        val groups0 = remember { ToolDataFactory.presetToolData.groupList ?: emptyList() }
        // Recomputed only when the query changes. An item is kept if its name or subtitle contains
        // the query, ignoring case, or if its group title does, so a query matching a title keeps
        // every item of that group; groups left with no items are dropped by mapNotNull.
        val groups = remember(searchQuery, groups0) {
            when {
                // 过滤功能名、副标题或分组标题命中查询
                isSearchVisible -> {
                    val query = searchQuery.orEmpty()
                    groups0.mapNotNull { group ->
                        val filteredItems = group.itemList
                            ?.filter { item ->
                                item.name?.contains(query, ignoreCase = true) == true ||
                                        item.subtitle?.contains(query, ignoreCase = true) == true ||
                                        group.groupTitle
                                            ?.contains(query, ignoreCase = true) == true
                            }
                        if (filteredItems.isNullOrEmpty()) {
                            null
                        } else {
                            // A new group is built so the filtered list lives only in the copy,
                            // leaving the preset group's own itemList as it was.
                            FunctionGroup().apply {
                                groupTitle = group.groupTitle
                                subTitle = group.subTitle
                                iconRes = group.iconRes
                                tagText = group.tagText
                                isExpand = group.isExpand
                                itemList = filteredItems.toMutableList()
                            }
                        }
                    }
                }

                else -> groups0
            }
        }

        // The fade runs only when search turns on or off; further typing while already searching
        // changes the content without a crossfade, because targetState is just the boolean.
        Crossfade(
            targetState = isSearchVisible,
            modifier = Modifier.fillMaxSize(),
            animationSpec = tween(durationMillis = 240)
        ) { searching ->
            if (searching && groups.isEmpty()) {
                // Shown only while searching with no matching group; the button clears the search
                // through the same onCloseSearch as the title bar's close icon.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 64.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "没有找到相关工具",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    TextButton(onClick = onCloseSearch) {
                        Text(text = "清除搜索")
                    }
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Items have no key, so each section's remembered state is tied to its
                    // position in the list. A long-press anywhere in a section stores the item and
                    // its callback in pendingNavigation rather than acting at once.
                    items(groups) { g ->
                        ToolGroupSection(
                            group = g,
                            layoutMode = layoutMode,
                            onClick = onToolClick,
                            onAction = { item, onJump ->
                                pendingNavigation = (item to onJump)
                            },
                            modifier = Modifier
                        )
                    }
                }
            }
        }

        if (showLayoutShapeDialog) {
            // A stored mode outside 0..2 is shown as the nearest option: 5 marks index 2 in the
            // dialog, while ToolGroupRows draws 5 with the default four-column layout. Choosing an
            // option passes its index up and closes the dialog.
            ShapeSelectionDialog(
                title = "显示样式",
                options = shapeOptions,
                selectedIndex = layoutMode.coerceIn(0, 2),
                onSelect = { index ->
                    onLayoutModeChange(index)
                    showLayoutShapeDialog = false
                },
                onDismiss = { showLayoutShapeDialog = false }
            )
        }

        // Copied into a local val so the null check can smart-cast, which a delegated var does not
        // allow.
        val navigationState = pendingNavigation

        if (navigationState != null) {
            val (item, onJump) = navigationState
            FunctionActionDialog(
                item = item,
                onDismiss = { pendingNavigation = null },
                onJump = { onJump() }
            )
        }
    }
}

/**
 * Card for one group: an optional header with a collapse toggle, title, tag badge and subtitle,
 * and the group's items below it while expanded.
 */
@Composable
fun ToolGroupSection(
    group: FunctionGroup,
    layoutMode: Int,
    onClick: (FunctionItem) -> Unit,
    onAction: (FunctionItem, () -> Unit) -> Unit,
    modifier: Modifier
) {
    // Starts from the group's isExpand and is reset to it whenever the title changes, which
    // happens when filtering moves a different group into this list position.
    var expanded by remember(group.groupTitle) { mutableStateOf(group.isExpand) }
    Card(
        shape = RoundedCornerShape(20),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            // The header, and with it the toggle, appears only for a non-blank title; a group
            // without a title can't be toggled, so its items show only if isExpand started true.
            if (!group.groupTitle.isNullOrBlank()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 4.dp, bottom = 2.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(
                        onClick = { expanded = !expanded },
                        modifier = Modifier.size(28.dp)
                    ) {
                        Icon(
                            if (expanded) Icons.Default.ExpandLess
                            else Icons.Default.ExpandMore,
                            contentDescription = null,
                        )
                    }
                    Text(
                        text = group.groupTitle.orEmpty(),
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.primary,
                        modifier = Modifier.weight(1f)
                    )
                    if (!group.tagText.isNullOrBlank()) {
                        TagBadge(
                            text = group.tagText.orEmpty(),
                            icon = Icons.Default.Build,
                            modifier = Modifier.padding(start = 6.dp)
                        )
                    }
                }
                if (!group.subTitle.isNullOrBlank()) {
                    Text(
                        text = group.subTitle.orEmpty(),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, bottom = 2.dp, end = 8.dp)
                    )
                }
            }

            // 展开时渲染组内工具
            if (expanded) {
                Column(modifier = Modifier.padding(8.dp)) {
                    ToolGroupRows(
                        group = group,
                        layoutMode = layoutMode,
                        onClick = onClick,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

/**
 * Records a tool use by prefixing its name to a comma-separated string under "recent_tools";
 * entries are neither deduplicated nor limited in number.
 */
fun saveRecentTool(context: Context, item: FunctionItem) {
    val sp = context.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE)
    val recent = sp.getString("recent_tools", "")
    // Example: with nothing stored, saving "A" writes "A,"; saving "B" then writes "B,A,", so the
    // newest name comes first and the string keeps a trailing comma. A null name is written as an
    // empty entry.
    sp.edit().putString("recent_tools", "${item.name.orEmpty()},$recent").apply()
}
