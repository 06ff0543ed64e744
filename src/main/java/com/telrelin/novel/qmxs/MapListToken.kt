package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

/**
 * Element type is Map rather than HashMap, so Gson picks its own map type.
 */
class MapListToken : TypeToken<ArrayList<Map<String, Any>>>()
