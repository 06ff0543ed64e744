/*
 * Gson type token for turning a JSON object into a HashMap.
 */
package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

class DetailMapToken : TypeToken<HashMap<String, Any>>()
