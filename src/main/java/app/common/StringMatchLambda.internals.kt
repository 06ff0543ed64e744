// Library internals moved out of app/common/StringMatchLambda.kt (rule 4): Compose semantics blocks
// (material3's tooltip semantics, kind 3 built by the material3 copy androidx/compose/material3/internal/
// TooltipContentLambda; kinds 2 and 4 set a string semantics property / content description and role)
// that the shrinker merged into the app's lambda class, under obfuscated Compose ui semantics names
// (C_2, g_2, v_2, z_2). Moved verbatim, unchanged: the four imports and kinds 2, 3, 4.
// They stay out of the build: the library's half of this code is not in the first commit. No file that
// compiles creates these kinds.
import androidx.compose.ui.semantics.C_2
import androidx.compose.ui.semantics.g_2
import androidx.compose.ui.semantics.v_2
import androidx.compose.ui.semantics.z_2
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
