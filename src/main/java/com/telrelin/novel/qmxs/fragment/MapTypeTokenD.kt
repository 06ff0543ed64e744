/*
 * Gson type token describing a HashMap<String, Any> for deserializing one object.
 */
package com.telrelin.novel.qmxs.fragment

import com.google.gson.reflect.TypeToken

class MapTypeTokenD : TypeToken<HashMap<String, Any>>()
