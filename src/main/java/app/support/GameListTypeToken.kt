/*
 * Gives Gson the full list-of-maps type for parsing saved collections.
 */
package app.support

import com.google.gson.reflect.TypeToken

class GameListTypeToken : TypeToken<ArrayList<HashMap<String, Any>>>()
