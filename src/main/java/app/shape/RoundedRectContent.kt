/*
 * Builds a rectangle path with rounded corners from animated position, size and corner radius, and
 * caches it until a value changes. The three animations and any simultaneous trim paths notify
 * onValueChanged, which drops the cache and asks the drawable to redraw; getPath then rebuilds on
 * its next call. Trim paths and an outside rounded-corner value take part only once setContents
 * has picked them up.
 */
package app.shape

import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.animation.BaseKeyframeAnimation
import app.animation.FloatKeyframeAnimation
import app.keypath.KeyPath
import app.layer.BaseLayer
import app.model.RectangleShape
import app.model.ShapeTrimPath
import app.utils.KeyPathUtils
import app.value.ValueCallback
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import kotlin.jvm.internal.G_2
import kotlin.math.min
import java.util.ArrayList

class RoundedRectContent(lottieDrawable: LottieDrawable, layer: BaseLayer, rectangleShape: RectangleShape) :
    BaseKeyframeAnimation.AnimationListener, KeyPathElementContent, PathContent {
    private val path = Path()
    private val rect = RectF()
    private val pathGroup = G_2()
    /**
     * False after any update; getPath rebuilds only then.
     */
    private var pathValid = false
    private val name: String = rectangleShape.name
    private val hidden: Boolean = rectangleShape.hidden
    private val lottieDrawable: LottieDrawable = lottieDrawable
    private val positionAnim: BaseKeyframeAnimation<*, PointF> = rectangleShape.position.createAnimation()
    private val sizeAnim: BaseKeyframeAnimation<*, PointF> = rectangleShape.size.createAnimation()
    private val roundness: FloatKeyframeAnimation = rectangleShape.cornerRadius.createAnimation()
    /**
     * Corner radius taken from a preceding RoundedCornersContent; used only when the rectangle's
     * own roundness is zero.
     */
    private var cornerRadiusAnim: BaseKeyframeAnimation<Float, Float>? = null

    init {
        layer.addAnimation(positionAnim)
        layer.addAnimation(sizeAnim)
        layer.addAnimation(roundness)
        positionAnim.addUpdateListener(this)
        sizeAnim.addUpdateListener(this)
        roundness.addUpdateListener(this)
    }

    override fun onValueChanged() {
        pathValid = false
        lottieDrawable.invalidateSelf()
    }

    /**
     * Only contents before this shape are scanned; if several rounded-corner contents precede it,
     * the last one wins.
     */
    override fun setContents(contentsBefore: List<Content?>?, contentsAfter: List<Content?>?) {
        for (i in contentsBefore!!.indices) {
            val content = contentsBefore[i]
            if (content is TrimPathContent && content.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                val trimPath = content
                pathGroup.a.add(trimPath)
                trimPath.addListener(this)
            } else if (content is RoundedCornersContent) {
                cornerRadiusAnim = content.roundedCorners
            }
        }
    }

    override fun resolveKeyPath(keyPath: KeyPath?, depth: Int, accumulator: ArrayList<KeyPath>?, currentPartialKeyPath: KeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun addValueCallback(property: ColorFilter?, callback: ValueCallback<ColorFilter?>?) {
        // Properties are matched by reference; any other property is ignored.
        if (property === LottieProperty.g) {
            sizeAnim.setValueCallback(callback as ValueCallback<PointF>?)
        } else if (property === LottieProperty.i) {
            positionAnim.setValueCallback(callback as ValueCallback<PointF>?)
        } else if (property === LottieProperty.h) {
            roundness.setValueCallback(callback as ValueCallback<Float>?)
        }
    }

    override fun getName(): String {
        return name
    }

    override fun getPath(): Path {
        if (pathValid) {
            return path
        }
        path.reset()
        // A hidden shape caches an empty path.
        if (hidden) {
            pathValid = true
            return path
        }
        val size = sizeAnim.getValue()
        val halfWidth = size.x / 2f
        val halfHeight = size.y / 2f

        // The shape's own roundness is used first.
        var radius = roundness?.getFloatValue() ?: 0f

        // Example: size 100×40 gives half sizes 50 and 20; with own roundness 0 and an outside
        // radius of 30, radius becomes 20.
        if (radius == 0f) {
            val cornerRadius = cornerRadiusAnim
            if (cornerRadius != null) {
                radius = min(cornerRadius.getValue(), min(halfWidth, halfHeight))
            }
        }

        // Clamping keeps the arcs inside the shape; at the maximum, the shorter sides have zero
        // length and become semicircles.
        val maxRadius = min(halfWidth, halfHeight)
        if (radius > maxRadius) {
            radius = maxRadius
        }

        val position = positionAnim.getValue()
        // position is the centre; the outline starts on the right edge just below the top-right
        // corner and runs clockwise on screen (y grows downward): right edge, bottom, left edge,
        // top, each corner a 90-degree arc.
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius)
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius)
        if (radius > 0) {
            // The indexed assignment calls RectF.set(left, top, right, bottom), giving a 2×radius
            // square in that corner whose quarter arc meets the adjoining edges.
            rect[position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius, position.x + halfWidth] = position.y + halfHeight
            path.arcTo(rect, 0f, 90f, false)
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight)
        if (radius > 0) {
            rect[position.x - halfWidth, position.y + halfHeight - 2 * radius, position.x - halfWidth + 2 * radius] = position.y + halfHeight
            path.arcTo(rect, 90f, 90f, false)
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius)
        if (radius > 0) {
            rect[position.x - halfWidth, position.y - halfHeight, position.x - halfWidth + 2 * radius] = position.y - halfHeight + 2 * radius
            path.arcTo(rect, 180f, 90f, false)
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight)
        if (radius > 0) {
            rect[position.x + halfWidth - 2 * radius, position.y - halfHeight, position.x + halfWidth] = position.y - halfHeight + 2 * radius
            path.arcTo(rect, 270f, 90f, false)
        }
        path.close()
        // The finished path goes to pathGroup.c before being cached.
        pathGroup.c(path)
        pathValid = true
        return path
    }
}
