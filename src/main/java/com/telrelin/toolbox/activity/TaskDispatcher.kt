package com.telrelin.toolbox.activity

import account.AccountManager
import android.os.Trace
import android.view.ViewGroup
import android.widget.Toast
import androidx.emoji2.text.e_2
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import config.ConfigEntry
import emoji.EmojiMetadata
import emoji.MetadataReader
import functions.OneArgFunction
import holder.ItemHolder
import java.util.LinkedHashSet
import org.json.JSONObject
import task.FutureHolder
import task.PendingCall
import tracing.Tracer
import typeface.FontFileMapper
import typeface.TypefaceFactory

/**
 * Runs one small action picked by taskId against target. Target must match the type the chosen
 * branch casts to, or run throws ClassCastException. Any id outside 0 to 11 cancels the
 * FutureHolder's future with interruption.
 */
class TaskDispatcher(@JvmField val taskId: Int, @JvmField val target: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> doAutoLogin(target as LoginActivity)
            1 -> Toast.makeText(target as PhotoViewActivity, "保存出错", Toast.LENGTH_SHORT).show()
            2 -> (target as UserActivity?)?.let { Toast.makeText(it, "生日修改成功", Toast.LENGTH_LONG).show() }
            3 -> (target as OneArgFunction<List<Any?>, Any?>).invoke(emptyList<Any?>())
            4 -> {
                val view = target as SphericalGLSurfaceView
                val currentSurface = view.w
                if (currentSurface != null) {
                    // Listeners are notified only when a surface existed. Both releases happen
                    // afterwards.
                    view.p.forEach(SphericalGLSurfaceView.b_2::b)
                }
                view.v?.release()
                currentSurface?.release()
                // Clearing both fields after release means a repeated run finds nothing left to
                // release.
                view.v = null
                view.w = null
            }
            // Does nothing when the view has no ViewGroup parent.
            5 -> { val v = (target as ItemHolder).view; val p = v.parent; if (p is ViewGroup) { p.removeView(v) } }
            6 -> {
                // Loads the emoji font and hands the resulting metadata (or the failure) to the callback
                val loader = target as e_2.b_2
                // With no callback registered, nothing is loaded and b() is not called.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.c()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any non-zero result goes through the catch below to the failure callback.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val fonts = arrayOf(fontInfo)
                        Tracer.begin("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = FontFileMapper.map(loader.a, fontInfo.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            // Closed in finally so a throwing read still ends its trace section.
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // h is read again under the lock because it can be cleared between this block
                    // and the first check. The callback only runs if it is still set.
                    synchronized(loader.d) {
                        loader.h?.b(metadata)
                    }
                    // b() runs on both the success and the failure path.
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.a(e)
                    }
                    loader.b()
                }
            }
            7 -> (target as androidx.camera.core.impl.k_2).a()
            8 -> { for (configEntry in target as LinkedHashSet<ConfigEntry>) { configEntry.group().detach(configEntry) } }
            9 -> (target as androidx.camera.core.f_2).d()
            10 -> {
                val layout = target as SmartRefreshLayout
                val listener = layout.p0
                if (listener != null) {
                    listener.onLoadMore(layout)
                } else {
                    layout.r(2000, false)
                }
            }
            11 -> (target as PendingCall).execute()
            else -> (target as FutureHolder).future.cancel(true)
        }
    }

    private fun doAutoLogin(activity: LoginActivity) {
        // This lookup runs outside the try, so a null accountManager throws out of run. No token
        // or no user info ends the task silently.
        val token = activity.accountManager!!.getToken() ?: return
        val info = AccountManager.fetchUserInfo(token) ?: return
        try {
            val json = JSONObject(info)
            // Only code 200 updates the stored profile. Any other code changes nothing.
            if (json.getInt("code") == 200) {
                val data = json.optJSONObject("data") ?: return
                // The server may use any of several field names for the same value
                var nickname = data.optString("nickname", "")
                if (nickname.isEmpty()) {
                    nickname = data.optString("name", "")
                    if (nickname.isEmpty()) {
                        nickname = data.optString("username", "")
                        if (nickname.isEmpty()) {
                            nickname = data.optString("account", "")
                        }
                    }
                }
                var avatar = data.optString("avatar", "")
                if (avatar.isEmpty()) {
                    avatar = data.optString("avatarUrl", "")
                    if (avatar.isEmpty()) {
                        avatar = data.optString("headImg", "")
                        if (avatar.isEmpty()) {
                            avatar = data.optString("headImage", "")
                        }
                    }
                }
                // The account name is the last fallback once none of the four data fields gives a
                // nickname.
                if (nickname.isEmpty()) {
                    activity.accountName?.let { nickname = it }
                }
                var birthday = data.optString("birthday", "")
                if (birthday.isEmpty()) {
                    data.optJSONObject("profile")?.let { birthday = it.optString("birthday", "") }
                    // When both "profile" and "user" exist, the value from "user" wins, even if it
                    // is empty.
                    data.optJSONObject("user")?.let { birthday = it.optString("birthday", "") }
                    var phone = data.optString("phone", "")
                    if (phone.isEmpty()) {
                        data.optJSONObject("profile")?.let { phone = it.optString("phone", "") }
                        data.optJSONObject("user")?.let { phone = it.optString("phone", "") }
                        activity.accountManager!!.saveProfile(nickname, avatar)
                        activity.runOnUiThread(UiTask(activity, 1))
                    }
                    activity.accountManager!!.savePhone(phone)
                    activity.accountManager!!.saveProfile(nickname, avatar)
                    activity.runOnUiThread(UiAction(activity, 1))
                }
                // Keeps only the first 10 characters. For example, "yyyy-MM-ddTHH:mm:ss" is cut to
                // "yyyy-MM-dd".
                if (birthday.length > 10) {
                    birthday = birthday.substring(0, 10)
                }
                activity.accountManager!!.saveBirthday(birthday)
                // Reads only the top-level phone field and stores it as empty when it is absent.
                val phone = data.optString("phone", "")
                activity.accountManager!!.savePhone(phone)
                activity.accountManager!!.saveProfile(nickname, avatar)
                activity.runOnUiThread(UiUpdateTask(activity, 2))
            }
        } catch (e: Exception) {
        }
    }
}
