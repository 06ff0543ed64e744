/*
 * Supplies the list-of-maps generic type that Gson needs for arrays of objects.
 */
package app.ui.support

import com.google.gson.reflect.TypeToken

class MapListTypeToken: TypeToken<ArrayList<HashMap<String, Any>>>()
