/*
 * Gson type token for a list of string-keyed maps, used to read list data.
 */
package app.comic

import com.google.gson.reflect.TypeToken

class ListMapType : TypeToken<ArrayList<HashMap<String?, Any?>?>?>()
