/*
 * Holds four composable lambdas, each built once when the object is first used and each passing a
 * fixed Chinese label and the composer to the same androidx.compose.material3 text call. Two of
 * them take an extra androidx.compose.foundation.layout parameter, which they ignore, and both
 * show 取消. The other two take only the composer and change mask and show 选择音质下载 and 选择音质批量下载. Each
 * lambda carries its own integer key.
 */
package com.telrelin.toolbox.compose

internal object DownloadLambdas {

    val cancelButtonContent: j0.c_2 =
        j0.c_2(
            -1802089740,
            { _: androidx.compose.foundation.layout.q0_2, composer: androidx.compose.runtime.i_2, changed: Int ->
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    androidx.compose.material3.G5_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            },
            false,
        )

    val qualityDownloadContent: j0.c_2 =
        j0.c_2(
            -470897669,
            { composer: androidx.compose.runtime.i_2, changed: Int ->
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    androidx.compose.material3.G5_2.b("选择音质下载", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            },
            false,
        )

    val cancelButtonContentCopy: j0.c_2 =
        j0.c_2(
            -1501376554,
            { _: androidx.compose.foundation.layout.q0_2, composer: androidx.compose.runtime.i_2, changed: Int ->
                if ((changed and 0x11) == 16 && composer.t()) {
                    composer.v()
                } else {
                    androidx.compose.material3.G5_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            },
            false,
        )

    val batchDownloadContent: j0.c_2 =
        j0.c_2(
            1121200093,
            { composer: androidx.compose.runtime.i_2, changed: Int ->
                if ((changed and 3) == 2 && composer.t()) {
                    composer.v()
                } else {
                    androidx.compose.material3.G5_2.b("选择音质批量下载", null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
                }
            },
            false,
        )
}
