/*
 * Gson type token for parsing a whole response object into a HashMap.
 */
package com.telrelin.video.qmdj

import com.google.gson.reflect.TypeToken

internal class ResponseMapTypeToken : TypeToken<HashMap<String?, Any?>?>()
