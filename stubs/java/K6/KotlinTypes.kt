// Stands in for the obfuscated names under which the code refers to kotlin types
// (K6.u_2 = Unit, K6.l_2 = Pair, K6.r_2 = Triple). Kotlin callers only: Java sees no typealias.
package K6

typealias u_2 = kotlin.Unit
typealias l_2<A, B> = kotlin.Pair<A, B>
typealias r_2<A, B, C> = kotlin.Triple<A, B, C>
