/*
 * Gson type token for reading a whole response as a map.
 */
package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

class InfoResponseToken : TypeToken<HashMap<String, Any>>()
