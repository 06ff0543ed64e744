// Stands in for the obfuscated names of material3 types (n0_2 = ColorScheme, a6_2 = Typography,
// W5_2 = TooltipState). Kotlin callers only.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

typealias n0_2 = ColorScheme
typealias a6_2 = Typography
typealias W5_2 = TooltipState
