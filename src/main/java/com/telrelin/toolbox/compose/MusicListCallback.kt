/*
 * Serves several interfaces, and each one reads delegate differently. As an OkHttp callback it
 * parses a JSON music list into Song objects. It then passes them to delegate, used as a function,
 * on the main thread, and passes an empty list when the request fails. As a Flow it collects
 * delegate as another flow through a wrapping collector that gets a fresh IntRef. Method a maps
 * supertypes through delegate. toString returns delegate as text only when kind is 3.
 */
package com.telrelin.toolbox.compose

import java.io.IOException
import org.json.JSONObject

class MusicListCallback(
    val kind: Int = 5,
    var delegate: Any? = null) : okhttp3.Callback, j8.c_2.b_2<Any?>, kotlinx.coroutines.flow.Flow<Any?>, u7.p_2 {

    // Supertype class descriptors, each mapped through the mapper held in delegate when it has a match.
    override fun a(current: Any?): Iterable<Any?> {
        val supertypes = (current as l7.e_2).a().supertypes
        val list = ArrayList<Any?>()
        for (supertype in supertypes) {
            val original = supertype.Z().declarationDescriptor?.original
            val classDescriptor = original as? l7.e_2
            var mapped: l7.e_2? = null
            if (classDescriptor != null) {
                mapped = (delegate as k7.j_2).f(classDescriptor) ?: classDescriptor
            }
            if (mapped != null) {
                list.add(mapped)
            }
        }
        return list
    }

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        val ref = kotlin.jvm.internal.Ref.IntRef()
        (delegate as kotlinx.coroutines.flow.Flow<Any?>).collect(kotlinx.coroutines.flow.i_2(ref, collector))
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        // A missing body becomes empty text, which JSONObject rejects, so the callback then
        // receives an empty list.
        val body = response.body?.string() ?: ""
        val list = mutableListOf<Song>()
        try {
            val data = JSONObject(body).optJSONObject("data")
            val musiclist = data?.optJSONArray("musiclist")
            if (musiclist != null) {
                for (i in 0 until musiclist.length()) {
                    val obj = musiclist.getJSONObject(i)
                    val name = obj.optString("name")
                    val artist = obj.optString("artist")
                    val pic = obj.optString("img").replace("http://", "https://")
                    val rid = obj.optString("rid")
                    list.add(Song(name, artist, pic, rid, "酷我"))
                }
            }
        } catch (e: Exception) {
            // A malformed response delivers whatever was parsed so far.
        }
        val callback = delegate as (List<Song>) -> Unit
        runOnMainThread { callback(list) }
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        val callback = delegate as (List<Song>) -> Unit
        runOnMainThread { callback(emptyList<Song>()) }
    }

    override fun toString(): String {
        return when (kind) {
            3 -> delegate as String
            else -> super.toString()
        }
    }
}
