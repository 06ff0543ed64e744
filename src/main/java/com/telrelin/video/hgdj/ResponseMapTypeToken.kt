/*
 * Gson type token for a string-keyed map that holds the top-level refresh response.
 */
package com.telrelin.video.hgdj

import com.google.gson.reflect.TypeToken

class ResponseMapTypeToken : TypeToken<HashMap<String, Any>>()
