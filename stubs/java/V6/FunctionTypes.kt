// Stands in for the obfuscated names under which the code refers to kotlin.jvm.functions types
// (V6.a_2 = Function0 ... V6.r_2 = Function4). Kotlin callers only: Java sees no typealias.
package V6

typealias a_2<R> = kotlin.jvm.functions.Function0<R>
typealias l_2<P1, R> = kotlin.jvm.functions.Function1<P1, R>
typealias OneArgFunction<P1, R> = kotlin.jvm.functions.Function1<P1, R>
typealias p_2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
typealias q_2<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
typealias r_2<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>
