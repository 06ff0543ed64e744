// Stands in for the obfuscated names of the layout scopes (q0_2 = RowScope, s_2 = ColumnScope,
// O_2 = FlowRowScope). Kotlin callers only.
package androidx.compose.foundation.layout

typealias q0_2 = RowScope
typealias s_2 = ColumnScope
typealias O_2 = FlowRowScope
