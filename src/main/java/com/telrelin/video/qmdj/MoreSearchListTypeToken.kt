/*
 * Gson type token for parsing a JSON array of string-keyed maps.
 */
package com.telrelin.video.qmdj

import com.google.gson.reflect.TypeToken

internal class MoreSearchListTypeToken : TypeToken<ArrayList<HashMap<String?, Any?>?>?>()
