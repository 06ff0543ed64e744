/*
 * Gson type token for a string-keyed map, used for a refresh response.
 */
package com.telrelin.video.hmdj

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class SearchMapType  :
    TypeToken<HashMap<String, Any>>()
