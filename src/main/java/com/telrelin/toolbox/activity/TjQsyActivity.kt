/*
 * Parses an album link through one of several configured image APIs and shows the images in a
 * grid. initContent builds one chip per API from FirstActivity.appConfig, tracks the checked chip
 * in selectedIndex and enables the button only while text is present; the button's click goes to
 * ButtonClickListener. ParseRequestCallback takes the raw response, splits it into image URLs
 * stored as maps under "img", and hands them to ImgWallAdapter, whose taps open the photo viewer.
 */
package com.telrelin.toolbox.activity

import app.adapter2.ImgWallAdapter
import android.text.Editable
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.media2.UrlUtils
import com.velmetra.libs.network.StringNetworkRequest
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.databinding.ActivityTjQsyBinding
import okhttp3.Call
import app.support.DialogHelper2.CommonUtils

class TjQsyActivity : BaseActivity<ActivityTjQsyBinding>() {
    /**
     * Copied from the app config in initContent; chip i shows the name of entry i.
     */
    var imageParseApis: List<AppConfigBean.ImageParseApi>? = null


    // 已选中的chip索引（默认选第一个）
    var selectedIndex = 0

    /**
     * Reused across requests and cleared only when a response contains "http". The adapter is
     * given this same list.
     */
    private val resultItems = ArrayList<HashMap<String, Any>>()
    val gson: Gson = GsonFactory.getSingletonGson()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding!!.toolbar.title = "图集作品解析"
        setSupportActionBar(binding!!.toolbar)

        binding!!.toolbar.setNavigationOnClickListener { v: View? -> onBackPressedDispatcher.onBackPressed() }

        // Throws if the app config has not been loaded.
        this.imageParseApis = FirstActivity.appConfig!!.imageParseApis

        // 每个解析接口生成一个chip
        val size = this.imageParseApis!!.size
        for (i in 0 until size) {
            val chipView = layoutInflater.inflate(R.layout.item_chip, binding!!.chipGroup, false)
            val chip = chipView as Chip

            chip.text = this.imageParseApis!!.get(i).name.toString()
            chip.setCheckable(true) // 设置chip可选中
            chip.isClickable = true // 设置chip可点击

            // 分配唯一ID
            val viewId = View.generateViewId()
            // Generated IDs let checkedChipIds be mapped back to chips.
            chip.setId(viewId)

            if (i == 0) {
                chip.setChecked(true) // 默认选ChipGroup中的第一个
            }

            binding!!.chipGroup.addView(chip)
        }
        // selectedIndex becomes the checked chip's child index, which matches the API index while
        // the group holds only the chips added in list order. When every chip is unchecked, the
        // list is empty and selectedIndex keeps its last value.
        binding!!.chipGroup.setOnCheckedStateChangeListener { group, checkedChipIds ->
            if (!checkedChipIds.isEmpty()) {
                // 获取选中chip的ID，匹配对应的索引
                selectedIndex = group.indexOfChild(group.findViewById(checkedChipIds.get(0)))

                binding!!.button.isEnabled =
                    !binding!!.textInputEditText.getText().isNullOrEmpty()
            }
        }

        binding!!.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding!!.button.isEnabled = !s.isNullOrEmpty()
            }
        })
        binding!!.button.setOnClickListener(ButtonClickListener(4, this))
    }

    /**
     * 解析回调适配器
     */
    inner class ParseRequestCallback : StringNetworkRequest() {
        override fun onError(call: Call, exc: Exception, id: Int) {
            CommonUtils.loadingDialog?.dismiss()

            Toast.makeText(context, "请求失败：" + exc.message, Toast.LENGTH_SHORT).show()
        }

        override fun onResponse(obj: Any, id: Int) {
            val response = obj as String

            CommonUtils.loadingDialog?.dismiss()
            try {
                // A response with no "http" at all counts as a failed parse, and the previous
                // results stay shown.
                if (!response.contains("http")) {
                    Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show()
                    return
                }
                resultItems.clear()
                // 按"http"拆分出每张图片地址
                for (part in CommonUtils.extractBetween(response, "http", "").split("http")) {
                    val hashMap = HashMap<String, Any>()
                    hashMap.put("img", UrlUtils.extractUrl("http" + part.replace("\\", "")))
                    resultItems.add(hashMap)
                }

                TransitionManager.beginDelayedTransition(
                    binding!!.root,
                    AutoTransition()
                )
                binding!!.resultCard.setVisibility(View.VISIBLE)
                // The unchecked cast passes the same list object on to the adapter.
                val adapter = ImgWallAdapter(resultItems as ArrayList<HashMap<String, Any?>>)

                // 设置adapter的点击回调
                adapter.onItemClickListener = ResultItemClickListener(this@TjQsyActivity)

                //更新item
                binding!!.rv.setAdapter(adapter)

                Toast.makeText(context, "解析成功", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "数据处理异常：" + e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
