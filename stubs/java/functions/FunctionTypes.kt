// Stands in for the renamed package `functions` under which the code refers to the
// kotlin.jvm.functions types. Kotlin callers only: Java sees no typealias.
package functions

typealias Function0<R> = kotlin.jvm.functions.Function0<R>
typealias Function1<P1, R> = kotlin.jvm.functions.Function1<P1, R>
typealias Function2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
typealias Function3<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
typealias Function4<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>
typealias OneArgFunction<P1, R> = kotlin.jvm.functions.Function1<P1, R>
typealias Callback0<R> = kotlin.jvm.functions.Function0<R>
typealias Callback2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
