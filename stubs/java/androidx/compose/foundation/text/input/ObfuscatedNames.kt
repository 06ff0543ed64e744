// Stands in for the obfuscated name of TextFieldState (text.input.i_2). Kotlin callers only.
package androidx.compose.foundation.text.input

typealias i_2 = TextFieldState
