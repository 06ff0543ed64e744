// Stands in for the obfuscated names under which the code refers to compose-runtime types
// (i_2 = Composer, i0_2 = MutableState, ...). Kotlin callers only.
package androidx.compose.runtime

typealias i_2 = Composer
typealias i0_2<T> = MutableState<T>
typealias g0_2 = MutableIntState
typealias f0_2 = MutableFloatState
typealias T0_2 = MutableIntState
