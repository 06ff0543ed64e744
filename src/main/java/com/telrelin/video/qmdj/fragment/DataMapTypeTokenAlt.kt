package com.telrelin.video.qmdj.fragment

import com.google.gson.reflect.TypeToken

/** HashMap<String, Any> TypeToken — alt for load-more branch data map */
class DataMapTypeTokenAlt : TypeToken<HashMap<String, Any>?>()
