// Library internals that the shrinker merged into app.dispatch.ViewOffsetHelper, moved here
// verbatim (rule 4 of the round's brief). They stay out of the build: the library half of this
// code (the renamed and obfuscated classes they cast to and implement) is not in the first
// commit, and the served libraries carry their own copies of this logic. The app's callers
// (TorlebexFragment kind 8, app/support/TaskRunnable kind 3) use only the (kind, first, second,
// flag) constructor and onLoadMore.
//   - the supertypes FutureCallback (Guava/CameraX futures), ResourceEncoder (Glide),
//     androidx.compose.ui.platform.h0_2 (Compose AndroidComposeView's view-to-window matrix
//     calculator) and AnnotationStates (kotlin-reflect Java nullability annotation states),
//     removed from the class declaration with all their members;
//   - constructor(states): kotlin-reflect nullability annotation states (LockBasedStorage);
//   - constructor(kind): Compose runtime reference queue (MutableVector) / growable lists;
//   - constructor(matrix): Compose view-matrix calculator;
//   - getEncodeStrategy, encode: Glide BitmapDrawable encoder;
//   - onFailure, onSuccess: CameraX ImageCapture request pipeline (capture request futures);
//   - a(view, fArr), accumulateTransform: Compose view-to-window matrix.
// Original class declaration line:
// class ViewOffsetHelper : FutureCallback, ResourceEncoder, h0_2, OnLoadMoreListener, AnnotationStates {
package app.dispatch

// ---- ViewOffsetHelper members and the imports only they use (was lines 9-9 of ViewOffsetHelper.kt)
import androidx.compose.ui.platform.h0_2
// ---- ViewOffsetHelper members and the imports only they use (was lines 11-14 of ViewOffsetHelper.kt)
import bitmap.BitmapEncoder
import bitmap.BitmapResource
import capture.CaptureException
import collections.GrowableList
// ---- ViewOffsetHelper members and the imports only they use (was lines 16-21 of ViewOffsetHelper.kt)
import concurrent.FutureCallback
import encode.EncodeStrategy
import encode.Options
import encode.ResourceEncoder
import graphics.MatrixConverter
import lambdas.DispatchLambda
// ---- ViewOffsetHelper members and the imports only they use (was lines 23-24 of ViewOffsetHelper.kt)
import nullability.AnnotationStates
import pool.BitmapPool
// ---- ViewOffsetHelper members and the imports only they use (was lines 27-29 of ViewOffsetHelper.kt)
import resource.Resource
import storage.LockBasedStorage
import threading.Threads
// ---- ViewOffsetHelper members and the imports only they use (was lines 57-140 of ViewOffsetHelper.kt)

    constructor(states: Map<*, *>?) {
        kind = 9
        first = states
        // second is a memoized function built over this instance, so it is created only after
        // first is set.
        second = LockBasedStorage("Java nullability annotation states").createMemoizedFunction(DispatchLambda(12, this))
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // kind 7 gets a reference list with capacity 16 and a queue. Every other kind gets two
            // empty growable lists.
            7 -> {
                first = androidx.compose.runtime.collection.b_2<Reference<*>>(0, arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any>()
            }
            else -> {
                first = GrowableList(0)
                second = GrowableList(0)
            }
        }
    }

    constructor(matrix: FloatArray) {
        kind = 6
        // The matrix array becomes the scratch buffer that accumulateTransform overwrites, and
        // second holds the x, y window location.
        first = matrix
        second = IntArray(2)
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * data must be a Resource wrapping a BitmapDrawable. The bitmap is wrapped with the pool in
     * first and encoded by second.
     */
    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val bitmap: Bitmap = ((data as Resource).get() as BitmapDrawable).bitmap
        val pool = first as BitmapPool
        val bitmapResource = BitmapResource(pool, bitmap)
        return (second as BitmapEncoder).encode(bitmapResource, file, options)
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            0 -> {
                Threads.checkMainThread()
                val tracker = second as CaptureTracker
                val request = tracker.currentRequest
                // currentRequest is cleared only if the failed request is still current, so a
                // newer request is not dropped.
                if ((first as ProcessingRequest?) === request) {
                    tracker.currentRequest = null
                }
            }
            else -> {
                // Failures after the request future was aborted are ignored. Otherwise the error
                // is reported and the listener completed.
                if (!((first as CaptureStage).requestFuture as CaptureRequestFuture).aborted) {
                    val isCaptureException = t is CaptureException
                    val task = second as CaptureRequestTask
                    if (isCaptureException) {
                        val callback = task.callback
                        val exception = t as CaptureException
                        Threads.checkMainThread()
                        callback.request.errorConsumer.accept(exception)
                    } else {
                        val callback = task.callback
                        // Non-capture errors are wrapped with code 2 so the error consumer always
                        // receives a CaptureException.
                        val exception = CaptureException(2, "Failed to submit capture request", t)
                        Threads.checkMainThread()
                        callback.request.errorConsumer.accept(exception)
                    }
                    task.listener.onComplete()
                }
            }
        }
    }
