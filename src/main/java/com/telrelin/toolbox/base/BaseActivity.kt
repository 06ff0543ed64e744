package com.telrelin.toolbox.base

import androidx.viewbinding.ViewBinding

import transition.ArcPathMotion
import transition.ContainerTransform
import transition.TransformSharedElementCallback

import anim.EaseInterpolator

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
    private lateinit var binding: T
    fun getBinding(): T {
        return binding
    }

    private lateinit var context: BaseActivity<*>
    fun getContext(): Context {
        return context
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        context = this
        var isLightSystemBars = false

        super.onCreate(savedInstanceState)

        //颜色
        if (this.getSharedPreferences("config", 0)
                .getInt("theme", -1).equals(-1)
        ) {
            //沉浸式状态栏即可 颜色不变
            SystemColorHelper.changeSystemColor(this, SystemBarColor())
        } else {
            val color = THEME_COLORS[
                this.getSharedPreferences("config", 0).getInt("theme", 0)
                    .coerceIn(0, THEME_COLORS.size - 1)
            ].toColorInt()

            SystemColorHelper.changeSystemColor(this, SystemBarColor().apply { statusBar = color })
            isLightSystemBars = true
        }

        //创建 ViewBinding
        @Suppress("UNCHECKED_CAST")
        if (!::binding.isInitialized) binding = ViewBindingInflater.inflate(this.javaClass, LayoutInflater.from(this)) as T
        setContentView(binding.root)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = isLightSystemBars
        }

        ImmersionBar.w(this)
            .h(false)
            .u(resources.configuration.uiMode != 33)
            .j(resources.configuration.uiMode != 33)
            .g()

        //共享元素
        findViewById<View>(android.R.id.content).transitionName = "transition"
        val materialContainerTransform = TransformSharedElementCallback().apply {
            transparentWindowBackground = isLightSystemBars
            shapeProvider = TransformSharedElementCallback.ViewShapeProvider()
            sharedElementReenter = true
        }
        setExitSharedElementCallback(materialContainerTransform)
        setEnterSharedElementCallback(materialContainerTransform)
        window.sharedElementEnterTransition = createSharedElementTransition(context)
        window.sharedElementReturnTransition = createSharedElementTransition(context)
        initContent()
    }

    abstract fun initContent()

    override fun onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isFinishing) {
                Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
            }
        }
        super.onStop()
    }
    companion object {
        fun BaseActivity<*>.createSharedElementTransition(context : Context): ContainerTransform {
            return ContainerTransform().apply {
                scrimColor = Color.TRANSPARENT
                addTarget(android.R.id.content)
                duration = 600
                overlay=false
                fadeMode=3
                interpolator = EaseInterpolator()
                pathMotion = ArcPathMotion()
            }
        }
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
