/*
 * Shows the games the user has collected, read from private shared preferences, in a two-column
 * grid. reloadCollection is the path that fills the list: it runs from loadData and from every
 * onResume, and it rebuilds collectedItems from the stored JSON. The first call creates the
 * adapter and its two click handlers, and later calls only notify that adapter. Tapping an item
 * opens its "link" in GameBrowserActivity, while the adapter's action callback toggles the item in
 * the stored collection and redraws that row.
 */
package com.telrelin.toolbox.fragment

import app.adapter2.GameDialogs
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.activity.GameBrowserActivity
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.dispatch.MultiCallback
import app.dispatch.ReaderHolder
import app.adapter.BaseBindingAdapter
import app.support.GameCollection
import app.support.GameListTypeToken
import java.util.ArrayList
import java.util.HashMap

/**
 * 游戏收藏页面Fragment
 * 展示用户收藏的所有游戏
 */
class GameCollectionFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * Null until the first reloadCollection, and that null check decides between building the
     * adapter and only notifying it.
     */
    var adapter: GameDialogs? = null
    /**
     * The adapter receives this same list instance once, so the list is cleared and refilled in
     * place instead of being replaced.
     */
    val collectedItems = arrayListOf<HashMap<String, Any>>()

    override fun loadData() {
        reloadCollection()
    }

    override fun initView(viewBinding: FragmentWallTwoBinding, activity: FragmentActivity) {

        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rv, MultiCallback(10, this))

        viewBinding.rv.layoutManager = GridLayoutManager(requireHostActivity(), 2)

        viewBinding.srl.setOnRefreshListener(ReaderHolder(9,this))
        viewBinding.srl.setEnableLoadMore(false)


    }

    fun requireHostActivity(): FragmentActivity = requireActivity()

    /**
     * 重新加载收藏列表
     */
    fun reloadCollection() {
        collectedItems.clear()
        val prefs = requireHostActivity().getSharedPreferences("game_collection", Context.MODE_PRIVATE)
        // A missing key falls back to an empty JSON array, so a first run yields an empty list
        // rather than a parse of nothing.
        val jsonStr = prefs.getString("collected_games", "[]")
        val data: ArrayList<HashMap<String, Any>> = GsonFactory.getSingletonGson().fromJson(
            jsonStr, GameListTypeToken().type
        )
        collectedItems.addAll(data)

        val currentAdapter = adapter
        if (currentAdapter == null) {
            this.adapter = GameDialogs(collectedItems)
            adapter?.itemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                override fun onItemClick(view: View, position: Int, item: Any?) {
                    val itemMap = item as HashMap<*, *>
                    val intent = Intent().apply {
                        putExtra("url", itemMap["link"].toString())
                    }
                    intent.setClass(requireHostActivity(), GameBrowserActivity::class.java)
                    startActivity(intent)
                }
            }
            adapter?.clickListener = object : GameDialogs.OnItemActionListener {
                override fun onItemClick(view: View?, item: HashMap<String, Any>?, position: Int) {
                    // Only the stored collection is toggled here, and notifyItemChanged redraws
                    // just this row; collectedItems itself is rebuilt only on the next
                    // reloadCollection.
                    GameCollection.toggleCollection(requireHostActivity(), item!!)
                    adapter!!.notifyItemChanged(position)
                }
            }
            binding.rv.adapter = adapter
        } else {
            currentAdapter.notifyDataSetChanged()
        }
        // Ends the refresh indicator after every reload, whether the adapter was just created or
        // only notified.
        binding.srl.finishRefresh()
    }

    /**
     * Reloading on each resume picks up collection changes saved to preferences while another
     * activity was in front.
     */
    override fun onResume() {
        super.onResume()
        reloadCollection()
    }
}
