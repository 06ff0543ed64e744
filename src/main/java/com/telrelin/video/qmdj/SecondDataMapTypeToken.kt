/*
 * Gson type token for parsing the nested data object into a HashMap.
 */
package com.telrelin.video.qmdj

import com.google.gson.reflect.TypeToken

internal class SecondDataMapTypeToken : TypeToken<HashMap<String?, Any?>?>()
