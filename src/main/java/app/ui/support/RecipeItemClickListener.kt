/*
 * Opens RecipeDetailActivity for the clicked recipe in the collection. It passes the title, the id
 * and the whole item serialized to JSON as intent extras.
 */
package app.ui.support

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.activity.RecipeDetailActivity
import com.telrelin.toolbox.fragment.RecipeCollectionFragment

class RecipeItemClickListener(val fragment: RecipeCollectionFragment): BaseBindingAdapter.OnItemClickListener<Any> {

    override fun onItemClick(view: View, position: Int, data: Any?) {
        // The data must be a HashMap, otherwise the cast throws. A missing key yields the string
        // "null", because toString on null returns "null".
        val item = data as HashMap<*, *>
        val intent = Intent(fragment.hostActivity, RecipeDetailActivity::class.java)
        intent.putExtra("title", item["title"].toString())
        intent.putExtra("id", item["id"].toString())
        // The item is serialized with the shared Gson instance so the detail screen receives every
        // field of the map.
        intent.putExtra("item", GsonFactory.getSingletonGson().toJson(item))
        fragment.startActivity(intent)
    }

}
