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

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    private lateinit var _binding: T
    val binding: T
        get() = _binding

    private var _root: View? = null

    private var firstResume = true
    @CallSuper
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val mode = this.javaClass
        val bd = ViewBindingInflater.inflate(mode, inflater, container)
        if (bd != null) {
            @Suppress("UNCHECKED_CAST")
            _binding = bd as T
        }

        if (_root == null) {
            _root = bd?.let { bd.root } ?: FrameLayout(requireContext())
            initView(binding, requireActivity())
        }
        return _root
    }

    abstract fun initView(binding: ViewBinding, activity: FragmentActivity)

    @CallSuper
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            loadData()
            firstResume = false
        }
    }

    abstract fun loadData()
}
