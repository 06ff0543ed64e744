package com.telrelin.toolbox.base

import androidx.viewbinding.ViewBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.velmetra.libs.viewbinding.ViewBindingInflater

abstract class BaseFragment<T> : Fragment() where T : Any, T : ViewBinding {

    /** The view binding; a public field for the Java fragments. */
    @get:JvmName("bindingProperty")
    lateinit var binding: T
    fun getBinding(): T = binding

    /** The host activity, set when the view is created (the Java fragments read it as a field). */
    @JvmField
    var context: FragmentActivity? = null

    /** The cached root view; a fragment that clears it gets a new view on its next onCreateView. */
    @JvmField
    var mRootView: View? = null

    private var firstResume = true
    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        context = requireActivity()
        if (mRootView == null) {
            val mode = this.javaClass
            val bd = ViewBindingInflater.inflate(mode, inflater, container)
            if (bd != null) {
                @Suppress("UNCHECKED_CAST")
                binding = bd as T
            }
            mRootView = bd?.let { bd.root } ?: FrameLayout(requireContext())
            if (bd != null) {
                initView(binding, requireActivity())
                initView(binding as ViewBinding, requireActivity())
                onInitView(savedInstanceState, binding, requireActivity())
            }
        }
        return mRootView
    }

    /** Sets up the views; subclasses override one of the initView forms or onInitView. */
    open fun initView(binding: T, activity: FragmentActivity) {}

    open fun initView(binding: ViewBinding, activity: FragmentActivity) {}

    open fun onInitView(savedInstanceState: Bundle?, binding: T, activity: FragmentActivity) {}

    @CallSuper
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            loadData()
            lazyLoad()
            firstResume = false
        }
    }

    /** Loads the data once, on the first resume; subclasses override loadData or lazyLoad. */
    open fun loadData() {}

    open fun lazyLoad() {}
}
