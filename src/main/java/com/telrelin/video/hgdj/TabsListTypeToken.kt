/*
 * Gson type token for a list of maps that holds search_tabs on refresh.
 */
package com.telrelin.video.hgdj

import com.google.gson.reflect.TypeToken

class TabsListTypeToken : TypeToken<ArrayList<HashMap<String, Any>>>()
