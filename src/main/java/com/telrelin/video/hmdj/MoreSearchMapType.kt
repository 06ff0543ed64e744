/*
 * Gson type token for a string-keyed map, used for a load-more response.
 */
package com.telrelin.video.hmdj

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class MoreSearchMapType :
    TypeToken<HashMap<String, Any>>()
