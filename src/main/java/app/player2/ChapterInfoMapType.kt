/*
 * Gson TypeToken for a map of nullable string keys to nullable values.
 */
package app.player2

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class ChapterInfoMapType : TypeToken<HashMap<String?, Any?>?>() {
}
