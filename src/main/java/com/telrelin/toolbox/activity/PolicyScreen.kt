/*
 * Draws a static policy page in Jetpack Compose from three stateless composables.
 * PrivacyPolicyScreen lays out the whole page, PolicySection renders each numbered block, and
 * PolicyTopBar draws the header row. The only interaction is the back button: PrivacyPolicyScreen
 * passes its onBack lambda unchanged to PolicyTopBar, which hands it to the IconButton. Every
 * colour and text style comes from MaterialTheme, so the page follows the active theme and its
 * light or dark scheme.
 */
@file:JvmName("PolicyScreenKt")

package com.telrelin.toolbox.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose source of the privacy policy page, written from the compiled-Compose leftover
// PrivacyPolicyKt.kt (which stays out of the build): PrivacyActivity shows PrivacyPolicyScreen, and
// the about and FAQ pages reuse PolicyTopBar. Java restart lambdas reach these as
// PolicyScreenKt.PolicySection(String, String, List, Composer, int) and so on.

/**
 * The privacy policy: a top bar, then a scrolling column with a subtitle, a row with two
 * label/value cells (updated / effective), two intro paragraphs and six numbered sections.
 */
@Composable
fun PrivacyPolicyScreen(onBack: () -> Unit) {
    // The outer column fills the screen and paints the theme background behind both the bar and
    // the scrolling content. It does not scroll itself, so the bar stays put.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // onBack is forwarded as is, so the arrow runs exactly the caller's lambda. The title is
        // an escaped string literal.
        PolicyTopBar(title = "\u9690\u79c1\u653f\u7b56", onBack = onBack)
        // Only this inner column scrolls; the padding comes after verticalScroll, so it scrolls
        // with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 8.dp)
        ) {
            // Subtitle in the muted onSurfaceVariant colour. Its 20dp bottom padding is the only
            // gap before the two-cell row.
            Text(
                text = "\u8bf4\u660e\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u4f7f\u7528\u4e0e\u4fdd\u62a4\u76f8\u5173\u4fe1\u606f",
                modifier = Modifier.padding(top = 6.dp, bottom = 20.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Two equal cells: a small label above its date.
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) on both cells splits the row's width into equal halves, whatever the
                // length of each text.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "\u66f4\u65b0",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // A 2dp gap keeps the label visually attached to the value under it.
                    Spacer(Modifier.height(2.dp))
                    // The value uses onSurface and bodyMedium, one step larger and stronger than
                    // the bodySmall label above it.
                    Text(
                        text = "2026\u5e7410\u67083\u65e5",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The second cell repeats the first one's structure and styles, so the two stay
                // aligned. A change to one cell needs the same change in the other.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "\u751f\u6548",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Same 2dp label-to-value gap as in the first cell.
                    Spacer(Modifier.height(2.dp))
                    // The value text, styled like the value in the first cell.
                    Text(
                        text = "2026\u5e7410\u67083\u65e5",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // 28dp separates the header block from the intro paragraphs.
            Spacer(Modifier.height(28.dp))
            // The explicit lineHeight of 24.sp takes precedence over the line height that comes
            // with the bodyMedium style.
            Text(
                text = "\u6b22\u8fce\u4f7f\u7528\u5143\u5323\u5de5\u5177\u7bb1\uff08\u4ee5\u4e0b\u7b80\u79f0\u672c\u4ea7\u54c1\u3001\u672c\u8f6f\u4ef6\uff09\uff0c\u672c\u4ea7\u54c1\u7531\u9752\u77f3\u8f6f\u4ef6\uff08\u4ee5\u4e0b\u7b80\u79f0\u6211\u4eec\uff09\u6240\u63d0\u4f9b\u3002",
                color = MaterialTheme.colorScheme.onSurface,
                lineHeight = 24.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
            // 12dp between the two intro paragraphs, smaller than the gaps between sections.
            Spacer(Modifier.height(12.dp))
            // Second intro paragraph, with the same colour, line height and style as the first.
            Text(
                text = "\u672c\u653f\u7b56\u7528\u4e8e\u8bf4\u660e\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u4f7f\u7528\u4e0e\u4fdd\u62a4\u76f8\u5173\u4fe1\u606f\u3002\u4f7f\u7528\u672c\u4ea7\u54c1\u5373\u8868\u793a\u60a8\u4e86\u89e3\u5e76\u540c\u610f\u672c\u653f\u7b56\u7684\u76f8\u5173\u7ea6\u5b9a\u3002",
                color = MaterialTheme.colorScheme.onSurface,
                lineHeight = 24.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
            // 32dp before the first section, wider than the 28dp used between sections, to set the
            // intro apart.
            Spacer(Modifier.height(32.dp))
            // Section numbers are literal strings rather than derived from position. Inserting or
            // removing a section means renumbering the later ones by hand.
            PolicySection(
                "01",
                "\u4e2a\u4eba\u4fe1\u606f\u7684\u6536\u96c6",
                listOf(
                    "\u6211\u4eec\u4e0d\u4f1a\u8fd0\u8425\u72ec\u7acb\u7684\u7528\u6237\u8d26\u53f7\u540e\u53f0\u7528\u4e8e\u6536\u96c6\u60a8\u7684\u901a\u8baf\u5f55\u3001\u76f8\u518c\u7b49\u654f\u611f\u4e2a\u4eba\u4fe1\u606f\u3002",
                    "\u5e94\u7528\u8fd0\u884c\u8fc7\u7a0b\u4e2d\u4ea7\u751f\u7684\u914d\u7f6e\u3001\u6536\u85cf\u3001\u4e0b\u8f7d\u8bb0\u5f55\u7b49\u4e00\u822c\u4ec5\u4fdd\u5b58\u5728\u60a8\u7684\u8bbe\u5907\u672c\u5730\u3002"
                ),
            )
            // 28dp between consecutive sections. PolicySection adds no space after itself, so
            // every gap lives here.
            Spacer(Modifier.height(28.dp))
            // Two-item section. PolicySection places one 8dp spacer between its paragraphs.
            PolicySection(
                "02",
                "\u6743\u9650\u4e0e\u672c\u5730\u80fd\u529b",
                listOf(
                    "\u90e8\u5206\u529f\u80fd\u9700\u8981\u7cfb\u7edf\u6743\u9650\uff08\u5982\u5b58\u50a8\u3001\u901a\u77e5\u3001\u9ea6\u514b\u98ce\u3001\u5b9a\u4f4d\u7b49\uff09\uff0c\u4ec5\u5728\u5bf9\u5e94\u529f\u80fd\u4f7f\u7528\u65f6\u7533\u8bf7\u6216\u4f7f\u7528\u3002\u8be6\u7ec6\u6e05\u5355\u8bf7\u89c1\u300c\u6743\u9650\u8bf4\u660e\u300d\u3002\u60a8\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u968f\u65f6\u5173\u95ed\u6743\u9650\uff0c\u4f46\u53ef\u80fd\u5bfc\u81f4\u76f8\u5173\u529f\u80fd\u4e0d\u53ef\u7528\u3002",
                    "\u4ee5\u4e0b\u6743\u9650\u4e0e\u5f53\u524d\u5e94\u7528\u6e05\u5355\u53ca\u529f\u80fd\u7528\u9014\u5bf9\u5e94\u3002\u6807\u6709\u300c\u6309\u9700\u300d\u7684\u6743\u9650\u4ec5\u5728\u60a8\u4f7f\u7528\u76f8\u5173\u529f\u80fd\u65f6\u7533\u8bf7\u6216\u4f7f\u7528\uff1b\u60a8\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u968f\u65f6\u5173\u95ed\uff0c\u5173\u95ed\u540e\u5bf9\u5e94\u529f\u80fd\u53ef\u80fd\u4e0d\u53ef\u7528\u3002\u6743\u9650\u58f0\u660e\u968f\u7248\u672c\u66f4\u65b0\u53ef\u80fd\u8c03\u6574\uff0c\u4ee5\u5b9e\u9645\u5b89\u88c5\u5305\u6e05\u5355\u4e0e\u7cfb\u7edf\u6388\u6743\u9875\u4e3a\u51c6\u3002"
                ),
            )
            // Same 28dp gap between sections.
            Spacer(Modifier.height(28.dp))
            // Another two-item section.
            PolicySection(
                "03",
                "\u4fe1\u606f\u5b58\u50a8\u4e0e\u5b89\u5168",
                listOf(
                    "\u6570\u636e\u5b89\u5168\u5bf9\u6211\u4eec\u5f88\u91cd\u8981\uff0c\u4f46\u6ca1\u6709\u4efb\u4f55\u5b89\u5168\u63aa\u65bd\u662f\u7edd\u5bf9\u53ef\u9760\u7684\u3002\u6211\u4eec\u5c06\u5728\u5408\u7406\u8303\u56f4\u5185\u91c7\u53d6\u5546\u4e1a\u4e0a\u53ef\u63a5\u53d7\u7684\u65b9\u5f0f\u4fdd\u62a4\u4fe1\u606f\u3002",
                    "\u82e5\u60a8\u4f4d\u4e8e\u4e2d\u56fd\u5883\u5916\u5e76\u9009\u62e9\u4f7f\u7528\u672c\u4ea7\u54c1\uff0c\u76f8\u5173\u5904\u7406\u53ef\u80fd\u53d1\u751f\u5728\u4e2d\u56fd\u5883\u5185\uff0c\u4f7f\u7528\u672c\u4ea7\u54c1\u5373\u89c6\u4e3a\u540c\u610f\u8be5\u7b49\u5904\u7406\u5b89\u6392\u3002"
                ),
            )
            // Same 28dp gap between sections.
            Spacer(Modifier.height(28.dp))
            // A one-item list, so PolicySection adds no spacer after its only paragraph.
            PolicySection(
                "04",
                "\u672a\u6210\u5e74\u4eba\u4fdd\u62a4",
                listOf("\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u5bf9\u672a\u6210\u5e74\u4eba\u4e2a\u4eba\u4fe1\u606f\u7684\u4fdd\u62a4\u3002\u82e5\u4f60\u662f14\u5468\u5c81\u4ee5\u4e0b\u7684\u672a\u6210\u5e74\u4eba\uff0c\u4f7f\u7528\u524d\u5e94\u53d6\u5f97\u76d1\u62a4\u4eba\u540c\u610f\uff1b\u5df2\u6ee114\u672a\u6ee118\u5468\u5c81\u7684\uff0c\u5e94\u53d6\u5f97\u672c\u4eba\u6216\u76d1\u62a4\u4eba\u540c\u610f\u3002\u82e5\u6211\u4eec\u77e5\u6089\u5728\u672a\u83b7\u540c\u610f\u7684\u60c5\u51b5\u4e0b\u6536\u96c6\u4e86\u513f\u7ae5\u4fe1\u606f\uff0c\u5c06\u5c3d\u5feb\u5220\u9664\u3002"),
            )
            // Same 28dp gap between sections.
            Spacer(Modifier.height(28.dp))
            // Also a one-item section.
            PolicySection(
                "05",
                "\u5220\u9664\u4e0e\u505c\u6b62\u4f7f\u7528",
                listOf("\u60a8\u53ef\u901a\u8fc7\u5378\u8f7d\u5e94\u7528\u3001\u6e05\u9664\u5e94\u7528\u6570\u636e\u7b49\u65b9\u5f0f\u505c\u6b62\u4f7f\u7528\u3002\u5f53\u4fe1\u606f\u4e0d\u518d\u9700\u8981\u65f6\uff0c\u6211\u4eec\u5c06\u91c7\u53d6\u5408\u7406\u63aa\u65bd\u5220\u9664\u6216\u533f\u540d\u5316\u5904\u7406\u3002"),
            )
            // Same 28dp gap between sections.
            Spacer(Modifier.height(28.dp))
            // Last section, with two items.
            PolicySection(
                "06",
                "\u8054\u7cfb\u4e0e\u53d8\u66f4",
                listOf(
                    "\u5982\u5bf9\u672c\u9690\u79c1\u653f\u7b56\u6709\u7591\u95ee\uff0c\u8bf7\u8054\u7cfb\uff1asupport@qingshi.example",
                    "\u6211\u4eec\u53ef\u80fd\u9002\u65f6\u66f4\u65b0\u672c\u653f\u7b56\uff0c\u5e76\u5728\u672c\u9875\u9762\u53d1\u5e03\u3002\u5efa\u8bae\u60a8\u5b9a\u671f\u67e5\u9605\uff1b\u53d8\u66f4\u81ea\u53d1\u5e03\u4e4b\u65e5\u8d77\u751f\u6548\u3002"
                ),
            )
            // 32dp of space at the end of the scrolling content, so the last paragraph can scroll
            // clear of the bottom edge.
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * One numbered section: the number, a 2dp gap, the title, an 8dp gap, then each item with 8dp
 * between consecutive items (none after the last).
 */
@Composable
fun PolicySection(sectionNumber: String, title: String, items: List<String>) {
    // The column has no modifier: it wraps its children and takes its width constraint from the
    // parent's fillMaxWidth column.
    Column {
        // The number is drawn small but bold in the primary colour, as a label above the title.
        Text(
            text = sectionNumber,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall,
        )
        // A 2dp gap ties the number to the title under it.
        Spacer(Modifier.height(2.dp))
        // The title is SemiBold titleMedium, the largest text inside a section.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        // 8dp between the title and the first item. With an empty list, this spacer is the last
        // thing drawn.
        Spacer(Modifier.height(8.dp))
        // The index is only needed to leave out the spacer after the last item.
        items.forEachIndexed { index, text ->
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
            // lastIndex is size - 1. Two items give exactly one spacer, and one item gives none.
            if (index < items.lastIndex) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * The pages' top bar: below the status bar, 56dp tall, a back arrow ("\u8fd4\u56de") that calls
 * onBack, a 4dp gap and the title.
 */
@Composable
fun PolicyTopBar(title: String, onBack: () -> Unit) {
    // statusBarsPadding comes before height, so the 56dp applies below the inset: the row's total
    // height is the status bar height plus 56dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // IconButton supplies the touch target and ripple. The contentDescription is the text that
        // accessibility services read for the arrow.
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "\u8fd4\u56de")
        }
        // A 4dp gap between the arrow and the title.
        Spacer(Modifier.width(4.dp))
        // SemiBold titleLarge. The row's CenterVertically alignment centres the title against the
        // icon button.
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
