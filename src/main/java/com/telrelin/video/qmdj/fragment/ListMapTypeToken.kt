package com.telrelin.video.qmdj.fragment

import com.google.gson.reflect.TypeToken

/** ArrayList<HashMap<String, Any>> TypeToken */
class ListMapTypeToken : TypeToken<ArrayList<HashMap<String, Any>>?>()
