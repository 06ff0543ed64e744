/*
 * Captures the HashMap<String, String> type so Gson can parse JSON into that map.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

class StringMapTypeToken2 : TypeToken<HashMap<String, String>>()
