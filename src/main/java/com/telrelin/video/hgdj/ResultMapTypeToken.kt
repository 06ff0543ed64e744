/*
 * Gson type token for a string-keyed map that holds a video's video_detail.
 */
package com.telrelin.video.hgdj

import com.google.gson.reflect.TypeToken

class ResultMapTypeToken : TypeToken<HashMap<String, Any>>()
