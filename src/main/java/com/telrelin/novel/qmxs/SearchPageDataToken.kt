package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

/**
 * Used to decode a later page's re-serialized "data" object into a map.
 */
class SearchPageDataToken : TypeToken<HashMap<String, Any>>()
