/*
 * Sets up the fuel consumption screen. It adds system bar padding and a toolbar navigation
 * listener. It attaches one shared text watcher to the three input fields and click handlers to
 * the button, copy and share views.
 */
package com.telrelin.toolbox.activity

import android.text.TextWatcher

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityFuelConsumptionBinding
import com.telrelin.toolbox.activity.FuelInputWatcher

class FuelConsumptionActivity : BaseActivity<ActivityFuelConsumptionBinding>() {
    companion object {
        @JvmField val initialValue = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "油耗计算"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(GenerateClickListener(this, 0))

        // One watcher instance serves all three fields, so an edit in any of them triggers the
        // same handling.
        val watcher = FuelInputWatcher(this)
        binding.textInputEditText.addTextChangedListener(watcher)
        binding.textInputEditText1.addTextChangedListener(watcher)
        binding.textInputEditText2.addTextChangedListener(watcher)

        binding.button.setOnClickListener(ActivityClickListener3(7, this))
        binding.copy.setOnClickListener(ActivityClickHandler(this, 2))
        binding.share.setOnClickListener(ActivityClickListener2(this, 2))
    }

    /**
     * Implements two TextWatcher callbacks as final no-ops, so subclasses supply only
     * afterTextChanged.
     */
    abstract class EmptyTextWatcher : TextWatcher {
        final override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        final override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }
}
