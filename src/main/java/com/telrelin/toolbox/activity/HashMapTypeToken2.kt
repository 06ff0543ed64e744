/*
 * A Gson type token that keeps the full HashMap<String, Any> type at runtime for deserialization.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class HashMapTypeToken2 :
    TypeToken<HashMap<String, Any>>()
