/*
 * A Gson TypeToken for reading JSON into a HashMap of nullable strings.
 */
package com.telrelin.toolbox.activity

import com.google.gson.reflect.TypeToken

class StringMapTypeToken3 : TypeToken<HashMap<String?, String?>?>()
