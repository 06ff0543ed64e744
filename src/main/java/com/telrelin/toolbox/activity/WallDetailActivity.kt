/*
 * Shows one wallpaper category in two tabs. Its title and id come from the launching intent's
 * "title" and "id" extras. Both pages receive the same id, and TabLayoutMediator keeps the tab row
 * and pager in step.
 */
package com.telrelin.toolbox.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.adapter2.PagerFragmentAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallDetailBinding
import com.telrelin.toolbox.fragment.WallHorizontalFragment
import com.telrelin.toolbox.fragment.WallVerticalFragment

import java.util.ArrayList

class WallDetailActivity : BaseActivity<ActivityWallDetailBinding>() {

    val fragments: ArrayList<Fragment> = ArrayList()
    val titles: ArrayList<String> = ArrayList()

    override fun initContent() {
        // A missing "title" extra leaves the toolbar title null.
        binding.toolbar.title = intent.getStringExtra("title")

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The titles order matches the fragments order below: vertical at index 0, horizontal at
        // index 1.
        titles.add("竖屏壁纸")
        titles.add("横屏壁纸")

        // Both fragments are given this same Bundle instance, so they read the same "id"; a
        // missing extra is stored as null.
        val bundle = Bundle()
        bundle.putString("id", intent.getStringExtra("id"))
        val wallVerticalFragment = WallVerticalFragment()
        wallVerticalFragment.arguments = bundle
        val wallHorizontalFragment = WallHorizontalFragment()
        wallHorizontalFragment.arguments = bundle
        fragments.add(wallVerticalFragment)
        fragments.add(wallHorizontalFragment)

        val adapter = PagerFragmentAdapter(this, fragments)
        binding.viewPager.adapter = adapter

        // attach links the tabs to the pager after the adapter is set, with DelegatingCallback(1,
        // this) configuring each tab.
        TabLayoutMediator(binding.tab, binding.viewPager, DelegatingCallback(1, this))
            .attach()
    }
}
