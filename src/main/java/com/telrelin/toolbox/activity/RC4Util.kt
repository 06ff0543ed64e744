package com.telrelin.toolbox.activity

import android.util.Base64
import com.telrelin.toolbox.utils.RC4Utils

/**
 * The RC4 screen's encoder: RC4 of the given bytes under the key (the key's UTF-8 bytes, through
 * RC4Utils.rc4Crypt), written out as mode says: 1 hex, 2 Base64, 3 URL-safe Base64 without
 * padding, anything else the raw bytes read as UTF-8.
 */
object RC4Util {

    @JvmStatic
    fun encodeToString(data: ByteArray, key: String, mode: Int): String {
        val out = RC4Utils.rc4Crypt(data, key.toByteArray(Charsets.UTF_8))
        return when (mode) {
            1 -> RC4Utils.bytesToHex(out)
            2 -> Base64.encodeToString(out, Base64.NO_WRAP)
            3 -> Base64.encodeToString(out, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            else -> String(out, Charsets.UTF_8)
        }
    }
}
