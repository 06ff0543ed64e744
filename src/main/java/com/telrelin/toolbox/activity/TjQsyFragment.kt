package com.telrelin.toolbox.activity

import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.adapter2.ImgWallAdapter
import app.support.DialogHelper2
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.R
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.databinding.ActivityTjQsyBinding
import com.velmetra.libs.media2.UrlUtils
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import http.HttpRequestBuilder
import okhttp3.Call

/**
 * The image-set page of the work parser (WorkParseActivity): a chip per image-parse API of the app
 * config, a share link in, the images of the work out (a tap opens one in PhotoViewActivity). Same
 * request as TjQsyActivity's (ButtonClickListener #4): the API's params template has the link in
 * place of "链接", GET also appends the link to the API address.
 */
class TjQsyFragment : Fragment() {

    lateinit var binding: ActivityTjQsyBinding
    val gson: Gson = GsonFactory.getSingletonGson()
    var imageParseApis: List<AppConfigBean.ImageParseApi>? = null

    /** The checked chip's API (MultiListener's chip case sets it). */
    var index = 0
    private val resultItems = ArrayList<HashMap<String, Any?>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityTjQsyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity has the toolbar.
        binding.appbar.visibility = View.GONE
        imageParseApis = FirstActivity.appConfig?.imageParseApis ?: ArrayList()
        for (i in imageParseApis!!.indices) {
            val chip = layoutInflater.inflate(R.layout.item_chip, binding.chipGroup, false) as Chip
            chip.text = imageParseApis!![i].name.toString()
            chip.isCheckable = true
            chip.isClickable = true
            chip.id = View.generateViewId()
            if (i == 0) chip.isChecked = true
            binding.chipGroup.addView(chip)
        }
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            if (checkedIds.isNotEmpty()) index = group.indexOfChild(group.findViewById(checkedIds[0]))
        }
        binding.button.setOnClickListener { parse() }
    }

    private fun parse() {
        val input = binding.textInputEditText.text?.toString().orEmpty()
        val apis = imageParseApis ?: return
        if (input.isEmpty() || index !in apis.indices) return
        val api = apis[index]
        val link = UrlUtils.extractUrl(input)
        val headers: HashMap<String, String>? = gson.fromJson(api.headers.toString(), StringMapTypeToken4().type)
        val params: HashMap<String, String>? =
            gson.fromJson(api.requestParams.toString().replace("链接", link), StringMapTypeToken5().type)
        val call = when {
            "GET".equals(api.requestMethod, ignoreCase = true) -> {
                val request = GetRequestBuilder().url(api.url.toString() + link) as GetRequestBuilder
                if (headers != null) request.headers(headers)
                if (params != null) request.params(params)
                request.build()
            }
            "POST".equals(api.requestMethod, ignoreCase = true) -> {
                val request = HttpRequestBuilder()
                request.url(api.url.toString())
                if (headers != null) request.headers(headers)
                if (params != null) request.paramMap = params
                request.build()
            }
            else -> return
        }
        DialogHelper2.CommonUtils.showLoadingDialog(requireContext())
        call.execute(ResultCallback())
    }

    /** The API's answer: every "http…" address in it is one image of the work. */
    inner class ResultCallback : StringNetworkRequest() {
        override fun onResponse(response: Any, id: Int) {
            DialogHelper2.loadingDialog?.dismiss()
            if (!isAdded) return
            val text = response as String
            if (!text.contains("http")) {
                Toast.makeText(requireContext(), "解析失败", Toast.LENGTH_SHORT).show()
                return
            }
            resultItems.clear()
            for (part in text.substring(text.indexOf("http")).split("http")) {
                if (part.isEmpty()) continue
                resultItems.add(hashMapOf("img" to cleanUrl("http" + part.replace("\\", ""))))
            }
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            binding.resultCard.visibility = View.VISIBLE
            val adapter = ImgWallAdapter(resultItems)
            adapter.setOnItemClickListener(FragmentResultClick())
            binding.rv.adapter = adapter
            Toast.makeText(requireContext(), "解析成功", Toast.LENGTH_SHORT).show()
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            DialogHelper2.loadingDialog?.dismiss()
            if (isAdded) Toast.makeText(requireContext(), "请求失败：" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /** An address cut out of the answer, up to the first character that cannot belong to it. */
    private fun cleanUrl(raw: String): String {
        val end = raw.indexOfFirst { it == '"' || it == '\'' || it == ',' || it == ' ' || it == ']' || it == '}' || it == '<' }
        return if (end < 0) raw else raw.substring(0, end)
    }

    /** A tapped image opens in PhotoViewActivity (the "url" extra). */
    inner class FragmentResultClick : app.adapter.BaseBindingAdapter.ItemClickListener<HashMap<String, Any?>> {
        override fun onItemClick(view: View, position: Int, item: HashMap<String, Any?>) {
            startActivity(Intent(requireContext(), PhotoViewActivity::class.java).putExtra("url", item["img"].toString()))
        }
    }
}
