// Stands in for an R8-merged class of the app's own build (not a library). Only its static y(a, b, f, c)
// is here: the linear step (a - b) * f + c that VuMeterView and DecibelMeterView use to ease a value
// toward a target. (Other callers also use this name for a kind-switched listener, e_2(21), and an
// exception factory, e_2.m(message); those members are not written here.)
package android.support.v4.media.session

object e_2 {
    @JvmStatic
    fun y(a: Float, b: Float, f: Float, c: Float): Float = (a - b) * f + c
}
