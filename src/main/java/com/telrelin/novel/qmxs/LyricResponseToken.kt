/*
 * Gson type token for parsing a lyric reply into a map.
 */
package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

class LyricResponseToken : TypeToken<HashMap<String, Any>>()
