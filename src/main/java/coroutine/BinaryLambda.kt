/*
 * Base for coroutine lambdas fixed at arity 2; toString renders the lambda while completion is
 * null, otherwise the continuation form.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Reflection

internal abstract class BinaryLambda(

    completion: Continuation<kotlin.Any?>?
) : RestrictedContinuation(completion), kotlin.jvm.internal.FunctionBase<kotlin.Any> {

    final override val arity: kotlin.Int
        get() = 2

    final override fun toString(): kotlin.String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()

}
