/*
 * Gson type token capturing Map<String, Any>, for decoding JSON objects keyed by string.
 */
package com.telrelin.novel.qmxs.fragment

import com.google.gson.reflect.TypeToken

class ObjectMapTypeToken : TypeToken<Map<String, Any>>()
