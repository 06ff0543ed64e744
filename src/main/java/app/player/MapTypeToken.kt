/*
 * A Gson type token that captures HashMap<String, Any> for generic parsing.
 */
package app.player

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<HashMap<String, Any>>()
