/*
 * Shows the finger wheel screen with only a titled toolbar, whose navigation click goes to
 * ClickHandler mode 28.
 */
package com.telrelin.toolbox.activity

import app.click.ClickHandler
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityFingerWheelBinding

class FingerWheelActivity : BaseActivity<ActivityFingerWheelBinding>() {

    override fun initContent() {
        binding.toolbar.setTitle("指尖轮盘")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ClickHandler(28, this))
    }
}
