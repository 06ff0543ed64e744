/*
 * Builds the drama home page. It sets up the toolbar, then a banner whose data comes from two
 * chained requests: fetchChannels picks the first channel of the first group, and fetchVideos asks
 * for page "1" of that channel through DramaBannerCallback. A notice bar is shown from
 * FirstActivity.appConfig when a notice title exists. Three input and button pairs pass their
 * EditText to click listeners identified by numeric codes.
 */
package com.telrelin.video.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.FirstActivity
import com.zhpan.bannerview.BannerViewPager

import com.telrelin.video.hmdj.utils.HemaShortDrama

import app.click.ClickDispatcher
import app.click.ClickHandler
import app.click.DispatchClickListener
import app.listener.DispatchClickListener as InputDispatchClickListener
import app.reader.ui.SearchClickListener
import app.ui.BannerAdapter

class DramaHomeFragment : Fragment() {

    /**
     * The banner is set up with a BannerAdapter here; its items arrive later through
     * DramaBannerCallback, which gets this fragment.
     */
    lateinit var banner: BannerViewPager<HashMap<*, *>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_drama_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setTitle("短剧合集")

        (activity as DramaActivity).setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener(ClickHandler(9, this))

        banner = view.findViewById(R.id.banner)
        banner.setAdapter(BannerAdapter())

        HemaShortDrama.fetchChannels(object : HemaShortDrama.ResultCallback<Any> {
            override fun onSuccess(result: String?) {
                try {
                    // A null result fails this cast and ends up in the catch below, like any parse
                    // error.
                    val response = JsonParser.parseString(result as String).asJsonObject
                    val channelGroup = response.getAsJsonArray("channelGroupData")
                    // Expected shape:
                    // {"channelGroupData":[{"channelData":[{"channelId":…,"channelName":…}]}]}.
                    // Only element 0 of each array is used, and a missing or empty array ends the
                    // chain quietly.
                    if (channelGroup != null && !channelGroup.isEmpty) {
                        val channels = channelGroup[0].asJsonObject.getAsJsonArray("channelData")
                        if (channels != null && !channels.isEmpty) {
                            val channel = channels[0].asJsonObject
                            // A missing key or a non-string value throws here, and the catch
                            // handles it, so no video request is made.
                            val channelId = channel["channelId"].asString
                            val channelName = channel["channelName"].asString
                            HemaShortDrama.fetchVideos(channelId, channelName, "1", DramaBannerCallback(this@DramaHomeFragment))
                        }
                    }
                } catch (e: Exception) {
                    // A failure here is only printed; the banner keeps whatever items it had.
                    e.printStackTrace()
                }
            }

            // A failed channel request is ignored, and no video request follows.
            override fun onFailure(error: String) {}
        })

        // 设置公告
        val noticeBarLayout = view.findViewById<View>(R.id.noticeBarLayout)
        val tvNotice = view.findViewById<TextView>(R.id.tvNotice)
        val appConfig = FirstActivity.appConfig
        val noticeConfig = appConfig?.dramaNoticeConfig
        // The bar is shown only when the title is non-empty, yet the text shown is content. A
        // config with an empty title but some content keeps the bar hidden.
        if (appConfig != null && noticeConfig != null && noticeConfig.title?.isNotEmpty() == true) {
            noticeBarLayout.visibility = View.VISIBLE
            tvNotice.text = FirstActivity.appConfig!!.dramaNoticeConfig!!.content
            tvNotice.isSelected = true //实现文字滚动
            noticeBarLayout.setOnClickListener(ClickDispatcher(9, this))
        } else {
            // 隐藏公告
            noticeBarLayout.visibility = View.GONE
        }

        val mUrl = view.findViewById<TextInputLayout>(R.id.dramaInfoUrlInput).editText
        // mUrl is asserted non-null, so a missing EditText throws here. mTitle and pflUrl are
        // passed on even when null.
        view.findViewById<View>(R.id.parseDramaInfoButton)
            .setOnClickListener(DispatchClickListener(5, mUrl!!, this))
        val mTitle = view.findViewById<TextInputLayout>(R.id.dramaSearchInput).editText
        view.findViewById<View>(R.id.searchDramaButton)
            .setOnClickListener(SearchClickListener(4, mTitle, this))
        val pflUrl = view.findViewById<TextInputLayout>(R.id.dramaParseInfoUrlInput).editText
        view.findViewById<View>(R.id.parseDramaParseInfoButton)
            .setOnClickListener(InputDispatchClickListener(3, pflUrl, this))
    }
}
