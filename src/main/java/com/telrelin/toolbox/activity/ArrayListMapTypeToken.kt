/*
 * Gson type token for deserializing a list of String-keyed maps with untyped values.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class ArrayListMapTypeToken: TypeToken<ArrayList<HashMap<String, Any>>>() {
}
