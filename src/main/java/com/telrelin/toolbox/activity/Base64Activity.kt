package com.telrelin.toolbox.activity

import android.view.View
import androidx.core.view.ViewCompat
import app.click.ClickHandler
import app.click.ViewClickDispatcher
import app.dispatch.MultiCallback
import app.dispatch.SwitchCallback
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityMorseCodeBinding

/**
 * Encodes text to Base64 (UTF-8) or decodes it, on the same layout as the Morse code tool. The
 * conversion is ViewClickDispatcher kind 19; [mode] follows the checked chip.
 */
class Base64Activity : BaseActivity<ActivityMorseCodeBinding>() {

    /**
     * 0 encodes and 1 decodes: the index of the checked chip in the group.
     */
    var mode = DEFAULT_MODE

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, SwitchCallback(1, this))
        binding.toolbar.title = "Base64加解密"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ToolbarClickListener(this, 0))
        binding.chip1.text = "加密"
        binding.chip2.text = "解密"
        binding.chipGroup.check(binding.chip1.id)
        binding.chipGroup.setOnCheckedStateChangeListener(MultiCallback(0, this))
        binding.resultCard.visibility = View.GONE
        binding.button.setOnClickListener(ViewClickDispatcher(19, this))
        binding.copy.setOnClickListener(ClickHandler(17, this))
        binding.share.setOnClickListener(ToolbarClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
