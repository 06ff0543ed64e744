/*
 * Gson type token describing an ArrayList of HashMap<String, Any> for deserialization.
 */
package com.telrelin.novel.qmxs.fragment

import com.google.gson.reflect.TypeToken

class ListTypeTokenC : TypeToken<ArrayList<HashMap<String, Any>>>()
