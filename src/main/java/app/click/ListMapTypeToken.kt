/*
 * Captures the list-of-maps generic type so Gson can parse a JSON array of objects.
 */
package app.click

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class ListMapTypeToken : TypeToken<ArrayList<HashMap<String?, Any?>>>()
