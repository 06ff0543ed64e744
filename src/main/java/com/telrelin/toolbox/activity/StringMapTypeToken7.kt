/*
 * Subclassing TypeToken captures the generic type HashMap<String, String> so Gson can deserialize
 * JSON into it.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapTypeToken7 : TypeToken<HashMap<String, String>>()
