/*
 * Shows a two-column grid of fixed video sources and opens a screen for the tapped cell.
 * initContent builds a hard-coded list of BeautyVideoApi entries and turns each into a string map
 * with a thumbnail address. It hands a copy of those maps to a BindingItemAdapter, whose click
 * listener looks up the same list by position. The toolbar sits under a transparent status bar and
 * is pushed down by the system-bar inset. The options menu adds one always-visible download action
 * that opens DownloadActivity.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.graphics.Color
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BindingItemAdapter
import adapter.MultiTypeAdapter
import com.hjq.gson.factory.GsonFactory
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.databinding.ActivityProfileDetailBinding
import com.telrelin.toolbox.player.sjmn.SjmnPlayerActivity

/**
 * Uses the ActivityProfileDetailBinding layout, reached through the binding property from
 * BaseActivity.
 */
class SjmnActivity : BaseActivity<ActivityProfileDetailBinding>() {
    private val mGson = GsonFactory.getSingletonGson()

    override fun initContent() {
        // The status bar and app bar are both made transparent so the grid can draw behind them;
        // the insets listener below keeps the toolbar clear of the status bar.
        window.statusBarColor = Color.TRANSPARENT
        binding.appbar.setBackgroundColor(Color.TRANSPARENT)

        // The listener is attached to the list but moves the toolbar: each inset pass sets the
        // toolbar's top margin to the system-bar top inset, so a 24 px status bar gives a 24 px
        // margin. The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = top
            }
            insets
        }

        binding.toolbar.setTitle("")
        setSupportActionBar(binding.toolbar)
        // Back navigation simply closes this screen instead of going to a parent activity.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val mAdapter = MultiTypeAdapter(arrayListOf<Any>(), false)
        binding.rv.adapter = mAdapter
        // Keeps up to 300 off-screen item views bound, so scrolling back over cached cells skips
        // rebinding.
        binding.rv.setItemViewCacheSize(300)
        // Two columns; each entry of the data list fills one cell in list order.
        binding.rv.setLayoutManager(GridLayoutManager(getContext(), 2))

        // Only the header and footer are installed here; no refresh or load listener is set in
        // this class.
        binding.srl.setRefreshHeader(FalsifyHeader(getContext()))
        binding.srl.setRefreshFooter(FalsifyFooter(getContext()))

        // Fixed catalogue of 34 sources. List order is the grid order and also the position the
        // click listener looks up. Entries with an empty url still take a cell.
        val data = mutableListOf<AppConfigBean.BeautyVideoApi>()
        val v1 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/heisis.php?type=video"
        }
        data.add(v1)

        val v2 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v2)
        val v3 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v3)

        val v4 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/baisis.php?type=video"
        }
        data.add(v4)
        val v5 = AppConfigBean.BeautyVideoApi().apply {
            name = "Cosplay"
            type = ""
            url = "http://api.yujn.cn/api/manzhan.php?type=video"
        }
        data.add(v5)
        val v6 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/hanfu.php?type=video"
        }
        data.add(v6)
        val v7 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v7)
        val v8 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/chuanda.php?type=video"
        }
        data.add(v8)
        val v9 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v9)
        val v10 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v10)
        val v11 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/diaodai.php?type=video"
        }
        data.add(v11)
        val v12 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/qingchun.php?type=video"
        }
        data.add(v12)
        val v13 = AppConfigBean.BeautyVideoApi().apply {
            name = "Cosplay2"
            type = ""
            url = "http://api.yujn.cn/api/COS.php?type=video"
        }
        data.add(v13)
        val v14 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/ksbianzhuang.php?type=video"
        }
        data.add(v14)
        val v15 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/luoli.php?type=video"
        }
        data.add(v15)
        val v16 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/tianmei.php?type=video"
        }
        data.add(v16)

        val v17 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v17)
        val v18 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v18)

        val v19 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/manhuay.php?type=video"
        }
        data.add(v19)
        val v20 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://api.yujn.cn/api/bianzhuang.php?type=video"
        }
        data.add(v20)

        val v21 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v21)
        val v22 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v22)
        val v23 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v23)
        val v24 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v24)
        val v25 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://xjj1.716888.xyz/fenlei/zj/nennen/nennen.php?random="
        }
        data.add(v25)
        val v26 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v26)
        val v27 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://xjj1.716888.xyz/fenlei/zj/wanmeisc/wanmeisc.php?random="
        }
        data.add(v27)
        val v28 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v28)
        val v29 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://xjj1.716888.xyz/fenlei/zj/jipinll/jipinll.php?random="
        }
        data.add(v29)


        val v30 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://xjj1.716888.xyz/fenlei/zj/nideym/nideym.php?random="
        }
        data.add(v30)


        val v31 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "http://xjj1.716888.xyz/fenlei/zj/tianmei/tianmei.php?random="
        }
        data.add(v31)


        val v32 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v32)

        val v33 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = "https://api.yujn.cn/api/nvda.php?type=video"
        }
        data.add(v33)

        val v34 = AppConfigBean.BeautyVideoApi().apply {
            name = ""
            type = ""
            url = ""
        }
        data.add(v34)

        // Each source becomes a string map for the item layout. The thumb value appends the name
        // to the picsum seed path, so equal names, including all the empty ones, share one
        // thumbnail address, while the Cosplay entry gets a path ending in Cosplay.
        val listData = data.map { api ->
            HashMap<String, String?>().apply {
                put("", api.name)
                put("", api.url)
                put("", api.type)
                put("thumb", "https://picsum.photos/seed/" + api.name + "")
            }
        }

        // This adapter replaces the MultiTypeAdapter set above. It receives a copy of listData
        // while the click listener indexes listData itself; the two match position for position
        // because neither is reordered.
        binding.rv.adapter = BindingItemAdapter(6, ArrayList(listData)).apply {
            itemClickListener = app.adapter.BaseBindingAdapter.ItemClickListener<Any> { _, position, _ ->
                val item = listData[position]
                // The value under the empty key picks the target: "img" opens WallDetailActivity
                // with the whole map as the wall extra, and any other value opens
                // SjmnPlayerActivity with that same value as the url extra.
                when (item[""]) {
                    "img" -> {
                        startActivity(
                            Intent(getContext(), WallDetailActivity::class.java)
                                .putExtra("wall", item)
                        )
                    }

                    else -> {
                        startActivity(
                            Intent(getContext(), SjmnPlayerActivity::class.java)
                                .putExtra("url", item[""])
                        )
                    }
                }
            }
        }

    }

    /**
     * Adds one item with MENU_ID_DOWNLOAD, drawn with the download icon and always shown in the
     * toolbar rather than in the overflow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_ID_DOWNLOAD, 0, "")
            .setIcon(R.drawable.ui_ic_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens the download screen for the download item. The call still falls through to super, so
     * any other item keeps the base handling.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == MENU_ID_DOWNLOAD) {
            startActivity(Intent(getContext(), DownloadActivity::class.java))
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private companion object {
        /**
         * Id of the only menu item this screen adds, so 0 cannot clash with another item added
         * here.
         */
        const val MENU_ID_DOWNLOAD = 0
    }
}
