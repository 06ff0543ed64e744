/*
 * Gson type token that parses a JSON array into a list of maps.
 */
package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

class BookListToken : TypeToken<ArrayList<HashMap<String, Any>>>()
