/*
 * Gson type token for parsing a JSON object into HashMap<String?, Any?>.
 */
package com.telrelin.video.qmdj

import com.google.gson.reflect.TypeToken

internal class DataMapTypeToken : TypeToken<HashMap<String?, Any?>?>()
