/*
 * Resolves a short-video link through the parse APIs listed in FirstActivity.appConfig and plays
 * the result. initContent builds one checkable chip per API, keeps the checked chip's position in
 * selectedIndex, and enables the parse button only while the input holds non-blank text.
 * ParseCallback takes the network reply. It closes the shared loading dialog, extracts the video
 * URL with VideoParser, shows the result card with an animation, starts playback, and binds the
 * two result buttons to that URL. The player follows the activity's resume, pause and destroy
 * calls.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.widget.addTextChangedListener
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import app.click.ViewClickDispatcher
import app.listener.DispatchClickListener
import app.reader.ui.ToolClickListener
import app.support.DialogHelper2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.media2.VideoPlayerHelper2
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.parser.VideoParser
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.databinding.ActivityDspQsyBinding
import okhttp3.Call
import com.telrelin.toolbox.activity.ViewCallbackDispatcher

/**
 * desc   : 短视频解析
 */
class DspQsyActivity : BaseActivity<ActivityDspQsyBinding>() {
    /**
     * Stays null if initContent finishes early, which is why every lifecycle method checks it
     * first.
     */
    var player: VideoPlayerHelper2? = null
    val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * Position of the checked chip inside chipGroup, used as an index into parseApis. It starts at
     * 0 to match the first chip, which starts checked.
     */
    var selectedIndex = 0
    var parseApis: List<AppConfigBean.VideoParseApi>? = null

    public override fun onCreate(bundle: Bundle?) {
        // The binding is assigned before super.onCreate, so anything the base class does during
        // onCreate sees a non-null binding.
        binding = ActivityDspQsyBinding.inflate(LayoutInflater.from(this))
        super.onCreate(bundle)
    }

    public override fun initContent() {
        // Without app config there are no APIs to offer. The activity returns before the player is
        // created.
        if (FirstActivity.appConfig == null) {
            finish()
            return
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding!!.linear, ViewCallbackDispatcher(5, this))
        binding!!.toolbar.title = "短视频解析"
        this.setSupportActionBar(binding!!.toolbar)
        binding!!.toolbar.setNavigationOnClickListener { view: View? -> finish() }

        player = VideoPlayerHelper2(this)
        player!!.initPlayer(binding!!.playerView)

        // A missing list becomes empty, which gives no chips and leaves selectedIndex at 0.
        parseApis = FirstActivity.appConfig!!.videoParseApis
        if (parseApis == null) {
            parseApis = ArrayList()
        }
        for (i in parseApis!!.indices) {
            val chip = layoutInflater.inflate(R.layout.layout_costom_filter_chip, binding!!.chipGroup, false) as Chip
            // String concatenation means a null name appears as the text "null" instead of
            // throwing.
            chip.text = "" + parseApis!![i].name
            chip.setCheckable(true)
            chip.isClickable = true
            // A generated id lets the checked-state listener find this chip by findViewById.
            chip.id = View.generateViewId()
            if (i == 0) {
                chip.isChecked = true
            }
            binding!!.chipGroup.addView(chip)
        }
        // The index comes from the chip's position among the group's children. With chips A, B and
        // C and B checked, indexOfChild returns 1, so selectedIndex becomes 1 and points to
        // parseApis[1].
        binding!!.chipGroup.setOnCheckedStateChangeListener { group: ChipGroup, checkedIds: MutableList<Int?> ->
            // 获取选中 Chip 的 ID（单选模式下第一个）
            val index = group.indexOfChild(group.findViewById<View>(checkedIds[0]!!))
            // 记录当前选中的解析接口下标
            this.selectedIndex = index
        }

        // The parse button is usable only while the input holds non-blank text.
        binding!!.textInputEditText.addTextChangedListener(afterTextChanged = { s -> binding!!.button.isEnabled = !TextUtils.isEmpty(s.toString().trim()) })
        binding!!.button.setOnClickListener(ViewClickDispatcher(29, this))
    }

    public override fun onResume() {
        super.onResume()
        if (player != null) {
            player!!.play()
        }
    }

    public override fun onPause() {
        super.onPause()
        if (player != null) {
            player!!.pause()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.release()
        }
    }

    fun onDownloadClick(view: View) {
        this.startActivity(
            Intent(
                this.context,
                DownloadActivity::class.java
            )
        )
    }


    /**
     * url is the link being resolved. VideoParser receives it together with the API's response
     * text.
     */
    inner class ParseCallback(val url: String) : StringNetworkRequest() {
        override fun onResponse(response: Any, id: Int) {
            // The reply can arrive after the user has left. The callback stops here before it
            // touches any views.
            if ((this@DspQsyActivity.isFinishing) ||
                (this@DspQsyActivity.isDestroyed)
            ) {
                return
            }

            val resultJson: String? = response as String
            // The loading dialog closes before parsing, so it is gone on both the failure and the
            // success path.
            if (DialogHelper2.loadingDialog != null) DialogHelper2.loadingDialog!!
                .dismiss()
            try {
                // 提取视频地址

                val videoUrl = VideoParser.parseUrl(
                    resultJson,
                    url
                )

                // For an empty or null result, the user gets a toast and the result card stays
                // hidden.
                if (videoUrl == null || TextUtils.isEmpty(videoUrl)) {
                    Toast.makeText(this@DspQsyActivity.context, "解析视频地址失败，请检查规则", Toast.LENGTH_SHORT).show()
                    return
                }
                // 使用 TransitionManager 结合 AutoTransition 实现动画
                val transition = AutoTransition()
                // The transition has to begin before the visibility change so that the card's
                // appearance is animated.
                TransitionManager.beginDelayedTransition(binding!!.root, transition)
                // 显示结果卡片
                binding!!.resultCard.visibility = View.VISIBLE

                Toast.makeText(this@DspQsyActivity.context, "解析成功", Toast.LENGTH_SHORT).show()
                // 播放解析出的视频
                player!!.stop()
                player!!.playUrl(videoUrl)

                // Both buttons are rebound on every success, so they always act on the most recent
                // URL.
                binding!!.button1.setOnClickListener(
                    DispatchClickListener(
                        5,
                        this@DspQsyActivity,
                        videoUrl
                    )
                )
                binding!!.button2.setOnClickListener(ToolClickListener(6, this@DspQsyActivity, videoUrl))
            } catch (e: Exception) {
                // Any exception from parsing, the view changes or playback is shown with its
                // message rather than crashing the screen.
                Toast.makeText(this@DspQsyActivity.context, "数据处理异常：" + e.message, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }

        /**
         * Network failures also dismiss the loading dialog. Unlike onResponse, this path does not
         * check whether the activity is finishing.
         */
        override fun onError(call: Call, e: Exception, id: Int) {
            if (DialogHelper2.loadingDialog != null) DialogHelper2.loadingDialog!!
                .dismiss()
            Toast.makeText(this@DspQsyActivity.context, "请求失败：" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
