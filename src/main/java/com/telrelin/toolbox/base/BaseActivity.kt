/*
 * Base class for ViewBinding activities. onCreate tints the system bars from a saved theme index,
 * inflates the binding from the subclass type, lays the content out edge to edge and wires
 * Material container transforms for shared-element transitions. It then calls initContent,
 * initView and initActivity in that order. A subclass that assigns binding before super.onCreate
 * skips inflation, and every binding and context getter fails if called before onCreate.
 */
package com.telrelin.toolbox.base

import androidx.viewbinding.ViewBinding

import com.google.android.material.transition.platform.MaterialArcMotion
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import theme.SystemBarColor
import theme.SystemColorHelper

import android.app.Instrumentation
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.core.view.WindowCompat

import com.gyf.immersionbar.ImmersionBar
import com.velmetra.libs.viewbinding.ViewBindingInflater

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * JvmName renames the generated getter so that it does not clash on the JVM with the explicit
     * getBinding() below.
     */
    @get:JvmName("bindingProperty")
    lateinit var binding: T
    fun binding(): T = binding
    fun getBinding(): T = binding
    fun requireBinding(): T = binding

    /**
     * Renamed for the same reason, so it does not clash with getContext() below.
     */
    @get:JvmName("contextProperty")
    lateinit var context: BaseActivity<*>
    fun context(): Context = context
    fun getContext(): Context = context
    fun getActivityContext(): Context = context
    fun currentContext(): Context = context

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so anything running during that call can already read
        // context.
        context = this
        // Becomes true only when a saved theme colour is applied; it then turns on navigation-bar
        // contrast and a transparent window background during transitions.
        var isLightSystemBars = false

        super.onCreate(savedInstanceState)

        //颜色
        if (this.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getInt("theme", -1).equals(-1)
        ) {
            //沉浸式状态栏即可 颜色不变
            SystemColorHelper.changeSystemColor(this, SystemBarColor())
        } else {
            // An out-of-range saved index is clamped, so 9 becomes 5 and -3 becomes 0, and a stale
            // value still picks a colour.
            val color = THEME_COLORS[
                this.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("theme", 0)
                    .coerceIn(0, THEME_COLORS.size - 1)
            ].toColorInt()

            SystemColorHelper.changeSystemColor(this, SystemBarColor().apply { statusBar = color })
            isLightSystemBars = true
        }

        //创建 ViewBinding
        @Suppress("UNCHECKED_CAST")
        if (runCatching { binding }.isFailure) binding = ViewBindingInflater.inflate(this.javaClass, LayoutInflater.from(this)) as T
        // Reading an unset lateinit throws, so the runCatching above detects whether a subclass
        // already assigned binding. The inflated result is cast to T unchecked.
        setContentView(binding.root)

        // Lets content draw behind the status and navigation bars, so layouts must handle the
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The contrast scrim is enforced only when a theme colour was applied.
            window.isNavigationBarContrastEnforced = isLightSystemBars
        }

        // Dark status and navigation icons are used unless uiMode equals exactly 33.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(resources.configuration.uiMode != 33)
            .navigationBarDarkIcon(resources.configuration.uiMode != 33)
            .init()

        //共享元素
        findViewById<View>(android.R.id.content)!!.transitionName = "transition"
        // One callback serves both exit and enter; it relies on the content root's transition
        // name, which is set on the line above.
        val materialContainerTransform = MaterialContainerTransformSharedElementCallback().apply {
            isTransparentWindowBackgroundEnabled = isLightSystemBars
            shapeProvider = MaterialContainerTransformSharedElementCallback.ShapeableViewShapeProvider()
            isSharedElementReenterTransitionEnabled = true
        }
        setExitSharedElementCallback(materialContainerTransform)
        setEnterSharedElementCallback(materialContainerTransform)
        // Separate instances are built for enter and return, so the two transitions share no
        // state.
        window.sharedElementEnterTransition = createSharedElementTransition(context)
        window.sharedElementReturnTransition = createSharedElementTransition(context)
        // The hooks run after layout and transitions are set up, so subclasses can use binding
        // views in any of them.
        initContent()
        initView()
        initActivity(savedInstanceState)
    }

    /** Sets up the screen; subclasses override one of initContent, initView, initActivity. */
    open fun initContent() {}

    open fun initView() {}

    open fun initActivity(savedInstanceState: Bundle?) {}

    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isFinishing) {
                // On Q and later, while the activity is not finishing, state is saved into a
                // throwaway Bundle through Instrumentation before stopping.
                Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
            }
        }
        super.onStop()
    }
    companion object {
        /**
         * Builds a new 600 ms transform that targets the content root, with a transparent scrim
         * and an arc path.
         */
        fun BaseActivity<*>.createSharedElementTransition(context : Context): MaterialContainerTransform {
            return MaterialContainerTransform().apply {
                scrimColor = Color.TRANSPARENT
                addTarget(android.R.id.content)
                duration = 600
                isHoldAtEndEnabled = false
                fadeMode=3
                interpolator = FastOutSlowInInterpolator()
                pathMotion = MaterialArcMotion()
            }
        }
        /**
         * Positions match the theme index saved under config/theme, and onCreate clamps that index
         * to 0..5.
         */
        val THEME_COLORS = arrayOf(
            "#1565C0",
            "#2E7D32",
            "#6750A4",
            "#006A6A",
            "#4A148C",
            "#7D5800"
        )
    }
}
