/*
 * Holds prebuilt composable lambdas for the manage screen so that recompositions reuse the same
 * instances. Three of them draw title icons: an upload drawable, the Material Download icon and
 * the vector returned by Z.a1_2.a(). One draws the hot-software header row for a lazy list, and
 * one draws a centered empty-content message. Each is a val on a singleton object, so it is
 * created once, when the object is first accessed, and shared by every caller.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telrelin.toolbox.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download

/**
 * 缓存ManageScreen中的lambda实例，避免每次重组都创建新实例
 */
internal object ManageScreenLambdas {
    /**
     * Without a tint, Icon uses the surrounding content color. contentDescription is what
     * accessibility services read aloud.
     */
    val uploadTitleLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon_upload),
            contentDescription = "上传软件",
        )
    }

    val downloadTitleLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Download,
            contentDescription = "下载管理",
        )
    }

    /**
     * This is the announcement title icon; unlike the other two, its vector comes from Z.a1_2.a().
     */
    val announcementTitleLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Z.a1_2.a(),
            contentDescription = "公告",
        )
    }

    /**
     * The LazyItemScope receiver lets this lambda be passed directly as the content of
     * LazyListScope.item.
     */
    val hotSoftwareItemLambda: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = 4.dp,
                    end = 12.dp,
                    bottom = 2.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 热门标记
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                // The 18dp icon sits centered in the 36dp rounded badge, leaving a 9dp margin on
                // each side. Its onPrimaryContainer tint pairs with the badge's primaryContainer
                // background.
                Icon(
                    imageVector = Z.S1_2.a(),
                    contentDescription = "热门软件",
                    modifier = Modifier
                        .size(18.dp),
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
            // Places a 10dp gap between the badge and the title text.
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "热门软件",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    /**
     * Fills the width and adds 48dp above and below, so the centered message occupies a block 96dp
     * taller than its text.
     */
    val emptyContentItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "暂无内容",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 48.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
