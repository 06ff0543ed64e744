/*
 * Gives Gson the full generic String-to-CommonMusic map type despite erasure.
 */
package playlist

import com.google.gson.reflect.TypeToken
import com.telrelin.music.bean.CommonMusic

internal class MusicMapType : TypeToken<MutableMap<String, CommonMusic>>()
