/*
 * Shows a two-column grid of fitness categories fetched by one network request. initContent sets
 * up the toolbar, insets and an empty placeholder adapter, then sends the request to
 * CategoryCallback. onResponse flattens each category's sort list into one list, copies the
 * category picture into each entry, hides the loading layout and swaps in a FitnessAdapter.
 * Tapping an entry opens JianShenListActivity with that entry's name and id.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.Request
import com.velmetra.libs.request.RequestBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRvLoadBinding
import okhttp3.Call
import adapter.MultiTypeAdapter
import app.adapter.BaseBindingAdapter
import app.adapter2.FitnessAdapter
import com.telrelin.toolbox.activity.ViewCallbackDispatcher

class JianShenActivity : BaseActivity<ActivityRvLoadBinding>() {

    companion object {
        @JvmField
        val defaultValue: Int = 0
    }

    private val dataList1 = ArrayList<Any>()
    private val adapterDataList1 = ArrayList<Any>()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, ViewCallbackDispatcher(14, this))
        binding.toolbar.title = "健身指南"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener3(18, this))

        val list = ArrayList<Any>()
        // Placeholder adapter over an empty list, so the grid has an adapter before the response
        // arrives; onResponse replaces it.
        binding.rv.adapter = MultiTypeAdapter(list, false)

        // Keeps up to 300 off-screen item views before they are recycled.
        binding.rv.setItemViewCacheSize(300)
        binding.rv.layoutManager = GridLayoutManager(context, 2)

        // No refresh or load-more listener is registered in this class, so pulling the layout
        // starts no new request from here.
        binding.srl.setRefreshHeader(FalsifyHeader(context))
        binding.srl.setRefreshFooter(FalsifyFooter(context))

        // The builder is itself the Request, so the cast back succeeds; the callback receives the
        // body, which onResponse casts to String.
        val request: Request = RequestBuilder().url("https://api.fitness.example/jianapi/index/getZengjiPage")
        (request as RequestBuilder).build().execute(CategoryCallback())
    }

    inner class CategoryCallback : StringNetworkRequest() {
        override fun onError(call: Call, e: Exception, id: Int) {
            Toast.makeText(this@JianShenActivity, "网络错误", Toast.LENGTH_SHORT).show()
        }

        /**
         * Parsing takes two passes: the body becomes a map, then resp["data"] and each item's
         * "sort" are written back to JSON and re-read as lists of maps. For data [{pic: a, sort:
         * [{id: 1}, {id: 2}]}, {pic: b, sort: [{id: 3}]}], the list becomes [{id: 1, pic: a}, {id:
         * 2, pic: a}, {id: 3, pic: b}].
         */
        override fun onResponse(response: Any, id: Int) {
            try {
                val resp =
                    GsonFactory.getSingletonGson().fromJson<HashMap<String?, Any?>>(
                        response as String,
                        MapTypeToken().getType()
                    )

                val list = ArrayList<Any?>()
                val dataList =
                    GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String?, Any?>>>(
                        GsonFactory.getSingletonGson().toJson(resp["data"]),
                        DataListTypeToken().getType()
                    )
                // A missing or null "data" is written as the JSON text null, which Gson reads back
                // as null, so the grid shows an empty list rather than an error.
                if (dataList != null) {
                    for (item in dataList) {
                        val pic = item["pic"]
                        val sortList =
                            GsonFactory.getSingletonGson()
                                .fromJson<ArrayList<HashMap<String?, Any?>>>(
                                    GsonFactory.getSingletonGson().toJson(item["sort"]),
                                    SortListTypeToken().getType()
                                )
                        if (sortList != null) {
                            // Each entry inherits the picture of its category
                            for (sortObject in sortList) {
                                sortObject["pic"] = pic
                            }
                            list.addAll(sortList)
                        }
                    }
                }

                // Must come before the visibility change below so the hide is animated; INVISIBLE
                // keeps the loading layout's space.
                TransitionManager.beginDelayedTransition(
                    binding.root,
                    AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER)
                )
                binding.loadLayout.visibility = View.INVISIBLE

                val jianShenAdapter = FitnessAdapter(list)
                jianShenAdapter.itemClickListener = CategoryClickListener()
                binding.rv.adapter = jianShenAdapter
            } catch (e: NullPointerException) {
                e.printStackTrace()
                Toast.makeText(this@JianShenActivity, "网络错误", Toast.LENGTH_SHORT).show()
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                Toast.makeText(this@JianShenActivity, "网络错误", Toast.LENGTH_SHORT).show()
            }
        }

        inner class CategoryClickListener : BaseBindingAdapter.ItemClickListener<Any?> {

            override fun onItemClick(view: View, position: Int, entity: Any?) {
                // Entries are the maps built in onResponse; a missing name or id reaches the next
                // screen as the text null.
                val map = entity as HashMap<String?, Any?>
                val intent = Intent(context, JianShenListActivity::class.java)
                intent.putExtra("title", map.get("name").toString())
                intent.putExtra("id", map.get("id").toString())
                startActivity(intent)
            }
        }

        /**
         * Subclassing captures the generic type so Gson can deserialize into it.
         */
        inner class MapTypeToken : TypeToken<HashMap<String?, Any?>?>() {

        }

        inner class DataListTypeToken : TypeToken<ArrayList<HashMap<String?, Any?>?>?>() {

        }

        inner class SortListTypeToken : TypeToken<ArrayList<HashMap<String?, Any?>?>?>() {

        }
    }
}
