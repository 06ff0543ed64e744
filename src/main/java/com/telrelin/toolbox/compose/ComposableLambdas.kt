/*
 * Holds ready-made content values, each a j0.c_2 built from a key, a body and false, that show one
 * icon or text caption. Every body first tests its changed flags. On the skip pattern, and only if
 * composer.t() is also true, it just calls composer.v() and draws nothing. Bodies with a q0_2
 * scope test against 0x11, the others against 3. Names and captions don't always match, so go by
 * the string each body passes.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.q0_2
import androidx.compose.material3.n0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.i_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download

/**
 * Passes Z.a1_2.a() with the text 公告 (announcement) to f1_2.a.
 */
val announcementContent = j0.c_2(
    1696498937,
    { composer: i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.f1_2.a(Z.a1_2.a(), "公告", null, 0L, composer, 48, 12)
        }
    },
    false
)

val confirmNewPasswordContent = j0.c_2(
    1669278192,
    { composer: i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            // Uses the same call with the material Download icon and the text 下载管理 (download
            // management).
            androidx.compose.material3.f1_2.a(Icons.Filled.Download, "下载管理", null, 0L, composer, 48, 12)
        }
    },
    false
)

val downloadManagerContent = j0.c_2(
    -2048177657,
    { composer: i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            // Uses f1_2.b instead, with a value loaded through z0.b_2.a and a color read from the
            // n0_2 that composer.w(p0_2.a) returns. The text is 签到 (check-in).
            androidx.compose.material3.f1_2.b(
                z0.b_2.a(2131231042, composer, 0),
                "签到",
                null,
                (composer.w(p0_2.a) as n0_2).a,
                composer,
                48,
                4
            )
        }
    },
    false
)

val checkInContent = j0.c_2(
    1388246873,
    { scope: q0_2, composer: i_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            // Draws 登录 (login) in SemiBold. The next two values repeat this call for 注册 (register)
            // and 确定 (confirm).
            androidx.compose.material3.G5_2.b("登录", null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078)
        }
    },
    false
)

val loginButtonContent = j0.c_2(
    -79880485,
    { scope: q0_2, composer: i_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("注册", null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078)
        }
    },
    false
)

val registerButtonContent = j0.c_2(
    296014411,
    { scope: q0_2, composer: i_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("确定", null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078)
        }
    },
    false
)

val confirmButtonContent = j0.c_2(
    1243052297,
    { scope: q0_2, composer: i_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.v()
        } else {
            // Shows 取消 (cancel) with null in place of FontWeight.SemiBold and different trailing
            // integer arguments.
            androidx.compose.material3.G5_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
    },
    false
)

val changePasswordLabelContent = j0.c_2(
    -1420501660,
    { composer: i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            // Shows 修改密码 (change password) in SemiBold, with no scope parameter.
            androidx.compose.material3.G5_2.b("修改密码", null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078)
        }
    },
    false
)

val changePasswordContent = j0.c_2(
    -1445302221,
    { composer: i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            // Plain-weight text meaning "new password (at least 6 characters)". The next value
            // shows 确认新密码 (confirm new password).
            androidx.compose.material3.G5_2.b("新密码（至少6位）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
    },
    false
)

val newPasswordHintContent = j0.c_2(
    966731484,
    { composer: i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.v()
        } else {
            androidx.compose.material3.G5_2.b("确认新密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        }
    },
    false
)
