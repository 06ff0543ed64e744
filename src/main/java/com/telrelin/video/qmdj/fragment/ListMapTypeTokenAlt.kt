package com.telrelin.video.qmdj.fragment

import com.google.gson.reflect.TypeToken

/** ArrayList<HashMap<String, Any>> TypeToken — alt */
class ListMapTypeTokenAlt : TypeToken<ArrayList<HashMap<String, Any>>?>()
