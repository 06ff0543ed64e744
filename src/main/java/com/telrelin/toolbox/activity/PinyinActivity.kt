/*
 * Sets up the Chinese-to-pinyin screen by titling and installing the toolbar, then attaching
 * insets, text-input, toggle-group and button listeners, each of which receives this activity.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.activity.MultiListener

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityPinyinBinding

class PinyinActivity : BaseActivity<ActivityPinyinBinding>() {

    /**
     * Starts as "1"; it is a public var, and the listener objects receive this activity, so they
     * can read and change it.
     */
    var pinyinMode = "1"

    override fun initContent() {
        val linear: LinearLayoutCompat = binding.linear
        val insetsListener = MultiListener(18, this@PinyinActivity)
        ViewCompat.setOnApplyWindowInsetsListener(linear, insetsListener)
        binding.toolbar.title = "汉字转拼音"
        setSupportActionBar(binding.toolbar)
        // Set after setSupportActionBar so the action bar setup does not replace this navigation
        // listener.
        binding.toolbar.setNavigationOnClickListener(PinyinActionListener(this@PinyinActivity, 0))
        binding.textInputEditText.addTextChangedListener(InputWatcher(this@PinyinActivity, 2))
        binding.group.addOnButtonCheckedListener(ToggleGroupCheckListener(this@PinyinActivity, 1))
        binding.button.setOnClickListener(ActivityClickListener3(26, this@PinyinActivity))
        binding.copy.setOnClickListener(ActivityClickHandler(this@PinyinActivity, 18))
        binding.share.setOnClickListener(PinyinActionListener(this@PinyinActivity, 1))
    }
}
