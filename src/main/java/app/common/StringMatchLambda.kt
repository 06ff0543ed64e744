/*
 * Predicates that compare one captured string against a channel's lowercased name (kind 1), a
 * song's album (kind 0), or a map's keyword entry (any other kind).
 */
package app.common

import app.support.Track
import com.velmetra.libs.model.SongInfo

/**
 * 按 kind 分派的单参数 lambda,捕获一个字符串 str。
 */
class StringMatchLambda(@JvmField val str: String, @JvmField val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> (p1 as Track.Channel).name!!.lowercase() == str
        0 -> (p1 as SongInfo).album == str
        else -> (p1 as HashMap<*, *>)["keyword"]?.toString() == str   // existingKeywords 判重
    }
}
