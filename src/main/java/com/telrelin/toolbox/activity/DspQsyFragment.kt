/*
 * Hosts one video player and a chip group built from the configured parse APIs. Checking a chip
 * updates selectedIndex, and the button's handler reads it with the list through apiIndex and
 * apiList. ParseCallback applies the API's regex to the reply, plays the address it finds and
 * points the two result buttons at it. The player lives from onViewCreated until onDestroyView,
 * pausing and resuming with the fragment. It is nulled on teardown so late replies can see the
 * view is gone.
 */
package com.telrelin.toolbox.activity

import android.os.Bundle
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.click.ClickHandler2
import app.listener.DispatchClickListener
import app.reader.ui.SearchClickListener
import app.support.DialogHelper2
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.R
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.databinding.ActivityDspQsyBinding
import com.velmetra.libs.media2.VideoPlayerHelper2
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.parser.VideoParser
import okhttp3.Call

/**
 * The short-video page of the work parser (WorkParseActivity): a chip per video-parse API of the
 * app config, a share link in, the parsed video played out. The request is ClickHandler2 #28; its
 * answer comes back to [ParseCallback].
 */
class DspQsyFragment : Fragment() {

    lateinit var binding: ActivityDspQsyBinding
    val gson: Gson = GsonFactory.getSingletonGson()
    var player: VideoPlayerHelper2? = null
    var videoParseApis: List<AppConfigBean.VideoParseApi>? = null
    /**
     * Starts at 0 to match the first chip, which is pre-checked.
     */
    var selectedIndex = 0

    /** The names ClickHandler2 #28 reads. */
    val apiList: List<AppConfigBean.VideoParseApi>? get() = videoParseApis
    val apiIndex: Int get() = selectedIndex

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityDspQsyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity has the toolbar.
        binding.appbar.visibility = View.GONE
        player = VideoPlayerHelper2(requireContext())
        player!!.initPlayer(binding.playerView)
        // Without an app config the list is empty, so no chips are added and selectedIndex stays
        // 0.
        videoParseApis = FirstActivity.appConfig?.videoParseApis ?: ArrayList()
        for (i in videoParseApis!!.indices) {
            val chip = layoutInflater.inflate(R.layout.layout_costom_filter_chip, binding.chipGroup, false) as Chip
            // String concatenation turns a null name into the text null.
            chip.text = "" + videoParseApis!![i].name
            chip.isCheckable = true
            chip.isClickable = true
            // A unique id lets the checked-state listener find this chip from the ids it receives.
            chip.id = View.generateViewId()
            if (i == 0) chip.isChecked = true
            binding.chipGroup.addView(chip)
        }
        // The chip's child position matches its list index as long as the group holds only these
        // chips, added in list order. An empty selection keeps the previous index.
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            if (checkedIds.isNotEmpty()) selectedIndex = group.indexOfChild(group.findViewById(checkedIds[0]))
        }
        binding.button.setOnClickListener(ClickHandler2(28, this))
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // ParseCallback tests for a null player to drop replies that arrive after the view is
        // gone.
        player?.release()
        player = null
    }

    /** The parse API's answer; [regex] is the API's rule for finding the video address. */
    inner class ParseCallback(val regex: String) : StringNetworkRequest() {
        override fun onResponse(response: Any, id: Int) {
            DialogHelper2.loadingDialog?.dismiss()
            // The loading dialog is dismissed before this check, so it closes even when the reply
            // is dropped.
            if (!isAdded || player == null) return
            try {
                val videoUrl: String? = VideoParser.parseUrl(response as String, regex)
                if (videoUrl == null || TextUtils.isEmpty(videoUrl)) {
                    Toast.makeText(requireContext(), "解析视频地址失败，请检查规则", Toast.LENGTH_SHORT).show()
                    return
                }
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                binding.resultCard.visibility = View.VISIBLE
                Toast.makeText(requireContext(), "解析成功", Toast.LENGTH_SHORT).show()
                // Stopping first ends any earlier video before the new address loads.
                player!!.stop()
                player!!.playUrl(videoUrl)
                // Copy the address; the second button keeps the fragment's (inactive) case.
                binding.button1.setOnClickListener(SearchClickListener(-1, this@DspQsyFragment, videoUrl))
                binding.button2.setOnClickListener(DispatchClickListener(6, this@DspQsyFragment, videoUrl))
            } catch (e: Exception) {
                // Any exception while parsing or starting playback ends here as a toast with its
                // message.
                Toast.makeText(requireContext(), "数据处理异常：" + e.message, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            DialogHelper2.loadingDialog?.dismiss()
            // Only an attached fragment shows the toast, since requireContext throws when
            // detached.
            if (isAdded) Toast.makeText(requireContext(), "请求失败：" + e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
