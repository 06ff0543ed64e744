/*
 * Builds the comic home screen. It inflates fragment_mhd, requests the tag list over HTTP and
 * passes the response handler the root view and this fragment. A notice strip appears only when
 * FirstActivity's app config carries a non-empty notice title, and the strip then shows the notice
 * content. Clicks on the notice strip and on the byzhiding view go to shared dispatcher objects.
 */
package com.telrelin.comic.mhd.fragment

import app.click.ClickHandler2
import app.click.ViewClickDispatcher
import app.comic.HomeTagLoader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.FirstActivity
import com.zhpan.bannerview.BannerViewPager

class MhdHomeFragment : Fragment() {

    lateinit var bannerPager: BannerViewPager<Any>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mhd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bannerPager is lateinit and assigned only here, so it must not be read before
        // onViewCreated.
        bannerPager = view.findViewById(R.id.bannerPager)
        // addHeader() 返回基类构建器，需转回 GET 构建器再 build()
        (GetRequestBuilder().url("https://api.comics.example/bqgmh/bqgmh.php?type=tags")
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(view.context)) as GetRequestBuilder)
            .build()
            .execute(HomeTagLoader(view, this))

        val appConfigBean = FirstActivity.appConfig
        // Each null check guards the !! that follows it. A missing config or notice, or a null or
        // empty title, leaves layAlert at its layout visibility. The title only decides whether
        // the strip is shown, and the text comes from content.
        if (appConfigBean != null && appConfigBean.mhdNoticeConfig != null && appConfigBean.mhdNoticeConfig!!.title != null && appConfigBean.mhdNoticeConfig!!.title!!.isNotEmpty()) {
            val layAlert = view.findViewById<View>(R.id.layAlert)
            layAlert.visibility = View.VISIBLE
            val tvAlertMsg = view.findViewById<TextView>(R.id.tvAlertMsg)
            tvAlertMsg.text = appConfigBean.mhdNoticeConfig!!.content
            // The selected state lets a marquee ellipsis scroll, if the layout sets one.
            tvAlertMsg.isSelected = true
            layAlert.setOnClickListener(ViewClickDispatcher(3, this))
        }

        view.findViewById<View>(R.id.byzhiding).setOnClickListener(ClickHandler2(2, this))
    }

}
