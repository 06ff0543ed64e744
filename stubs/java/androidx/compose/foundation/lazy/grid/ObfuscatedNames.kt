// Stands in for the obfuscated names of the lazy-grid types (u_2 = LazyGridItemScope,
// O_2 = LazyGridScope, T_2 = LazyGridState, D_2 = LazyGridLayoutInfo, n_2 = LazyGridItemInfo).
// Kotlin callers only.
package androidx.compose.foundation.lazy.grid

typealias u_2 = LazyGridItemScope
typealias O_2 = LazyGridScope
typealias T_2 = LazyGridState
typealias D_2 = LazyGridLayoutInfo
typealias n_2 = LazyGridItemInfo
