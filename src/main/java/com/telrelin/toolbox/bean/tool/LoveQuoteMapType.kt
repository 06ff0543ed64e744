/*
 * Gson type token that lets the response body be read as HashMap<String, Any>.
 */
package com.telrelin.toolbox.bean.tool

import com.google.gson.reflect.TypeToken

class LoveQuoteMapType : TypeToken<HashMap<String, Any>>()
