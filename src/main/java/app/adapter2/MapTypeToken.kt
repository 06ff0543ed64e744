/*
 * Gson type token that keeps the HashMap<String, Any?> type past erasure.
 */
package app.adapter2

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<HashMap<String, Any?>>()
