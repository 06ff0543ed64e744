/*
 * Gson type token for a list of maps, used to parse a refresh's result items.
 */
package com.telrelin.video.hgdj

import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<ArrayList<HashMap<String, Any?>>>()
