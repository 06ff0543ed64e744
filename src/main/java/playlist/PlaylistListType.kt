/*
 * Gives Gson the full generic List<PlaylistEntity> type despite erasure.
 */
package playlist

import com.google.gson.reflect.TypeToken
import com.telrelin.music.bean.PlaylistEntity

internal class PlaylistListType : TypeToken<List<PlaylistEntity>>()
