// Stands in for the obfuscated names of ImageVector (vector.d_2) and PathBuilder (vector.e_2).
// Kotlin callers only.
package androidx.compose.ui.graphics.vector

typealias d_2 = ImageVector
typealias e_2 = PathBuilder
