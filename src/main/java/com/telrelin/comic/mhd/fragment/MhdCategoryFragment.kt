/*
 * Builds the comic category screen: it inflates a toolbar, tab and pager layout, shows a loading
 * dialog and requests the tag list with the WebView's default User-Agent. The reply goes to
 * MhdCategoryCallback, which receives this fragment. setupViewPager places the current contents of
 * fragments into a pager adapter and links the tabs to the pages through TabLayoutMediator. It
 * therefore needs binding set and fragments filled before it is called.
 */
package com.telrelin.comic.mhd.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ActivityWallBinding
import app.comic.MhdCategoryCallback
import app.click.ClickHandler2
import app.click.DispatchCallback
import app.adapter2.PagerFragmentAdapter
import app.support.DialogHelper2
import java.util.ArrayList

class MhdCategoryFragment : Fragment() {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    var binding: ActivityWallBinding? = null

    fun setupViewPager() {
        binding!!.viewPager.apply {
            adapter = PagerFragmentAdapter(this@MhdCategoryFragment, fragments)
            // One page is kept alive on each side of the visible one.
            offscreenPageLimit = 1
        }

        binding!!.run {
            // The mediator takes each tab's setup from the callback, and titles is a public list
            // that code outside this fragment can fill.
            TabLayoutMediator(tab, viewPager, DispatchCallback(1, this@MhdCategoryFragment)).attach()
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityWallBinding.bind(layoutInflater.inflate(R.layout.activity_wall, container, false))

        binding!!.toolbar.apply {
            title = "漫画分类"
            setNavigationOnClickListener(ClickHandler2(1, this@MhdCategoryFragment))
        }

        // The request runs asynchronously, so the root view is returned while the dialog is still
        // showing.
        DialogHelper2.CommonUtils.showLoadingDialog(requireContext())
        (GetRequestBuilder().url("https://comics.example/bqgmh/bqgmh.php?type=tags")
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext())) as GetRequestBuilder)
            .build()
            .execute(MhdCategoryCallback(this))
        return binding!!.root
    }

}