// ---- ViewOffsetHelper members and the imports only they use (was lines 150-209 of ViewOffsetHelper.kt)

    override fun onSuccess(o: Any?) {
        when (kind) {
            // kind 0 does nothing on success; its cleanup happens only on failure.
            0 -> {
            }
            else -> (second as CaptureRequestTask).listener.onComplete()
        }
    }

    override fun a(view: View, fArr: FloatArray) {
        androidx.compose.ui.graphics.F_2.d(fArr)
        // fArr is first passed through F_2.d and then has this view's chain applied to it.
        accumulateTransform(view, fArr)
    }

    /** Multiplies into [fArr] the transform from [view]'s coordinates to window coordinates. */
    fun accumulateTransform(view: View, fArr: FloatArray) {
        val parent: ViewParent? = view.getParent()
        val hasViewParent = parent is View
        val temp = first as FloatArray
        if (hasViewParent) {
            // Recursing first applies ancestors before this view's own scroll and offset. temp is
            // reused only after the recursive call returns, so sharing it across levels is
            // consistent.
            accumulateTransform(parent as View, fArr)
            // Scroll is negated because scrolled content shifts opposite to the scroll amount.
            val scrollX = -view.getScrollX().toFloat()
            val scrollY = -view.getScrollY().toFloat()
            androidx.compose.ui.graphics.F_2.d(temp)
            androidx.compose.ui.graphics.F_2.g(scrollX, scrollY, 0.0f, temp)
            androidx.compose.ui.platform.J_2.d(fArr, temp)
            val left = view.getLeft().toFloat()
            val top = view.getTop().toFloat()
            androidx.compose.ui.graphics.F_2.d(temp)
            androidx.compose.ui.graphics.F_2.g(left, top, 0.0f, temp)
            androidx.compose.ui.platform.J_2.d(fArr, temp)
        } else {
            val location = second as IntArray
            // The topmost View uses its window location instead of left and top, since no parent
            // View exists to offset against.
            view.getLocationInWindow(location)
            val scrollX = -view.getScrollX().toFloat()
            val scrollY = -view.getScrollY().toFloat()
            androidx.compose.ui.graphics.F_2.d(temp)
            androidx.compose.ui.graphics.F_2.g(scrollX, scrollY, 0.0f, temp)
            androidx.compose.ui.platform.J_2.d(fArr, temp)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            androidx.compose.ui.graphics.F_2.d(temp)
            androidx.compose.ui.graphics.F_2.g(left, top, 0.0f, temp)
            androidx.compose.ui.platform.J_2.d(fArr, temp)
        }
        val matrix: Matrix = view.getMatrix()
        // The view's own matrix is multiplied in only when it is not the identity.
        if (!matrix.isIdentity) {
            MatrixConverter.copyMatrix(matrix, temp)
            androidx.compose.ui.platform.J_2.d(fArr, temp)
        }
    }

