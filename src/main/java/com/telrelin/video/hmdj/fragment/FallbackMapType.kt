/*
 * Gson type token for one string-keyed map, which the load-more path uses to parse the whole
 * response.
 */
package com.telrelin.video.hmdj.fragment

import com.google.gson.reflect.TypeToken

class FallbackMapType : TypeToken<HashMap<String?, Any?>?>()
