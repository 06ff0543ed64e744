/*
 * Gson type token for a string-keyed map of arbitrary values.
 */
package app.comic

import com.google.gson.reflect.TypeToken

class StringObjectMapType : TypeToken<HashMap<String?, Any?>?>()
