/*
 * Shows a two-column grid of items fetched over the network for the id passed in the intent.
 * initContent sets up insets, the toolbar and an empty placeholder adapter, then fires a GET
 * request. DataCallback handles the reply: it parses the top-level JSON map, then its data field,
 * then that field's list, which becomes items. On success the loading view is hidden and a
 * FitnessAdapter over items replaces the placeholder, and item clicks open JianShenDetailActivity
 * with the item's title and id. Network errors and parse failures both end in the same short error
 * toast.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BaseBindingAdapter
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRvLoadBinding
import app.adapter2.FitnessAdapter
import adapter.MultiTypeAdapter
import okhttp3.Call
import java.util.ArrayList
import java.util.HashMap

class JianShenListActivity: BaseActivity<ActivityRvLoadBinding>() {
    var items: ArrayList<HashMap<String, Any>> = ArrayList()

    override fun initContent() {

        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding takes the system bar inset, so the last grid row can scroll
            // clear of the bar while the other paddings stay as laid out.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.title = intent.getStringExtra("title")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The RecyclerView holds an empty adapter until the response arrives and a real one is
        // set.
        binding.rv.adapter = MultiTypeAdapter(ArrayList<Any>(), false)
        binding.rv.setItemViewCacheSize(30)
        binding.rv.layoutManager = GridLayoutManager(context,2)
        binding.srl.setRefreshHeader(FalsifyHeader(context))
        binding.srl.setRefreshFooter(FalsifyFooter(context))

        val id = intent.getStringExtra("id")
        // Only the first page is requested; this code loads no later pages.
        val url = "https://pay.jirou.com/jianapi/index/getCommonPage?jid=$id&page=1"
        val builder = GetRequestBuilder().url(url) as GetRequestBuilder
        builder.build().execute(DataCallback())
    }

    /**
     * One token for each level of the response; each level is parsed separately.
     */
    class DataMapTypeToken: TypeToken<HashMap<String, Any>>()
    class ResponseMapTypeToken: TypeToken<HashMap<String, Any>>()
    class ItemListTypeToken: TypeToken<java.util.ArrayList<HashMap<String, Any>>>()
    inner class DataCallback: StringNetworkRequest() {

        override fun onError(call: Call, exc: Exception, id: Int) {
            Toast.makeText(this@JianShenListActivity, "网络错误", Toast.LENGTH_SHORT).show()
        }

        override fun onResponse(response: Any, id: Int) {
            try {
                val responseMap: HashMap<String, Any> = GsonFactory.getSingletonGson().fromJson((response as String), ResponseMapTypeToken().type)
                // Parsing into HashMap<String, Any> leaves data as an untyped object, so it is
                // serialized back to JSON and parsed again to get a typed map. The same round trip
                // turns data.list into items. A missing data or list field surfaces in the
                // NullPointerException branch below.
                val dataMap: HashMap<String, Any> = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(responseMap["data"]), DataMapTypeToken().type)
                items = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(dataMap["list"]), ItemListTypeToken().type)
                // Started before the visibility and adapter changes, so the hidden loader and the
                // new grid animate together.
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition().apply { ordering = TransitionSet.ORDERING_TOGETHER })
                binding.loadLayout.visibility = View.INVISIBLE
                val adapter = FitnessAdapter(items as ArrayList<Any?>)
                adapter.setOnItemClickListener(ItemClickListener(this@JianShenListActivity))
                binding.rv.adapter = adapter
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                Toast.makeText(this@JianShenListActivity, "网络错误", Toast.LENGTH_SHORT).show()
            } catch (e: NullPointerException) {
                e.printStackTrace()
                Toast.makeText(this@JianShenListActivity, "网络错误", Toast.LENGTH_SHORT).show()
            }
        }

        inner class ItemClickListener(val activity: JianShenListActivity): BaseBindingAdapter.ItemClickListener<Any?> {
            override fun onItemClick(view: View, position: Int, item: Any?) {
                // Items come from the parsed list, so each is treated as a map. A missing key
                // gives the text null through toString.
                val itemMap = item as HashMap<String, Any>
                activity.startActivity(Intent(activity.context, JianShenDetailActivity::class.java).apply {
                    putExtra("title", itemMap["title"].toString())
                    putExtra("id", itemMap["id"].toString())
                })
            }
        }
    }

}
