/*
 * Handles the child click in the recipe collection by removing that recipe from the favorites
 * store via FavoriteUtils and then dropping it from the fragment's adapter at the clicked
 * position.
 */
package app.ui.support

import android.view.View
import app.adapter2.RecipeAdapter
import app.support.FavoriteUtils
import com.telrelin.toolbox.fragment.RecipeCollectionFragment

class RecipeChildClickListener(val fragment: RecipeCollectionFragment): RecipeAdapter.OnItemClickListener {

    override fun onItemClick(
        view: View?,
        hashMap: HashMap<String, Any?>,
        position: Int
    ) {
        FavoriteUtils.remove(fragment.hostActivity, hashMap)
        // fragment.adapter!! throws if the adapter has not been set yet.
        fragment.adapter!!.removeItem(position)
    }

}
