/*
 * Subclasses Gson's TypeToken to capture the nullable Map<String?, Any?> type, which erasure would
 * otherwise lose.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String?, Any?>?>()
