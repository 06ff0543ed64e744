// Stands in for an R8-merged helper class of the app's own build (not a library): e_2.y(a, b, f, c) is
// the linear step (a - b) * f + c that VuMeterView and DecibelMeterView use to ease a value toward a target.
package android.support.v4.media.session

object e_2 {
    @JvmStatic
    fun y(a: Float, b: Float, f: Float, c: Float): Float = (a - b) * f + c
}
