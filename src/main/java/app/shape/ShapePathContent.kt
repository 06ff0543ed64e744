/*
 * Supplies the shape's path from a keyframe animation, copying its current value into a cached
 * Path. Updates from the animation or from simultaneous trim paths clear the cache and ask the
 * drawable to redraw; setContents also hands the shape modifiers found before this shape to the
 * animation.
 */
package app.shape

import android.graphics.ColorFilter
import android.graphics.Path
import app.animation.BaseKeyframeAnimation
import app.animation.ShapeKeyframeAnimation
import app.keypath.KeyPath
import app.layer.BaseLayer
import app.model.ShapePath
import app.model.ShapeTrimPath
import app.utils.KeyPathUtils
import app.value.ValueCallback
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import kotlin.jvm.internal.G_2
import java.util.ArrayList

class ShapePathContent(lottieDrawable: LottieDrawable, layer: BaseLayer, shapePath: ShapePath) :
    PathContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    private val path = Path()
    private val trimPathGroup = G_2()
    private var pathValid = false

    private val name: String = shapePath.name

    private val hidden: Boolean = shapePath.hidden
    private val lottieDrawable: LottieDrawable = lottieDrawable

    /**
     * The keyframe list is cast unchecked to fit the animation's constructor.
     */
    @Suppress("UNCHECKED_CAST")
    private val shapeAnim: ShapeKeyframeAnimation = ShapeKeyframeAnimation(shapePath.shapeValue.keyframes as List<Nothing>?)

    init {
        layer.addAnimation(shapeAnim)
        shapeAnim.addUpdateListener(this)
    }

    override fun onValueChanged() {
        pathValid = false
        lottieDrawable.invalidateSelf()
    }

    override fun setContents(contentsBefore: List<Content?>?, contentsAfter: List<Content?>?) {
        // Collects the other ShapeModifierContent entries in order; with none, shapeModifiers is
        // set to null, not an empty list.
        var trimPath: ArrayList<ShapeModifierContent>? = null
        for (i in contentsBefore!!.indices) {
            val content = contentsBefore[i]
            if (content is TrimPathContent && content.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                val trimPathContent = content
                trimPathGroup.a.add(trimPathContent)
                trimPathContent.addListener(this)
            } else if (content is ShapeModifierContent) {
                if (trimPath == null) {
                    trimPath = ArrayList()
                }
                trimPath.add(content)
            }
        }
        shapeAnim.shapeModifiers = trimPath
    }

    override fun resolveKeyPath(keyPath: KeyPath?, depth: Int, accumulator: ArrayList<KeyPath>?, currentPartialKeyPath: KeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun addValueCallback(property: ColorFilter?, callback: ValueCallback<ColorFilter?>?) {
        if (property === LottieProperty.K) {
            shapeAnim.setValueCallback(callback as ValueCallback<Path>?)
        }
    }

    override fun getName(): String {
        return name
    }

    override fun getPath(): Path {
        // While a value callback is set the cache is never reused, so the path is rebuilt on every
        // call.
        if (pathValid && shapeAnim.valueCallback == null) {
            return path
        }
        path.reset()
        if (hidden) {
            pathValid = true
            return path
        }
        // A null animation value returns the reset, empty path without setting pathValid.
        val currentPath = shapeAnim.getValue() as Path? ?: return path
        path.set(currentPath)
        // Even-odd fill leaves areas where the outline overlaps itself an even number of times
        // unfilled.
        path.fillType = Path.FillType.EVEN_ODD
        // The copy, not the animation's own path, is passed to trimPathGroup.c.
        trimPathGroup.c(path)
        pathValid = true
        return path
    }
}
