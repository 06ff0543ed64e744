/*
 * Lists RecipeDetailActivity.RecipeStep items as numbered steps. Each step shows its text and
 * nextText, plus a center-cropped image loaded by Glide through DispatchAdapter.applyOptions.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.background.DispatchAdapter
import com.bumptech.glide.Glide
import com.telrelin.toolbox.activity.RecipeDetailActivity
import com.telrelin.toolbox.databinding.ItemRecipeDetailBinding
import app.adapter.BaseBindingAdapter

class RecipeDetailAdapter(data: ArrayList<Any?>) : BaseBindingAdapter<Any>(data) {
    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemRecipeDetailBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemRecipeDetailBinding
        val item = data as RecipeDetailActivity.RecipeStep
        binding.name.text = item.text.toString()
        binding.content.text = item.nextText.toString()
        // Step numbers start at one: position 0 shows "1" and position 4 shows "5". The number
        // follows the adapter position, so it changes once steps are inserted or removed and the
        // rows are rebound.
        binding.position.text = (position + 1).toString()
        val requestOptions = Glide.with(context).load(item.imageUrl.toString()).centerCrop()
        DispatchAdapter.applyOptions(true, requestOptions).into(binding.image)
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as RecipeDetailActivity.RecipeStep
        return 0
    }
}
