package pager

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.velmetra.libs.videocache.TrackInfo

/**
 * Pages of the vertical video players (short dramas, random videos): one full-screen PlayerView
 * per item, with an info card at the bottom showing the item's name. The players share one
 * ExoPlayer and move it to the page in view through the holder's [PagerHolder.playerView].
 */
class SjmnPagerAdapter(private val items: List<*>) : RecyclerView.Adapter<SjmnPagerAdapter.ViewHolder>() {

    open class PagerHolder(root: FrameLayout, val playerView: PlayerView, val cardView: MaterialCardView, val titleView: TextView) :
        RecyclerView.ViewHolder(root) {
        val card: MaterialCardView get() = cardView
        val infoCard: MaterialCardView get() = cardView
    }

    class ViewHolder(root: FrameLayout, playerView: PlayerView, cardView: MaterialCardView, titleView: TextView) :
        PagerHolder(root, playerView, cardView, titleView)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.setBackgroundColor(Color.BLACK)
        val playerView = PlayerView(context)
        playerView.useController = false
        root.addView(playerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val density = context.resources.displayMetrics.density
        val card = MaterialCardView(context)
        card.setCardBackgroundColor(0x66000000)
        card.radius = 12 * density
        val title = TextView(context)
        title.setTextColor(Color.WHITE)
        val pad = (12 * density).toInt()
        title.setPadding(pad, pad, pad, pad)
        card.addView(title)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.setMargins(pad, pad, pad, pad * 4)
        root.addView(card, params)
        return ViewHolder(root, playerView, card, title)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] as TrackInfo?
        holder.titleView.text = item?.album ?: ""
    }
}
