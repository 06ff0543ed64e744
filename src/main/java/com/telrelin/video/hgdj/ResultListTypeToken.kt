/*
 * Gson type token for a list of maps, used to parse an item's video_data.
 */
package com.telrelin.video.hgdj

import com.google.gson.reflect.TypeToken

class ResultListTypeToken : TypeToken<ArrayList<HashMap<String, Any?>>>()
