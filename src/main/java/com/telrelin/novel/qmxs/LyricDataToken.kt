/*
 * Gson type token that reads a lyric payload object into a map.
 */
package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

class LyricDataToken : TypeToken<HashMap<String, Any>>()
