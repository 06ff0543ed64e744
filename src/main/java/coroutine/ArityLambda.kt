/*
 * Base for coroutine lambdas whose arity is set when constructed; toString uses the lambda
 * rendering only while completion is null.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Reflection

internal abstract class ArityLambda(
    final override val arity: Int,
    completion: Continuation<kotlin.Any?>?
):BaseContinuation(completion), kotlin.jvm.internal.FunctionBase<kotlin.Any> {

    final override fun toString(): kotlin.String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()

}
