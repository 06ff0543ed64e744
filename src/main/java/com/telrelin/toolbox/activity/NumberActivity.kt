package com.telrelin.toolbox.activity

import android.view.View
import androidx.core.view.ViewCompat
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityNumberBinding

/**
 * Rewrites the digits, signs and brackets of the input as superscripts or subscripts. The
 * conversion is ActivityClickListener2 kind 20; [mode] comes from the toggle group.
 */
class NumberActivity : BaseActivity<ActivityNumberBinding>() {

    /**
     * 0 gives superscripts and 1 subscripts. Set by NumberToggleListener.
     */
    var mode = 0

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, ViewCallbackDispatcher(18, this))
        binding.toolbar.title = "数字上下标"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(NumberClickListener(this, 0))
        binding.group.addOnButtonCheckedListener(NumberToggleListener(this))
        // The first button (superscript) starts checked, matching the initial mode 0.
        binding.group.check(R.id.toggle_button_first)
        binding.resultCard.visibility = View.GONE
        binding.button.setOnClickListener(ActivityClickListener2(this, 20))
        binding.copy.setOnClickListener(GenerateClickListener(this, 18))
        binding.share.setOnClickListener(NumberClickListener(this, 1))
    }
}
