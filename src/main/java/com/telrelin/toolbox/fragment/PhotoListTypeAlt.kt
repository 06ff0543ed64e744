/*
 * Gson type token for a list of string-keyed maps.
 */
package com.telrelin.toolbox.fragment

import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

class PhotoListTypeAlt : TypeToken<ArrayList<HashMap<String, Any>>>()
