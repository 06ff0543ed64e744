/*
 * Gson type token that parses a JSON response into a string-keyed map.
 */
package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

class AudioResponseToken : TypeToken<HashMap<String, Any>>()
