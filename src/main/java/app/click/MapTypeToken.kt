/*
 * Captures the nullable HashMap type so Gson can parse a JSON object into a map.
 */
package app.click

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class MapTypeToken : TypeToken<HashMap<String, Any>?>()
