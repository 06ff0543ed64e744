/*
 * Gson type token for parsing the rows of a search result page.
 */
package com.telrelin.video.qmdj

import com.google.gson.reflect.TypeToken

internal class SearchListTypeToken : TypeToken<ArrayList<HashMap<String?, Any?>?>?>()
