/*
 * A Gson type token that keeps the full generic type ArrayList<HashMap<String, Any>>, so a JSON
 * array of objects deserializes without type erasure.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class HashMapListTypeToken : TypeToken<ArrayList<HashMap<String, Any>>>() {
    /**
     * 结构为 ->
     * [
     * {"key": value },
     * {"key": value },
     * ...
     * ]
     */
}
