package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

/**
 * Used to decode a later page's whole reply into a String-keyed map.
 */
class SearchErrorToken : TypeToken<HashMap<String, Any>>()
