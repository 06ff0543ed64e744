package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic type HashMap<String, String> so that Gson can deserialize JSON into string
 * maps.
 */
class StringMapTypeToken4 : TypeToken<HashMap<String, String>>()
