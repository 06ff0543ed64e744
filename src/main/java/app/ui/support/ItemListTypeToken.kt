/*
 * Gives Gson the list-of-maps type for parsing JSON arrays of objects.
 */
package app.ui.support

import com.google.gson.reflect.TypeToken

class ItemListTypeToken: TypeToken<ArrayList<HashMap<String, Any>>>()
