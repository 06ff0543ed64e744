/*
 * Gson type token describing a string-keyed map of arbitrary values.
 */
package app.feed

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class PlayerInfoToken : TypeToken<HashMap<String, Any>>()
