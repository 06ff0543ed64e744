// Stands in for the obfuscated names of compose-ui graphics types (r_2 = Color, T_2 = SolidColor).
// Kotlin callers only.
package androidx.compose.ui.graphics

typealias r_2 = Color
typealias T_2 = SolidColor
