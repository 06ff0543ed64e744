/*
 * Handles the result of a string network request for the earthquake screen. On success it parses
 * the JSON body, pulls out the list under "data", animates the switch from the loading layout to
 * the RecyclerView and fills the list with a new adapter. On a request error, or any exception
 * while parsing or binding, it only shows a short toast and leaves the loading layout in place.
 */
package com.telrelin.toolbox.activity

import app.adapter2.MultiTypeAdapter
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import okhttp3.Call

/**
 * 地震数据网络请求回调
 */
class EarthquakeDataCallback(val activity: EarthquakeActivity) : StringNetworkRequest() {

    private class MapTypeToken : TypeToken<HashMap<String, Any>>()

    private class ListMapTypeToken : TypeToken<ArrayList<HashMap<String, Any>>>()

    override fun onError(call: Call, e: Exception, id: Int) {
        Toast.makeText(activity.context, "加载失败", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(response: Any, id: Int) {
        try {
            val gson = GsonFactory.getSingletonGson()

            // 将 JSON 字符串解析为 Map
            val jsonMap: HashMap<String, Any> = gson.fromJson(response as String, MapTypeToken().type)

            // 从 "data" 字段提取数据列表
            val dataObj = jsonMap["data"]
            // The "data" value is serialized back to JSON and parsed again with the list type, so
            // the adapter receives ArrayList and HashMap instances. Because values are typed Any,
            // JSON numbers arrive as Double, so a magnitude of 5 reads as 5.0.
            val jsonString = gson.toJson(dataObj)
            val dataArray: ArrayList<HashMap<String, Any>> = gson.fromJson(jsonString, ListMapTypeToken().type)

            // 使用 Transition 实现平滑的布局动画
            TransitionManager.beginDelayedTransition(
                activity.binding.root,
                AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER)
            )

            // 隐藏加载进度，显示内容区域
            activity.binding.loadLayout.visibility = View.INVISIBLE
            activity.binding.rv.visibility = View.VISIBLE

            // 创建适配器并设置到 RecyclerView
            val adapter = MultiTypeAdapter(1, dataArray as ArrayList<Any>)
            activity.binding.rv.layoutManager = LinearLayoutManager(activity.context)
            activity.binding.rv.adapter = adapter

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity.context, "数据加载失败", Toast.LENGTH_SHORT).show()
        }
    }
}
