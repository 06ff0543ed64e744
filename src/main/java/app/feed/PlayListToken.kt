/*
 * Gson type token for decoding a JSON array of string-keyed maps.
 */
package app.feed

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class PlayListToken : TypeToken<ArrayList<HashMap<String, Any>>>()
