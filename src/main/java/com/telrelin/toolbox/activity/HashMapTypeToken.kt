package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * Gives Gson the full generic map type so JSON objects parse into a HashMap.
 */
class HashMapTypeToken : TypeToken<HashMap<String?, Any?>?>()
