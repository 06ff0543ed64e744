/*
 * Gson type token for a string-keyed map that holds the top-level load-more response.
 */
package com.telrelin.video.hgdj

import com.google.gson.reflect.TypeToken

class SearchMapTypeToken : TypeToken<HashMap<String, Any>>()
