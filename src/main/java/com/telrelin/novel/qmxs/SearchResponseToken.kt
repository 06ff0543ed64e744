package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

/**
 * Used to decode the first page's whole reply into a String-keyed map.
 */
class SearchResponseToken : TypeToken<HashMap<String, Any>>()
