package com.telrelin.toolbox.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * mode 为 0 时用 QQ 打开与 qq 号的会话；未安装 QQ 时提示。其他值时打开 qq 号的资料卡。
 */
class QqContactAction(val mode: Int, val qq: String, val context: Context) : () -> Unit {
    override fun invoke() {
        val uri = when (mode) {
            0 -> "mqqwpa://im/chat?chat_type=wpa&uin=$qq"
            else -> "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=$qq&card_type=person&source=qrcode"
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "未安装QQ", Toast.LENGTH_SHORT).show()
        }
    }
}
