/*
 * Gson type token that reads JSON into a String-to-String HashMap.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class StringMapTypeToken : TypeToken<HashMap<String, String>>() {
}
