/*
 * Lists the skins of one hero, named by the "name" extra, from the bundled heroskinlist.json
 * asset. initContent reads the asset, takes the array under pflb20_3469, keeps entries whose
 * yxmclb_9965 equals that name and copies four of their fields into maps with the keys the list
 * items use. The kept maps are serialized back to JSON and passed to SkinListLoader.showSkins,
 * which parses them again, hides the loading layout and fills the list; tapping a skin opens
 * PhotoViewActivity on its bigImg value.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import adapter.MultiTypeAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivitySgameDetailBinding
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import app.adapter.BaseBindingAdapter

class SgameWallDetailActivity : BaseActivity<ActivitySgameDetailBinding>() {

    companion object {
        const val ZERO_FLAG = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            insets
        }
        // Null when the extra is absent; the same value drives the skin filter below.
        binding.toolbar.title = intent.getStringExtra("name")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rv.adapter = MultiTypeAdapter(ArrayList<Any>(), false)
        binding.rv.setItemViewCacheSize(15)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.srl.setRefreshHeader(FalsifyHeader(context))
        binding.srl.setRefreshFooter(FalsifyFooter(context))
        intent.getStringExtra("id")
        try {
            val heroName = intent.getStringExtra("name")
            val inputStream = context.assets.open("heroskinlist.json")
            val reader = BufferedReader(InputStreamReader(inputStream))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            reader.close()
            @Suppress("UNCHECKED_CAST")
            val allSkins = GsonFactory.getSingletonGson().fromJson(sb.toString(), object : TypeToken<Map<String, Any>>() {}.type) as Map<String, Any?>
            // A missing key or a non-list value makes this cast throw, which the catch below turns
            // into the failure toast.
            val skinList = allSkins["pflb20_3469"] as ArrayList<Map<String, Any>>
            val filteredSkins = ArrayList<HashMap<String, Any?>>()
            for (i in skinList.indices) {
                // The !! throws on any entry without this key, aborting the whole list; a null
                // heroName matches no entry, leaving the list empty.
                if (skinList[i]["yxmclb_9965"]!!.toString() == heroName) {
                    val skinMap = HashMap<String, Any?>()
                    skinMap["title"] = skinList[i]["pfmclb_7523"]
                    skinMap["thumbImg"] = skinList[i]["yxtxlb_8443"]
                    // thumbImg and bigImg take the same source field, so the list and the photo
                    // viewer load one URL.
                    skinMap["bigImg"] = skinList[i]["yxtxlb_8443"]
                    skinMap["icon"] = skinList[i]["pfpzlb_3289"]
                    filteredSkins.add(skinMap)
                }
            }
            // Any failure before this point skips showSkins, so the loading layout stays visible
            // beside the toast.
            SkinListLoader().showSkins(GsonFactory.getSingletonGson().toJson(filteredSkins))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(applicationContext, "皮肤加载失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }

    inner class SkinListLoader {

        @Suppress("UNCHECKED_CAST")
        fun showSkins(data: String) {
            val skins = GsonFactory.getSingletonGson().fromJson(data, object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type) as ArrayList<HashMap<String, Any?>>
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            // INVISIBLE rather than GONE keeps the loading layout's space in the layout.
            binding.loadLayout.visibility = View.INVISIBLE
            // An empty list still hides the loading layout and shows no rows.
            binding.rv.adapter = MultiTypeAdapter(5, skins, false).apply {
                onItemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                    override fun onItemClick(view: View, position: Int, data: Any) {
                        val map = data as HashMap<String, Any?>
                        val bigImg = map["bigImg"]
                        // Skins without a bigImg value ignore the tap.
                        if (bigImg != null) {
                            val imgUrl = bigImg.toString()
                            val intent = Intent(context, PhotoViewActivity::class.java)
                            intent.putExtra("url", imgUrl)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
