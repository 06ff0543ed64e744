/*
 * Gson type token for parsing the first-stage response object into a HashMap.
 */
package com.telrelin.video.qmdj

import com.google.gson.reflect.TypeToken

internal class FirstResponseMapTypeToken : TypeToken<HashMap<String?, Any?>?>()
