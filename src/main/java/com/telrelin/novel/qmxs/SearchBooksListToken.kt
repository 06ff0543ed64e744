package com.telrelin.novel.qmxs

import com.google.gson.reflect.TypeToken

/**
 * Used to decode a later page's "books" array into a list of maps.
 */
class SearchBooksListToken : TypeToken<ArrayList<HashMap<String, Any>>>()
