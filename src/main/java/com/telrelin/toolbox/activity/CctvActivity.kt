package com.telrelin.toolbox.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.adapter2.PagerFragmentAdapter
import app.click.ClickDispatcher
import app.support.DialogHelper2
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.CctvFragment

/**
 * 新闻
 */
class CctvActivity : BaseActivity<ActivityWallBinding>() {
    private val fragments = ArrayList<Fragment>()
    val channels = ArrayList<String>()

    companion object {
        const val DEFAULT: Int = 0
    }

    override fun initContent() {
        binding.toolbar.title = "央视新闻"
        // 设置Toolbar
        setSupportActionBar(binding.toolbar)
        // Toolbar 返回 Up 按钮
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(25, this))
        // Each entry holds a tab label and a channel id separated by "|". The substring extracted
        // below is passed to the fragment as "id".
        channels.add("国内|china")
        channels.add("国际|world")
        channels.add("科技|tech")
        channels.add("社会|society")
        channels.add("法制|law")
        channels.add("文娱|ent")
        channels.add("生活|life")
        channels.add("教育|edu")
        // 频道ID
        for (i in channels.indices) {
            val bundle = Bundle()
            val arg = DialogHelper2.substringBetween(channels[i], "|", "")
            bundle.putString("id", arg)
            // 把ID传给实例
            val fragment = CctvFragment()
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val adapter = PagerFragmentAdapter(
            this, fragments
        )
        // A limit equal to the page count keeps all eight channel fragments alive, so switching
        // tabs does not recreate them or reload their content.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tab, binding.viewPager, MultiListener(0, this)).attach()
    }
}
