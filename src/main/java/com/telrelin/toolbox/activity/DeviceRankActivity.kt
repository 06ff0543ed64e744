/*
 * Shows five device-ranking pages as swipeable tabs, plus a help menu. Each tabTitles entry joins
 * a display label and a page name with "|". initContent builds one DeviceRankFragment per entry,
 * with an "id" argument taken from that string, and hands them to a ViewPager2 adapter.
 * TabLayoutMediator then labels each tab from the part before "|". The help item opens an
 * acknowledgement dialog that lists the ranking rules.
 */
package com.telrelin.toolbox.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.adapter2.PagerFragmentAdapter
import app.support.DialogCallback
import app.support.DialogHelper
import app.support.DialogHelper2.CommonUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.fragment.DeviceRankFragment
import java.util.ArrayList

class DeviceRankActivity : BaseActivity<ActivityWallBinding>() {
    val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    val tabTitles: ArrayList<String> = ArrayList<String>()
    /** The tab titles under the name the tab-text callback reads. */
    val categoryTitles: ArrayList<String> get() = tabTitles

    override fun initContent() {
        binding!!.toolbar.setTitle("设备性能榜")
        setSupportActionBar(binding!!.toolbar)

        binding!!.toolbar.setNavigationOnClickListener { view: View? ->
            this.onBackPressedDispatcher.onBackPressed()
        }

        tabTitles.add("手机性能榜|rank101.htm")
        tabTitles.add("Pad性能榜|rank102.htm")
        tabTitles.add("笔记本排行榜|pc101.htm")
        tabTitles.add("iOS排行榜|ios.htm")
        tabTitles.add("车机排行榜|auto.htm")

        for (i in tabTitles.indices) {
            val bundle = Bundle()
            // The "id" argument comes from CommonUtils.substringBetween, with "|" as the opening
            // marker and an empty closing marker.
            bundle.putString("id", CommonUtils.substringBetween(tabTitles.get(i), "|", ""))

            val fragment = DeviceRankFragment()
            fragment.setArguments(bundle)
            fragments.add(fragment)
        }


        val pagerAdapter = PagerFragmentAdapter(this, fragments)
        // The limit equals the page count (five), so ViewPager2 keeps every page alive and
        // switching tabs never recreates a fragment.
        binding!!.viewPager.setOffscreenPageLimit(fragments.size)
        binding!!.viewPager.setAdapter(pagerAdapter)

        // Labels come from the text before "|"; for example "手机性能榜|rank101.htm" gives "手机性能榜".
        // attach must follow setAdapter, because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        val mediator =
            TabLayoutMediator(
                binding!!.tab,
                binding!!.viewPager,
                { tab, position -> tab.text = tabTitles.get(position).substringBefore("|") }
            )
        mediator.attach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is the value onOptionsItemSelected matches to open the help dialog.
        menu.add(0, 0, 0, "帮助").setIcon(R.drawable.ic_help).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == 0) {
            DialogHelper.showAcknowledgeDialog(
                this.context,
                "使用帮助",
                "为保证跑分榜单的合理性及公平性：<br/><br/>" +
                        "1 本榜单为安兔兔APP用户自愿上传跑分数据的统计均分排序，并非最高分。<br/><br/>" +
                        "2 当月跑分次数少于1000的机型不参与当月的榜单评比。<br/><br/>" +
                        "3 榜单数据仅来自中国大陆，不包括海外及港澳台地区。<br/><br/>" +
                        "4 本榜单非实验室测试结论，不构成购买建议，仅供参考",
                HelpDialogCallback()
            )
        }
        // Every item, help included, falls through to the default handling, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the confirm button does anything, dismissing the help dialog; the other buttons leave
     * it open.
     */
    class HelpDialogCallback : DialogCallback {
        // 点击确定
        override fun onPositiveClick(dialog: androidx.appcompat.app.AlertDialog?) {
            dialog!!.dismiss()
        }

        override fun onNeutralClick(dialog: androidx.appcompat.app.AlertDialog?) {
        }

        override fun onNegativeClick(dialog: androidx.appcompat.app.AlertDialog?) {
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
