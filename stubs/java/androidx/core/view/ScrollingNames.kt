// Stands in for the obfuscated names under which the code refers to androidx.core's nested-scrolling
// interfaces: r_2 = NestedScrollingParent, n_2 = NestedScrollingChild, y_2 = ScrollingView. Kotlin callers only.
package androidx.core.view

typealias r_2 = NestedScrollingParent
typealias n_2 = NestedScrollingChild
typealias y_2 = ScrollingView
