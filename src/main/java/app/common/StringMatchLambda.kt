package app.common

import androidx.compose.ui.semantics.C_2
import androidx.compose.ui.semantics.g_2
import androidx.compose.ui.semantics.v_2
import androidx.compose.ui.semantics.z_2
import app.support.Track
import com.velmetra.libs.model.SongInfo

/**
 * 按 kind 分派的单参数 lambda,捕获一个字符串 str。
 */
class StringMatchLambda(@JvmField val str: String, @JvmField val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Kinds 2 to 4 change the receiver and return Unit. The other kinds return a Boolean
     * comparison against str.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // 给语义接收者设置字符串属性
        2 -> {
            (p1 as C_2).a(v_2.d_4, str)
            Unit
        }
        // 先设置 j_3 属性,再设置字符串属性
        3 -> {
            val receiver = p1 as C_2
            receiver.a(v_2.j_3, g_2(0))
            receiver.a(v_2.d_4, str)
            Unit
        }
        4 -> {
            val receiver = p1 as C_2
            z_2.e(receiver, str)
            z_2.f(receiver, 5)
            Unit
        }
        // Only the entry name is lowercased, so str must already be lowercase to match. A null
        // name throws.
        1 -> (p1 as Track.Channel).name!!.lowercase() == str
        0 -> (p1 as SongInfo).album == str
        else -> (p1 as HashMap<*, *>)["keyword"]?.toString() == str   // existingKeywords 判重
    }
}
