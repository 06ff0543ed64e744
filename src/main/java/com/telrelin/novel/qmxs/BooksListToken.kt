/*
 * Gson type token for a JSON array of book objects as maps.
 */
package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

class BooksListToken : TypeToken<ArrayList<HashMap<String, Any>>>()
