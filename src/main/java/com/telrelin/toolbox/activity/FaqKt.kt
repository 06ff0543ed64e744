/*
 * Renders a full-screen FAQ page: a top bar whose back action calls the supplied onClick, followed
 * by a scrollable column that turns each question and answer pair into a card. JvmName makes Java
 * see these top-level functions in a class named FaqKt.
 */
@file:JvmName("FaqKt")

package com.telrelin.toolbox.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The FAQ list is a plain local, so it is rebuilt on every recomposition.
 */
@Composable
fun FaqSection(onClick: () -> Unit) {
    // 常见问题列表
    val faqList = listOf(
        "元匣工具箱是免费的吗？" to "是的，元匣工具箱的所有基础功能完全免费。我们不会收取任何订阅费用，也不会在使用过程中设置付费墙。应用的运营和更新主要依靠用户的自愿赞赏与支持。",
        "支持哪些系统版本？" to "目前元匣工具箱全面兼容 Android 7.0 ～ Android 17 的手机设备。我们正在评估 iOS 版本的可行性，如有进展会第一时间在官网和 QQ 群内通知大家。",
        "安装时提示“未知来源”怎么办？" to "由于是第三方安装包，首次安装时系统可能会提示“未知来源应用”。您只需在系统设置中允许安装未知来源应用，或在弹出的提示框中选择“允许本次安装”即可正常安装。应用本身经过安全检测，请放心使用。",
        "会收集我的个人信息吗？" to "元匣工具箱非常重视用户隐私。大部分工具都是本地运行，不会上传任何个人数据。极少数需要网络的功能也只会请求必要的数据，不会收集您的个人身份信息。具体请查看隐私政策。",
        "如何反馈问题或建议？" to "您可以通过以下方式反馈：加入 QQ 交流群 100000000 直接与开发者沟通，或发送邮件至 feedback@mail.example。每一条反馈我们都会认真阅读并回复。",
        "多久更新一次？" to "我们通常每 1-2 个月会有一次较大的功能更新。您可以在应用内检查更新，也可以关注官网获取最新版本信息。",
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // 顶部栏（带返回按钮）
        PolicyTopBar(onBack = onClick, title = "常见问题")

        // Padding comes after verticalScroll, so the 20dp and 12dp insets belong to the scrolled
        // content and move with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 12.dp)
        ) {
            // Each pair is destructured into question and answer, and the cards appear in list
            // order.
            faqList.forEach { (q, a) ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                    )
                ) {
                    // Each card has 16dp horizontal and 14dp vertical inner padding, with the
                    // question above the answer and an 8dp gap between them.
                    Column(modifier = Modifier.padding(16.dp, 14.dp)) {
                        Text(
                            text = q,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = a,
                            style = MaterialTheme.typography.bodyMedium,
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
                // This 12dp gap follows every card, including the last one.
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Together with the last card's 12dp gap and the column's 12dp vertical padding, the
            // content ends 36dp below the final card.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
