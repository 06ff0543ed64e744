/*
 * Shows the held panel's hint on long press. Returning true consumes the event.
 */
package app.ui.listeners

import android.view.View

class PanelLongClickListener(@JvmField val holder: ColorPaletteAdapter.ViewHolder) :
    View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        holder.colorPanel.showHint()
        return true
    }
}
