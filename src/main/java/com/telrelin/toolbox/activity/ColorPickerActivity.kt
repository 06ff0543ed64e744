package com.telrelin.toolbox.activity

import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import app.click.ClickDispatcher
import app.click.ClickHandler2
import app.click.ViewClickDispatcher
import app.dispatch.ListenerDispatcher
import app.support.DialogCallback
import app.support.DialogHelper
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityColorPickerBinding

/**
 * 图片颜色提取
 */
class ColorPickerActivity : BaseActivity<ActivityColorPickerBinding>() {
    companion object {
        const val DEFAULT: Int = 0
    }

    /**
     * This is registered as a property initialiser because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), MultiListener(1,this))

    override fun initContent() {
        // 设置底部容器监听，以处理导航栏 Insets
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.bottom,
            ListenerDispatcher(
                25,
                this
            )
        )
        binding.toolbar.title = "图片取色"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ColorPickerClickListener(this, 0))
        binding.button1.setOnClickListener(ClickDispatcher(27, this))
        binding.button2.setOnClickListener(ClickHandler2(26, this))

        // 设置回调，取色成功后更新文字颜色
        binding.cpv.setOnColorSelectedListener(ColorPickerListener(this))
        binding.b1.setOnClickListener(ViewClickDispatcher(24, this))
        binding.b2.setOnClickListener(ColorPickerClickListener(this, 1))
    }

    /**
     * The help dialog only needs its positive button to dismiss it; the neutral and negative
     * callbacks do nothing.
     */
    class HelpDialogCallbacks : DialogCallback {
        override fun onPositiveClick(dialog: AlertDialog) {
            dialog.dismiss()
        }

        override fun onNeutralClick(dialog: AlertDialog) {}

        override fun onNegativeClick(dialog: AlertDialog) {}
    }

    /**
     * Item id 0 is the id that onOptionsItemSelected checks for the help dialog.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // 添加菜单项：参数分别是 groupId, itemId, order, title
        menu.add(0, 0, 0, "帮助")
            .setIcon(R.drawable.folder)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS) // 设置在 Toolbar 显示为图标
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // After showing the help dialog, the click still falls through to super, which decides the
        // return value.
        if (menuItem.itemId == 0) {
            DialogHelper.showAcknowledgeDialog(
                context,
                "使用帮助",
                "单指拖动获取颜色，双指可以放大缩小和移动图片",
                HelpDialogCallbacks()
            )
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
