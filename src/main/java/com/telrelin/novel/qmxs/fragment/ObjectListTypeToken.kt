/*
 * Gson type token for ArrayList<Any>, letting Gson decode JSON arrays without element classes.
 */
package com.telrelin.novel.qmxs.fragment

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken: TypeToken<ArrayList<Any>>()
