/*
 * Gson type token used to read the whole response body as a string-keyed map.
 */
package app.feed

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class PlayerResponseToken : TypeToken<HashMap<String, Any>>()
