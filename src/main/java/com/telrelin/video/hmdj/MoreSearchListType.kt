/*
 * Gson type token for a list of string-keyed maps, used for load-more hits.
 */
package com.telrelin.video.hmdj

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

class MoreSearchListType  : TypeToken<ArrayList<HashMap<String, Any>>>()
