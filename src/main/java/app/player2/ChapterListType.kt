/*
 * Gson TypeToken for a list of nullable string-keyed maps with nullable values.
 */
package app.player2

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class ChapterListType : TypeToken<ArrayList<HashMap<String?, Any?>?>?>() {
}
