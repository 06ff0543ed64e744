package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

/**
 * Used to decode the first page's re-serialized "data" object into a map.
 */
class SearchDataToken : TypeToken<HashMap<String, Any>>()
