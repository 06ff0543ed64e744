/*
 * Gson type token for a list of maps that holds search_tabs on load-more.
 */
package com.telrelin.video.hgdj

import com.google.gson.reflect.TypeToken

class TabsPageTypeToken : TypeToken<ArrayList<HashMap<String, Any>>>()
