/*
 * Gson TypeToken subclass that keeps ArrayList<HashMap<String, Any>> for generic deserialization.
 */
package com.telrelin.toolbox.compose

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

class MapListTypeToken : TypeToken<ArrayList<HashMap<String, Any>>>()
