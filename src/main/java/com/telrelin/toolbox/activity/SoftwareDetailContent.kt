package com.telrelin.toolbox.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The fixed contents of SoftwareDetailScreen's buttons, as Compose source. Written from the
 * compiled-Compose leftover ComposableSingletons.kt (backIconContent, downloadButtonContent,
 * shareCardContent), which stays out of the build.
 */
object SoftwareDetailContent {
    /** The top bar's back arrow; "返回" is its only accessibility label. */
    val navigationIconContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }

    /**
     * The download button: a 20dp icon without description (the "下载软件" text after it labels
     * the button), an 8dp gap, then the label.
     */
    val downloadButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Download, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("下载软件", fontWeight = FontWeight.SemiBold)
    }

    /** The share card: a 20dp share icon centred in the card, tinted with onBackground. */
    val shareCardContent: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(
                Icons.Filled.Share,
                contentDescription = "分享软件",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }
    }
}
