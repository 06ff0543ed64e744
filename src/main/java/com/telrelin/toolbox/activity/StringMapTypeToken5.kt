/*
 * Captures the HashMap<String?, String?> type so Gson can deserialize string maps.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapTypeToken5 : TypeToken<HashMap<String?, String?>?>() {

}
