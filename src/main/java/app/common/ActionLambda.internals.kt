// Library internals moved out of app/common/ActionLambda.kt (rule 4): Compose lambdas (ui semantics
// content description, kind 1; material3's exposed-dropdown-menu clip drawing, kind 2; ui layout /
// graphics / runtime internals, kinds 3-7) that the shrinker merged into the app's lambda class, under
// obfuscated Compose names. Moved verbatim, unchanged: the imports of those names and kinds 1-7.
// They stay out of the build: the library's half of this code is not in the first commit. No file that
// compiles creates these kinds.
import androidx.compose.material3.V3_2
import androidx.compose.material3.W3_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.h1_2
import androidx.compose.runtime.A_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.j0_2
import androidx.compose.ui.draw.f_2
import androidx.compose.ui.graphics.G_2
import androidx.compose.ui.graphics.I_2
import androidx.compose.ui.graphics.j_2
import androidx.compose.ui.node.i_2
import androidx.compose.ui.semantics.C_2
import androidx.compose.ui.semantics.z_2
import c0.r_2
        1 -> {
            z_2.e(p1 as C_2, capture as String)
            Unit
        }
        // 形状轮廓与底部 downShift 高度的矩形合成路径后交给绘制
        2 -> {
            val drawScope = p1 as f_2
            val expanded = capture as h1_2
            val playlistHeight = expanded.P.d().p
            // Converts to pixels. Density 2.5 times 48 gives 120.
            val downShift = drawScope.density * playlistHeight
            val clipPath = j_2.a()
            val outline = (expanded.O ?: W3_2.a(i_2.a(expanded, W3_2.a) as V3_2, r_2.d))
                .a(drawScope.p.b(), drawScope.p.layoutDirection, drawScope)
            when (outline) {
                is G_2.b_2 -> I_2.k(clipPath, outline.a)
                is G_2.c_2 -> I_2.m(clipPath, outline.a)
                is G_2.a_2 -> clipPath.u(outline.a, 0L)
            }

            val menuClip = j_2.a()
            // Covers the full width and the bottom downShift pixels. The packed size holds the
            // width in its high 32 bits and the height in its low 32 bits. A height of 800 with
            // downShift 120 spans 680 to 800.
            I_2.k(
                menuClip,
                m0.c_2(
                    0f,
                    Float.fromBits((drawScope.p.b() and 0xffffffffL).toInt()) - downShift,
                    Float.fromBits((drawScope.p.b() shr 32).toInt()),
                    Float.fromBits((drawScope.p.b() and 0xffffffffL).toInt())
                )
            )

            val menuPath = j_2.a()
            // Only this combined path reaches the draw call. The separate clipPath and menuClip
            // are not drawn.
            menuPath.r(menuClip, clipPath, 1)
            drawScope.k(g1_2(0, menuPath, expanded))
        }
        // 取打包尺寸的高 32 位
        3 -> {
            val width = ((p1 as G0.l_2).a shr 32).toInt()
            (capture as g0_2).x(width)
            Unit
        }
        4 -> {
            (p1 as androidx.compose.ui.graphics.z_2).h(((capture as d1_2).value as Number).toFloat())
            Unit
        }
        5 -> {
            androidx.compose.ui.layout.g0_2.a_2.d(
                p1 as androidx.compose.ui.layout.g0_2.a_2,
                capture as androidx.compose.ui.layout.g0_2,
                0,
                0
            )
            Unit
        }
        6 -> (p1 as j0_2).b == (capture as d0_2)
        7 -> {
            (capture as A_2).a(p1)
            Unit
        }
