package com.telrelin.video.qmdj.fragment

import com.google.gson.reflect.TypeToken

/** HashMap<String, Any> TypeToken for root response */
class RootMapTypeToken : TypeToken<HashMap<String, Any>?>()
