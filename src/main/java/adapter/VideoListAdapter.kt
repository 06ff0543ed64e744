/*
 * Shows video entries as rows with a cover image, a title and a play count text, where each entry
 * is a map with title, play_text, cover and id keys. onCreateViewHolder looks up each holder's
 * views once, and onBindViewHolder only fills them. onBindViewHolder also hands title, id and
 * cover to a DialogClickListener for the row's click.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.reader.ui.DialogClickListener
import com.bumptech.glide.Glide
import com.telrelin.toolbox.R

class VideoListAdapter : RecyclerView.Adapter<VideoListAdapter.VideoViewHolder>() {
    /**
     * Both fields must be set before rows are bound. items is read with !! in onBindViewHolder,
     * and context is read only when a row has a non-empty cover.
     */
    var items: ArrayList<*>? = null
    var context: Context? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.w_video_list_item, parent, false)
        val vh = VideoViewHolder(view)
        vh.coverView = view.findViewById<ImageView?>(R.id.cover_image)
        vh.titleView = view.findViewById<TextView?>(R.id.title_text)
        vh.playTextView = view.findViewById<TextView?>(R.id.play_count)
        return vh
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // Each element must be a Map, or the cast throws. A missing or null key becomes an empty
        // string rather than the text "null".
        val item = items!!.get(position) as Map<*, *>
        val titleObj = item.get("title")
        val title: String = if (titleObj != null) titleObj.toString() else ""
        holder.titleView!!.setText(title)

        val playObj = item.get("play_text")
        val playText: String = if (playObj != null) playObj.toString() else ""
        holder.playTextView!!.setText(playText)

        val coverObj = item.get("cover")
        // A missing or empty cover skips the Glide load, so context is never touched for that row.
        if (coverObj != null) {
            val cover = coverObj.toString()
            if (cover.length != 0) {
                (Glide.with(context!!)
                    .load(cover)
                    .centerCrop())
                    .into(holder.coverView!!)
            }
        }

        val item2 = items!!.get(position) as Map<*, *>
        val titleObj2 = item2.get("title")
        val title2: String = if (titleObj2 != null) titleObj2.toString() else ""
        val idObj = item2.get("id")
        val id: String = if (idObj != null) idObj.toString() else ""
        val coverObj2 = item2.get("cover")
        val cover2: String = if (coverObj2 != null) coverObj2.toString() else ""
        // The listener gets an empty string for any missing title, id or cover.
        holder.itemView.setOnClickListener(DialogClickListener(title2, id, cover2))
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var coverView: ImageView? = null
        var titleView: TextView? = null
        var playTextView: TextView? = null
    }
}
