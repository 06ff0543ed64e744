/*
 * Lookup screen with a single text field. A text watcher enables the query button only while the
 * input is non-empty and clears the previous result on every edit. The query itself is delegated
 * to ActionClickListener with mode 2.
 */
package com.telrelin.toolbox.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRubbishBinding

class RubbishActivity : BaseActivity<ActivityRubbishBinding>() {

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.title = "垃圾分类查询"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing on each edit ensures a result shown on screen always belongs to the
                // text that was queried.
                binding.result.text = ""
                if (s.isNullOrEmpty()) {
                    binding.button.isEnabled = false
                } else {
                    binding.button.isEnabled = true
                }
            }
        })

        binding.button.setOnClickListener {
            // The clicked view is passed through, so ActionClickListener sees the real button.
            ActionClickListener(2, this).onClick(it)
        }
    }
}
