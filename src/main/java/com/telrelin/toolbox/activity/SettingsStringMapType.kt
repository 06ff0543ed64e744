/*
 * Gson type token that deserializes a JSON object into HashMap<String, String>.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class SettingsStringMapType: TypeToken<HashMap<String, String>>() {
}
