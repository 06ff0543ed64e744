/*
 * Gson type token capturing ArrayList<Any>, so a JSON array decodes into untyped elements.
 */
package com.telrelin.novel.qmxs.fragment

import com.google.gson.reflect.TypeToken

class BookListTypeToken : TypeToken<ArrayList<Any>>()
