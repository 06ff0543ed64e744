package app.adapter

import android.widget.TextView
import androidx.compose.runtime.Composer

/** Small view helpers of the adapters and screens. */
object ViewUtils {

    /** Shows map[key] in textView (a missing key shows "null", as String.valueOf does). */
    @JvmStatic
    fun setTextFromMap(map: Map<*, *>, key: String, textView: TextView) {
        textView.text = map[key].toString()
    }

    @JvmStatic
    fun setText(map: Map<*, *>, key: String, textView: TextView) = setTextFromMap(map, key, textView)

    @JvmStatic
    fun bindText(map: Map<*, *>, key: String, textView: TextView) = setTextFromMap(map, key, textView)

    /** Puts the page number and the page size into the request parameters. */
    @JvmStatic
    fun putPageParams(page: Int, params: MutableMap<String?, Any?>, pageKey: String, size: Int, sizeKey: String) {
        params[pageKey] = page
        params[sizeKey] = size
    }

    /**
     * Stores the composite key hash of a layout node: remembers it in the composition and sets it
     * on the node (N: the node type, ComposeUiNode), as the layout functions of Compose do when
     * inserting or when the hash changed.
     */
    @JvmStatic
    fun <N> updateKeyHash(hash: Int, composer: Composer, nodeHash: Int, setHash: Function2<N, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(nodeHash, setHash)
    }

    @JvmStatic
    fun <N> updateCompositeKeyHash(hash: Int, composer: Composer, nodeHash: Int, setHash: Function2<N, Int, Unit>) =
        updateKeyHash(hash, composer, nodeHash, setHash)

    @JvmStatic
    fun <N> applyCompositeKeyHash(hash: Int, composer: Composer, nodeHash: Int, setHash: Function2<N, Int, Unit>) =
        updateKeyHash(hash, composer, nodeHash, setHash)

    @JvmStatic
    fun <N> setCompositeKeyHash(hash: Int, composer: Composer, nodeHash: Int, setHash: Function2<N, Int, Unit>) =
        updateKeyHash(hash, composer, nodeHash, setHash)

    @JvmStatic
    fun <N> j(hash: Int, composer: Composer, nodeHash: Int, setHash: Function2<N, Int, Unit>) =
        updateKeyHash(hash, composer, nodeHash, setHash)
}
