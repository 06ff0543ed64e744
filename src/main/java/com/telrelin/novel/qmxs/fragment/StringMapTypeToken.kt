/*
 * Gson type token capturing Map<String, Any>, for decoding string-keyed JSON objects.
 */
package com.telrelin.novel.qmxs.fragment

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, Any>>()
