/*
 * Gives Gson the full generic map-of-string-lists type despite erasure.
 */
package playlist

import com.google.gson.reflect.TypeToken

internal class PlaylistSongsMapType : TypeToken<MutableMap<String, List<String>>>()
