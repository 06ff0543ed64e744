/*
 * A continuation base that holds a coroutine context, which by default is the completion's
 * context. It also records the intercepted continuation so it can be released.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class BaseContinuation(
    completion: Continuation<kotlin.Any?>?,
    private val _context: CoroutineContext?
) : SuspendContinuation(completion) {

    constructor(completion: Continuation<kotlin.Any?>?) : this(completion, completion?.context)

    /**
     * Throws when built with a null completion and no explicit context.
     */
    override val context: CoroutineContext get() = _context!!

    @JvmField
    @kotlin.jvm.Transient
    var intercepted: Continuation<kotlin.Any?>? = null

    /**
     * Only a wrapper other than this object is handed back, and the context must contain an
     * interceptor.
     */
    public override fun releaseIntercepted() {
        val intercepted = this.intercepted
        if (intercepted !== null && intercepted !== this) {
            context[ContinuationInterceptor.Key]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }

}
