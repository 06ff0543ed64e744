package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * Gives Gson the full generic map type so JSON objects parse into a HashMap.
 * Subclassing keeps the generic type for Gson. JSON numbers stored under Any come back as Double
 * by default. 结构为 -> { "key": value, "key": value, ... }
 */
class HashMapTypeToken : TypeToken<HashMap<String?, Any?>?>()
