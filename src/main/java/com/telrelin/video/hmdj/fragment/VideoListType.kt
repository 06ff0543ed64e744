/*
 * A list-of-maps Gson type token, which the refresh path uses to read the first column's
 * videoData.
 */
package com.telrelin.video.hmdj.fragment

import com.google.gson.reflect.TypeToken

class VideoListType : TypeToken<ArrayList<HashMap<String?, Any?>?>?>()
