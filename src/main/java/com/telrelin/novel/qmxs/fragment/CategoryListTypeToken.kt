/*
 * Gson type token capturing ArrayList<Any> for decoding a JSON array with elements left untyped.
 */
package com.telrelin.novel.qmxs.fragment

import com.google.gson.reflect.TypeToken

class CategoryListTypeToken : TypeToken<ArrayList<Any>>()
