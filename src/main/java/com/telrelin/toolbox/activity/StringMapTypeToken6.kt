/*
 * Gson type token for reading JSON objects as HashMap<String, String>.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapTypeToken6: TypeToken<HashMap<String, String>>() {
}
