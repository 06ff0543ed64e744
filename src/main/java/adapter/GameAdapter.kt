package adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.telrelin.toolbox.databinding.ItemGameBinding

/**
 * The game rows of the game search screen (ActionRunnable kind 18) and of a game category page
 * (TaskRunner2 kind 14): title, tags and cover of each game map ("title", "tags", "cover"). A row
 * click goes to the inherited item click listener; the row's favourite button is handed to
 * [onItemLongClick], which sets its icon for the game (FavoriteIconBinder, GameIconBinder).
 */
class GameAdapter(list: ArrayList<out HashMap<String, *>>) : BaseBindingAdapter<HashMap<String, *>>(list) {

    /** Fills the favourite button of each row as it is bound. */
    @JvmField
    var onItemLongClick: ItemListAdapter.OnItemActionListener? = null

    override fun getBindingClass(parent: ViewGroup): Class<*> = ItemGameBinding::class.java

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewBinding, item: HashMap<String, *>, position: Int, list: ArrayList<HashMap<String, *>>) {
        val row = binding as ItemGameBinding
        row.name.text = item["title"].toString()
        row.content.text = item["tags"].toString()
        Glide.with(row.image).load(item["cover"].toString()).fitCenter().into(row.image)
        onItemLongClick?.bind(row.love, item as HashMap<String?, Any?>, position)
    }
}
