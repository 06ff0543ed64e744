// Stands in for the obfuscated name of Modifier (ui.i_2). Kotlin callers only.
package androidx.compose.ui

typealias i_2 = Modifier
