/*
 * Lists saved recipes in a single column, reading them as a JSON array from private shared
 * preferences rather than from the network. loadRecipes clears and refills the one recipes list in
 * place. It creates the RecipeAdapter and its two click listeners only once, and afterwards just
 * notifies the adapter. It runs on pull-to-refresh, on the auto-refresh started in initView, from
 * loadData and on every onResume.
 */
package com.telrelin.toolbox.fragment

import app.adapter2.RecipeAdapter
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import app.ui.support.RecipeItemClickListener
import app.ui.support.RecipeChildClickListener
import java.util.ArrayList
import java.util.HashMap

class RecipeCollectionFragment : BaseFragment<FragmentWallTwoBinding>() {

    /**
     * This list is cleared and refilled, never reassigned, so the object given to the adapter is
     * always the one that gets reloaded.
     */
    val recipes = ArrayList<HashMap<String, Any>>()
    var adapter: RecipeAdapter? = null

    val hostActivity: FragmentActivity
        get() = requireActivity()

    override fun loadData() {
        loadRecipes()
    }

    override fun initView(binding: FragmentWallTwoBinding, safeActivity: FragmentActivity) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        binding.rv.layoutManager = GridLayoutManager(hostActivity, 1)
        binding.srl.run {
            setOnRefreshListener({ loadRecipes() })
            autoRefresh()
        }
    }

    fun loadRecipes() {
        // Clearing first stops rows from doubling when several reloads run one after another.
        recipes.clear()
        val sp = hostActivity.getSharedPreferences("recipe_collection", Context.MODE_PRIVATE)
        // With nothing saved, the default empty array gives an empty list.
        val json = sp.getString("collected_recipes", "[]")
        val collected: ArrayList<HashMap<String, Any>> = GsonFactory.getSingletonGson()
            .fromJson(json, object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type)
        recipes.addAll(collected)

        // The adapter and its listeners are built only on the first load. Later loads just tell
        // the existing adapter that the data changed.
        if (adapter == null) {
            adapter = RecipeAdapter(recipes as ArrayList<Any?>, 0)
            adapter!!.run {
                itemClickListener = RecipeItemClickListener(this@RecipeCollectionFragment)
                listener = RecipeChildClickListener(this@RecipeCollectionFragment)
            }
            binding.rv.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
        // Called on every path, including onResume where no refresh is running.
        binding.srl.finishRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the foreground, so changes saved while it was
        // hidden appear.
        loadRecipes()
    }
}
