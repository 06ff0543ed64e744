package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

/**
 * Keeps HashMap<String, Any> at runtime, which a plain class reference cannot carry.
 */
class ResponseMapToken : TypeToken<HashMap<String, Any>>()
