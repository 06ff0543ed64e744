/*
 * Draws one home banner card as nested layout nodes: an outer box holding the cover image, a tag
 * box with the fixed text 官方, a gradient strip, and a column with title and subtitle. Every node
 * is built the same way. First F() and z() are captured from p2 and a modifier is materialized.
 * Then u() is checked and the code branches on n() between M(constructor) and A(). Last, the
 * policy, locals, key hash and modifier setters are applied in that fixed order. Only the banner
 * field feeds the content.
 */
package com.telrelin.toolbox.compose

import com.telrelin.toolbox.bean.AppConfigBean

/**
 * 首页 Banner 卡片内容：封面图、右上角"官方"标签、底部渐变遮罩与标题/副标题。
 */
class BannerCardContent(val banner: AppConfigBean.HomeBanner) :
    (androidx.compose.foundation.layout.s_2, androidx.compose.runtime.i_2, Int) -> Unit {
    override fun invoke(p1: androidx.compose.foundation.layout.s_2, p2: androidx.compose.runtime.i_2, p3: Int) {
        // 0x11 keeps bits 0 and 4, so only p3 with bit 4 set and bit 0 clear passes. For example,
        // p3 = 16 gives 16 and passes, while p3 = 17 gives 17 and p3 = 0 gives 0, and both of
        // those draw. Even when p3 passes, drawing is bypassed only if p2.t() also returns true.
        if ((p3 and 0x11) == 16 && p2.t()) {
            p2.v()
        } else {
            val modifier = androidx.compose.ui.i_2.a_2.p
            val fillMaxSize = androidx.compose.foundation.layout.s0_2.c
            val topStart = androidx.compose.ui.c_2.a_2.a

            // 外层 Box 布局节点
            val boxPolicy = androidx.compose.foundation.layout.h.d(topStart, false)
            val boxKeyHash = p2.F()
            val boxLocals = p2.z()
            val boxModifier = androidx.compose.ui.h.c(p2, fillMaxSize)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // A null u() calls Q0_2.b() and then throws, so no setter below ever runs against a
            // missing value.
            if (p2.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            p2.s()
            if (p2.n()) {
                p2.M(constructor)
            } else {
                p2.A()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, p2, boxPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.Q0_2.d(setLocals, p2, boxLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash setter runs only when n() is true or g() no longer equals the hash
            // captured above; an unchanged hash skips it.
            if (p2.n() || p2.g() != boxKeyHash) {
                C5.b_2.j(boxKeyHash, p2, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.runtime.Q0_2.d(setModifier, p2, boxModifier)
            val boxScope = androidx.compose.foundation.layout.k_2.a

            val banner = this.banner
            // The image gets fillMaxSize and banner.title as its second argument; every child
            // after it is added to the same outer box.
            coil.compose.q_2.a(banner.image, banner.title, fillMaxSize, androidx.compose.ui.layout.i_2.a_2.a, p2, 1573248)

            // 右上角"官方"标签
            val tagAligned = boxScope.b(modifier, androidx.compose.ui.c_2.a_2.c)
            val top = 10f
            val end = 10f
            // Only the top and end values are nonzero (10 each), keeping the tag inset from its
            // corner.
            val tagPadded = androidx.compose.foundation.layout.g0_2.k(tagAligned, 0.0f, top, end, 0.0f, 9)
            val tagRadius = 8f
            val tagClipped = B0.z_2.p(tagPadded, W.g_2.a(tagRadius))
            val black = androidx.compose.ui.graphics.r_2.b
            // The tag fill is the black color at 0.35 alpha, chained onto the padded, clipped
            // modifier.
            val tagBackground = androidx.compose.foundation.k_2.b(
                tagClipped,
                androidx.compose.ui.graphics.r_2.b(0.35f, black),
                androidx.compose.ui.graphics.L_2.a,
            )
            val spacing = 3f
            val tagModifier = androidx.compose.foundation.layout.g0_2.h(tagBackground, tagRadius, spacing)
            val tagPolicy = androidx.compose.foundation.layout.h.d(topStart, false)
            val tagKeyHash = p2.F()
            val tagLocals = p2.z()
            val tagMaterialized = androidx.compose.ui.h.c(p2, tagModifier)
            if (p2.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            p2.s()
            if (p2.n()) {
                p2.M(constructor)
            } else {
                p2.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, p2, tagPolicy)
            androidx.compose.runtime.Q0_2.d(setLocals, p2, tagLocals)
            if (p2.n() || p2.g() != tagKeyHash) {
                C5.b_2.j(tagKeyHash, p2, tagKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, p2, tagMaterialized)
            val white = androidx.compose.ui.graphics.r_2.c
            val tagFontSize = B0.z_2.E(11)
            androidx.compose.material3.G5_2.b(
                "官方", null, white, tagFontSize, null, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, p2, 1597830, 0, 262058,
            )
            p2.J()

            // 底部渐变遮罩
            val gradientModifier = boxScope.b(
                androidx.compose.foundation.layout.s0_2.e(androidx.compose.foundation.layout.s0_2.a, 100f),
                androidx.compose.ui.c_2.a_2.h,
            )
            val transparent = androidx.compose.ui.graphics.r_2.f
            // The gradient has only two stops, fully transparent and black at 0.55 alpha, on the
            // strip sized by s0_2.e with 100f.
            val gradientColors = listOf(
                androidx.compose.ui.graphics.r_2(transparent),
                androidx.compose.ui.graphics.r_2(androidx.compose.ui.graphics.r_2.b(0.55f, black)),
            )
            androidx.compose.foundation.layout.h.a(
                androidx.compose.foundation.k_2.a(gradientModifier, androidx.compose.ui.graphics.m_2.a_2.a(gradientColors)),
                p2,
                0,
            )

            // 左下角标题与副标题
            val infoAligned = boxScope.b(modifier, androidx.compose.ui.c_2.a_2.g)
            val horizontal = 16f
            // Both side insets are 16f, the fourth value is 14f and the second is 0.
            val infoModifier = androidx.compose.foundation.layout.g0_2.k(infoAligned, horizontal, 0.0f, horizontal, 14f, 2)
            val columnPolicy = androidx.compose.foundation.layout.p_2.a(
                androidx.compose.foundation.layout.b_2.c,
                androidx.compose.ui.c_2.a_2.m,
                p2,
                0,
            )
            val columnKeyHash = p2.F()
            val columnLocals = p2.z()
            val columnMaterialized = androidx.compose.ui.h.c(p2, infoModifier)
            if (p2.u() == null) {
                androidx.compose.runtime.Q0_2.b()
                throw NullPointerException()
            }
            p2.s()
            if (p2.n()) {
                p2.M(constructor)
            } else {
                p2.A()
            }
            androidx.compose.runtime.Q0_2.d(setMeasurePolicy, p2, columnPolicy)
            androidx.compose.runtime.Q0_2.d(setLocals, p2, columnLocals)
            if (p2.n() || p2.g() != columnKeyHash) {
                C5.b_2.j(columnKeyHash, p2, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Q0_2.d(setModifier, p2, columnMaterialized)
            // A null title or subtitle is shown as an empty string rather than skipped, so the
            // column always holds both texts with the 3f spacer between them.
            val title = banner.title
            androidx.compose.material3.G5_2.b(
                title ?: "", null, white, B0.z_2.E(16), null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, null,
                0L, 2, false, 1, 0, null, null, p2, 1597824, 24960, 241578,
            )
            androidx.compose.foundation.layout.X_2.a(p2, androidx.compose.foundation.layout.s0_2.e(modifier, spacing))
            val subtitle = banner.subtitle
            // The subtitle is white at 0.85 alpha and size 12, against the title's 16.
            androidx.compose.material3.G5_2.b(
                subtitle ?: "", null, androidx.compose.ui.graphics.r_2.b(0.85f, white), B0.z_2.E(12), null, null, null,
                0L, null, null, 0L, 2, false, 1, 0, null, null, p2, 24960, 24960, 241642,
            )
            // The tag block was followed by one J(); the column and outer box blocks are both
            // followed by these two, the column's first.
            p2.J()
            p2.J()
        }
    }
}
