package com.telrelin.video.qmdj.fragment

import com.google.gson.reflect.TypeToken

/** HashMap<String, Any> TypeToken for inner data map */
class DataMapTypeToken : TypeToken<HashMap<String, Any>?>()
