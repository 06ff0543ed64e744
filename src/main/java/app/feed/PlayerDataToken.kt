/*
 * Gson type token for reading a JSON object as a string-keyed map.
 */
package app.feed

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class PlayerDataToken : TypeToken<HashMap<String, Any>>()
