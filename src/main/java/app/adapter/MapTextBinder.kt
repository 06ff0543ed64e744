package app.adapter

import android.widget.TextView

/** Shows the value stored under a key of a row's map in a text view. */
object MapTextBinder {
    /** A missing value shows as an empty text. */
    @JvmStatic
    fun bindText(map: Map<String?, Any?>, key: String, view: TextView) {
        view.text = map[key]?.toString() ?: ""
    }
}
