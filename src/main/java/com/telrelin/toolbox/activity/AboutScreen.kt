/*
 * Builds the Compose about page. AboutScreen passes its arguments straight to AboutSection.
 * AboutSection stacks a top bar with a back action above a scrollable, centered column that holds
 * the app icon, name, description, an optional version and a card of contact rows. QqProfileRow
 * draws each contact row from a title and a QQ number: it loads an avatar for that number and
 * offers two buttons whose click handlers are function objects. The only state held here is the
 * scroll position and the remembered click handlers.
 */
package com.telrelin.toolbox.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import com.telrelin.toolbox.R

/** 关于软件页：顶栏带返回；应用信息居中 */
@Composable
fun AboutSection(version: String, onBack: () -> Unit) {
    // The outer column fills the screen and paints the theme background, so the top bar stays
    // fixed while only the inner column scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // PolicyTopBar receives onBack unchanged, so pressing back runs whatever the caller passed
        // to AboutScreen.
        PolicyTopBar(
            title = "关于软件",
            onBack = onBack,
        )
        // verticalScroll comes before padding, so the padding lies inside the scrolled content and
        // moves with it instead of staying as a fixed inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 应用图标
            Box(
                modifier = Modifier
                    .size(84.dp)
                    .background(Color(0xFFDEE1F9), RoundedCornerShape(24.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The 76dp launcher image is centered in the 84dp tinted box, leaving a 4dp band
                // of the box color on each side. A null contentDescription marks it as decorative
                // for accessibility services.
                Image(
                    painter = painterResource(R.mipmap.ic_launcher),
                    contentDescription = null,
                    modifier = Modifier.size(76.dp),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // 应用名称
            Text(
                text = "元匣工具箱",
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // 应用描述
            Text(
                text = "一款免费无广的多功能工具箱",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            Spacer(modifier = Modifier.height(6.dp))

            // 版本号
            if (version.isNotEmpty()) {
                Text(
                    text = "v$version",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // 应用信息 Card
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                ),
            ) {
                // Both rows share one card and are split by a divider. Each row builds its avatar
                // and its click handlers from its own number.
                QqProfileRow(
                    title = "开发 Q群",
                    qq = "100000001",
                )

                HorizontalDivider()

                QqProfileRow(
                    title = "技术支持",
                    qq = "100000002",
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * QQ 信息行：头像、标题、号码与两个操作按钮（第二个复制号码）。
 */
@Composable
fun QqProfileRow(title: String, qq: String) {
    // The context is read during composition and handed to both click handlers below.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar address is built from the qq number, so a different number loads a different
        // image. The image is cropped to fill a 42dp circle, and the background color shows in
        // that circle until the image draws.
        AsyncImage(
            model = "https://q1.qlogo.cn/g?b=qq&nk=$qq&s=100",
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceContainerLow),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the avatar and the buttons,
        // which keeps the two buttons at the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = qq,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // remember keyed on context and qq keeps one handler object across recompositions and
        // builds a new one only when either key changes.
        IconButton(
            onClick = remember(context, qq) { QqContactAction(0, qq, context) },
        ) { Text("打开") }
        // QqLinkAction with mode 0 copies qq to the clipboard and shows a toast.
        IconButton(
            onClick = remember(context, qq) { QqLinkAction(context, qq, 0) },
        ) { Text("复制") }
    }
}

/** 关于页入口：AboutActivity 以 versionName / onBackClick 调用，交给 [AboutSection] */
@Composable
fun AboutScreen(versionName: String, onBackClick: () -> Unit) {
    // Only renames the parameters. An empty versionName makes AboutSection leave out the version
    // line.
    AboutSection(versionName, onBackClick)
}
