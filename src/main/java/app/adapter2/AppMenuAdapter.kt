package app.adapter2

import adapter.DrawTypeAdapter
import android.content.Context

/** The app manager's action menu: the same icon-and-name single-choice rows as the pen chooser. */
class AppMenuAdapter(context: Context, names: Array<String>, icons: IntArray, selected: Int) :
    DrawTypeAdapter(context, names, icons, selected)
