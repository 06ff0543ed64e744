// Stands in for the obfuscated names of the lazy-list types (c_2 = LazyItemScope,
// D_2 = LazyListScope, G_2 = LazyListState). Kotlin callers only.
package androidx.compose.foundation.lazy

typealias c_2 = LazyItemScope
typealias D_2 = LazyListScope
typealias G_2 = LazyListState
