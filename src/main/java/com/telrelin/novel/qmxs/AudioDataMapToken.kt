/*
 * Gson type token for reading a JSON object as a string-keyed map.
 */
package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

class AudioDataMapToken : TypeToken<HashMap<String, Any>>()
