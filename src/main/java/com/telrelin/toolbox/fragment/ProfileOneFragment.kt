/*
 * Loads avatar categories with a GET request whenever loadData runs and shows them as a two-column
 * grid. The response is parsed in two stages: first the root object's "res" field, then that
 * object's "category" array. A successful parse sets the layout manager and the adapter with an
 * animated transition, and tapping a category opens ProfileDetailActivity with its name and id.
 * initView only attaches an insets listener, so the list stays empty until a response is parsed.
 */
package com.telrelin.toolbox.fragment

import app.adapter2.MultiTypeAdapter
import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.activity.ProfileDetailActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallOneBinding
import app.dispatch.MultiCallback
import okhttp3.Call
import app.adapter.BaseBindingAdapter
import java.util.ArrayList
import java.util.HashMap

class ProfileOneFragment : BaseFragment<FragmentWallOneBinding>() {

    /**
     * Sends the request again on every loadData call, and CategoryCallback handles the result.
     */
    override fun loadData() {
        (GetRequestBuilder().url("http://m.adesk.com/v1/avatar/category") as GetRequestBuilder).build().execute(CategoryCallback())
    }

    override fun initView(viewBinding: FragmentWallOneBinding, activity: FragmentActivity) {

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rv, MultiCallback(11, this))

    }

    fun requireHostActivity(): FragmentActivity = requireActivity()

    /**
     * 头像分类列表回调
     */
    inner class CategoryCallback : StringNetworkRequest() {

        override fun onError(call: Call?, exception: Exception?, position: Int) {

        }

        override fun onResponse(response: Any?, position: Int) {
            try {
                // Each stage re-serialises a parsed field and parses it again into a typed map, so
                // {"res":{"category":[{"name":..,"_id":..}]}} gives one category. A null root, or
                // a missing "res" that parses back to null, trips a !! and throws a
                // NullPointerException, which is caught below.
                val dataMap = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(
                    GsonFactory.getSingletonGson().toJson(GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(response as String,RootMapType().type)!!["res"]), ResMapType().type
                )!!
                // If "category" is missing, it parses to null and the cast then throws before
                // anything is shown.
                val categoryList = GsonFactory.getSingletonGson().fromJson<Any>(
                    GsonFactory.getSingletonGson().toJson(dataMap["category"]),
                    CategoryListType().type
                ) as ArrayList<HashMap<String, Any>>

                TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())

                // The layout manager is set only here, after parsing succeeds, so the grid shape
                // appears together with the first adapter.
                binding.rv.layoutManager = GridLayoutManager(requireHostActivity(), 2)
                binding.rv.adapter = MultiTypeAdapter(2, categoryList as ArrayList<Any>).apply {
                    clickListener = CategoryClickHandler(this@ProfileOneFragment)
                }
            } catch (error: NullPointerException) {
                error.printStackTrace()
            } catch (error: JsonSyntaxException) {
                error.printStackTrace()
            }
        }

        /**
         * 分类项点击回调
         */
        inner class CategoryClickHandler(val fragment: ProfileOneFragment) : BaseBindingAdapter.ItemClickListener<Any> {
            override fun onItemClick(view: View, position: Int, item: Any?) {
                val itemMap = item as HashMap<*, *>
                fragment.startActivity(
                    Intent(fragment.requireHostActivity(), ProfileDetailActivity::class.java).apply {
                        // toString on a missing key yields the text "null", so a category without
                        // "name" or "_id" still opens the activity with that text.
                        putExtra("title", itemMap["name"].toString())
                        putExtra("id", itemMap["_id"].toString())
                    }
                )
            }
        }

        // TypeToken subclasses carry the generic types to Gson at runtime; ResMapType and
        // RootMapType describe the same map shape for the two parsing stages.
        inner class CategoryListType : TypeToken<ArrayList<HashMap<String, Any>>>()
        inner class ResMapType : TypeToken<HashMap<String, Any>>()
        inner class RootMapType : TypeToken<HashMap<String, Any>>()
    }
}
