package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken
import java.util.HashMap

/**
 * Subclassing keeps the generic type for Gson. JSON numbers stored under Any come back as Double
 * by default.
 */
class HashMapTypeToken : TypeToken<HashMap<String, Any>>() {
    /**
     * 结构为 ->
     * {
     * "key": value,
     * "key": value,
     * ...
     * }
     */
}
