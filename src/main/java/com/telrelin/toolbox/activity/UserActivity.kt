/*
 * Shows the signed-in user's profile screen. onCreate fills the views from values cached in
 * AuthClient and wires the click listeners. It then sets pendingTasks to 3 and starts
 * ProfileSyncTask, PointsTask and SignInStatusTask on their own threads. Those three tasks call
 * the backend, parse the JSON replies, store results in AuthClient or in their own fields, and
 * post view updates through runOnUiThread. Each then calls the synchronized onTaskFinished, which
 * hides the progress bar once the counter drops to zero. AvatarLoader fetches avatar images on
 * separate threads, and an image returned to onActivityResult is Base64-encoded and handed to
 * AvatarUploadTask.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import com.google.android.material.appbar.MaterialToolbar
import com.telrelin.toolbox.R
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import app.support.AuthClient

class UserActivity : AppCompatActivity() {

    /** A step of this screen posted to the main thread (DispatchRunnable kind 0 runs it). */
    fun interface PostedAction {
        fun perform()
    }

    /**
     * Number of started background loads not yet finished; onCreate sets it before starting the
     * threads, and onTaskFinished decrements it under the activity's lock.
     */
    var pendingTasks = 0

    // Called by every background load; the last one to finish updates the UI
    @Synchronized
    fun onTaskFinished() {
        pendingTasks--
        if (pendingTasks == 0) {
            runOnUiThread {
                // A layout without progress_bar makes this a no-op.
                val bar = findViewById<View?>(R.id.progress_bar)
                bar?.visibility = View.GONE
            }
        }
    }

    /**
     * Fetches the profile with the stored access token and copies birthday, phone, bio, nickname
     * and avatar into AuthClient, then refreshes the views on the main thread. A failure ends in
     * one toast whose text depends on which step failed.
     */
    inner class ProfileSyncTask : Runnable {
        override fun run() {
            val act = this@UserActivity
            var messageToShow: String? = null
            try {
                val token = AuthClient.getInstance().accessToken
                // Without a token no request is made and the not-logged-in message is chosen.
                if (token != null) {
                    val res = AuthClient.fetchProfile(token)
                    // A null reply selects the network-failure message.
                    if (res != null) {
                        val json = org.json.JSONObject(res)
                        // optInt yields 0 when "code" is missing, so a reply without a code takes
                        // the server-error branch.
                        if (json.optInt("code") == 200) {
                            val data = json.optJSONObject("data")
                            if (data != null) {
                                // Birthday is read from data first, and from data.profile when
                                // that value is empty or absent.
                                var birthday = data.optString("birthday", "")
                                if (birthday.isEmpty()) {
                                    val profile = data.optJSONObject("profile")
                                    if (profile != null) {
                                        birthday = profile.optString("birthday", "")
                                    }
                                }
                                    // Phone uses the same fallback to data.profile; when the
                                    // top-level value is empty, the views are also refreshed at
                                    // once.
                                    var phone = data.optString("phone", "")
                                    if (phone.isEmpty()) {
                                        val phoneProfile = data.optJSONObject("profile")
                                        if (phoneProfile != null) {
                                            phone = phoneProfile.optString("phone", "")
                                        }
                                        messageToShow = null
                                        act.runOnUiThread { refreshProfileViews() }
                                    }
                                    // Stored even when both sources are empty, so AuthClient.phone
                                    // can be set to an empty string here.
                                    AuthClient.getInstance().phone = phone
                                    val bioVal = data.optString("bio", "")
                                    // A non-empty bio is stored as AuthClient's username, which
                                    // tv_username shows.
                                    if (!bioVal.isEmpty()) {
                                        AuthClient.getInstance().username = bioVal
                                    }
                                    val nicknameVal = data.optString("nickname", "")
                                    // saveProfile runs only with a non-empty nickname. The avatar
                                    // comes from the reply, or from AuthClient's current avatar
                                    // when the reply has none.
                                    if (!nicknameVal.isEmpty()) {
                                        val apiAvatar = data.optString("avatar", "")
                                        if (!apiAvatar.isEmpty()) {
                                            val localNick = nicknameVal
                                            AuthClient.getInstance().saveProfile(localNick, apiAvatar)
                                        } else {
                                            var preservedAvatar: String? = data.optString("avatar", "")
                                            if (preservedAvatar!!.isEmpty()) {
                                                preservedAvatar = AuthClient.getInstance().avatar
                                            }
                                            AuthClient.getInstance().saveProfile(nicknameVal, preservedAvatar!!)
                                        }
                                    }
                                    messageToShow = null
                                    act.runOnUiThread { refreshProfileViews() }
                                // Keeps the first 10 characters, e.g. "1990-01-01T00:00:00"
                                // becomes "1990-01-01"; shorter values are stored unchanged.
                                if (birthday.length > 10) {
                                    birthday = birthday.substring(0, 10)
                                }
                                AuthClient.getInstance().birthday = birthday
                                // A non-empty top-level phone overwrites the value stored above;
                                // otherwise the data.profile fallback stays.
                                val newPhone = data.optString("phone", "")
                                if (!newPhone.isEmpty()) AuthClient.getInstance().phone = newPhone
                                data.optString("bio", "")
                                data.optString("nickname", "")
                                messageToShow = null
                                // Final refresh after birthday and phone are stored, so the views
                                // show the synced values.
                                act.runOnUiThread { refreshProfileViews() }
                            } else {
                                messageToShow = "同步失败：无数据"
                            }
                        } else {
                            messageToShow = "同步失败：服务器返回错误"
                        }
                    } else {
                        messageToShow = "同步失败：网络请求失败"
                    }
                } else {
                    messageToShow = "同步失败：未登录"
                }
                // The success path leaves the message null, so a toast appears only for the four
                // failure branches.
                if (messageToShow != null) {
                    act.runOnUiThread {
                        Toast.makeText(act, messageToShow, Toast.LENGTH_SHORT).show()
                    }
                }
                // The counter is decremented on both the normal path and the exception path.
                onTaskFinished()
            } catch (e: Exception) {
                // Exceptions, including JSON parse errors and failures in the stores above, show
                // the generic sync-error toast.
                act.runOnUiThread {
                    Toast.makeText(act, "同步异常", Toast.LENGTH_SHORT).show()
                }
                onTaskFinished()
            }
        }

        /**
         * Copies AuthClient's cached values into the profile views. It touches views, so callers
         * post it with runOnUiThread; views missing from the layout are skipped.
         */
        fun refreshProfileViews() {
            val auth = AuthClient.getInstance()
            val tvNickname: TextView? = findViewById(R.id.tv_nickname)
            if (tvNickname != null) {
                tvNickname.text = auth.nickname
            }
            val tvAccount: TextView? = findViewById(R.id.tv_account)
            if (tvAccount != null) {
                val bday = auth.birthday
                tvAccount.text = bday
            }
            val tvUserId: TextView? = findViewById(R.id.tv_user_id)
            if (tvUserId != null) {
                val prefs = auth.prefs
                // The phone text comes from the "phone" preference, not from the AuthClient.phone
                // value that the sync sets.
                tvUserId.text = prefs?.getString("phone", "")
            }
            val tvUsername: TextView? = findViewById(R.id.tv_username)
            if (tvUsername != null) {
                // Longer usernames are cut to 10 characters plus an ellipsis, e.g. "abcdefghijkl"
                // shows as "abcdefghij…".
                var un = auth.username!!
                if (un.length > 10) un = un.substring(0, 10) + "\u2026"
                tvUsername.text = un
            }
            val tvAvatar: android.widget.ImageView? = findViewById(R.id.iv_avatar)
            if (tvAvatar != null) {
                val avUrl = auth.avatar
                if (avUrl != null && !avUrl.isEmpty()) {
                    // Each refresh with a non-empty avatar URL starts a fresh download thread.
                    Thread(AvatarLoader(avUrl, tvAvatar)).start()
                }
            }
        }
    }

    /**
     * Reads the points overview and shows points and experience in tv_points and tv_xp. Results
     * are kept in the fields so the main-thread lambda can read them.
     */
    inner class PointsTask : Runnable {
        var exp = 0

        var points = 0

        override fun run() {
            val act = this@UserActivity
            try {
                val auth = AuthClient.getInstance()
                var token = auth.accessToken
                // With no token yet, it waits 500 ms once and reads the token again; the request
                // is made even if it is still null.
                if (token == null) { Thread.sleep(500); token = auth.accessToken }
                var res: String? = null
                try {
                    // Request errors are printed and leave res null, which skips the UI update.
                    res = AuthClient.httpGet("https://api.backend.example/api/v1/apps/YOUR_APP_ID/points/overview", token)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (res != null) {
                    val json = org.json.JSONObject(res)
                    if (json.optInt("code") == 200) {
                        val data = json.optJSONObject("data")
                        if (data != null) {
                            val integralVal = data.optInt("integral", 0)
                            // A zero or missing "integral" falls back to "points", e.g.
                            // {"integral":0,"points":40} gives 40. Experience falls back from
                            // "experience" to "exp" the same way.
                            points = if (integralVal != 0) integralVal else data.optInt("points", 0)
                            val expVal = data.optInt("experience", 0)
                            exp = if (expVal != 0) expVal else data.optInt("exp", 0)
                            act.runOnUiThread {
                                val tvPoints: android.widget.TextView? = findViewById(R.id.tv_points)
                                tvPoints?.text = points.toString()
                                val tvXp: android.widget.TextView? = findViewById(R.id.tv_xp)
                                tvXp?.text = exp.toString()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Placed outside the try so the counter drops whether the request succeeded, failed or
            // threw.
            onTaskFinished()
        }
    }

    /**
     * Posts a sign-in request and shows the outcome as a toast. signedIn becomes true only on a
     * 200 code, and signInMessage holds the text shown.
     */
    inner class SignInTask : Runnable {
        var signInMessage: String? = null

        var signedIn = false

        override fun run() {
            val act: Activity = this@UserActivity
            try {
                val auth = AuthClient.getInstance()
                val token = auth.accessToken
                if (token != null) {
                    var res: String? = null
                    try {
                        // The body sends an empty location and "app" as the source.
                        res = AuthClient.httpPost("https://api.backend.example/api/v1/apps/YOUR_APP_ID/signin", "{\"location\":\"\",\"source\":\"app\"}", token)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (res != null) {
                        val json = org.json.JSONObject(res)
                        if (json.optInt("code") == 200) {
                            signedIn = true
                            signInMessage = "签到成功"
                        } else {
                            // The server's message is shown when present, with a default failure
                            // text otherwise.
                            signInMessage = json.optString("message", "签到失败")
                        }
                    } else {
                        signInMessage = "网络请求失败"
                    }
                } else {
                    signInMessage = "请先登录"
                }
                // One toast covers the no-token, network-failure, success and server-error
                // outcomes alike.
                act.runOnUiThread {
                    Toast.makeText(act, signInMessage, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Exceptions, such as unparsable JSON, show a fixed sign-in-error toast instead.
                e.printStackTrace()
                signInMessage = "签到异常"
                act.runOnUiThread {
                    Toast.makeText(act, signInMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Reads the sign-in status and stores today's flag, the streak, the total and the current day
     * in the fields. It then updates the total text, the sign-in button and seven day dots on the
     * main thread.
     */
    inner class SignInStatusTask : Runnable {
        var todaySigned = false

        var currentWeekDay = 0

        var consecutiveDays = 0

        var totalSignIns = 0

        override fun run() {
            val act = this@UserActivity
            try {
                val auth = AuthClient.getInstance()
                var token = auth.accessToken
                if (token == null) { Thread.sleep(500); token = auth.accessToken }
                var res: String? = null
                try {
                    res = AuthClient.httpGet("https://api.backend.example/api/v1/apps/YOUR_APP_ID/signin/status", token)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (res != null) {
                    val json = org.json.JSONObject(res)
                    if (json.optInt("code") == 200) {
                        val data = json.optJSONObject("data")
                        if (data != null) {
                            var signedVal = data.optBoolean("todaySigned", false)
                            // True under either key counts as signed today.
                            if (!signedVal) signedVal = data.optBoolean("isCheckedIn", false)
                            todaySigned = signedVal

                            // The server may report each value under one of several keys
                            var daysVal = data.optInt("consecutiveDays", 0)
                            if (daysVal == 0) daysVal = data.optInt("signInDays", 0)
                            if (daysVal == 0) daysVal = data.optInt("signDays", 0)
                            if (daysVal == 0) daysVal = data.optInt("signedDays", 0)
                            if (daysVal == 0) daysVal = data.optInt("consecutiveDays", 0)
                            if (daysVal == 0) daysVal = data.optInt("streakDays", 0)
                            if (daysVal == 0) daysVal = data.optInt("continuousDays", 0)
                            if (daysVal == 0) daysVal = data.optInt("streak", 0)
                            // Each lookup treats 0 as missing, so the first key with a non-zero
                            // value wins; a real 0 stays 0 after all keys are tried.
                            consecutiveDays = daysVal
                            
                            var totalSignInsVal = data.optInt("totalSignIns", 0)
                            if (totalSignInsVal == 0) totalSignInsVal = data.optInt("signInTotalDays", 0)
                            if (totalSignInsVal == 0) totalSignInsVal = data.optInt("totalSignInDays", 0)
                            if (totalSignInsVal == 0) totalSignInsVal = data.optInt("totalSignedDays", 0)
                            if (totalSignInsVal == 0) totalSignInsVal = data.optInt("totalSignDays", 0)
                            if (totalSignInsVal == 0) totalSignInsVal = data.optInt("totalDays", 0)
                            if (totalSignInsVal == 0) totalSignInsVal = data.optInt("signedCount", 0)
                            if (totalSignInsVal == 0) totalSignInsVal = data.optInt("totalCount", 0)
                            if (totalSignInsVal == 0) totalSignInsVal = data.optInt("checkInCount", 0)
                            // The same first-non-zero rule applies over the total-count keys.
                            totalSignIns = totalSignInsVal

                            var weekDayVal = data.optInt("signInWeekDay", 0)
                            if (weekDayVal == 0) weekDayVal = data.optInt("signInCurrentDay", 0)
                            if (weekDayVal == 0) weekDayVal = data.optInt("signInDay", 0)
                            if (weekDayVal == 0) weekDayVal = data.optInt("currentSignDay", 0)
                            if (weekDayVal == 0) weekDayVal = data.optInt("weekDay", 0)
                            if (weekDayVal == 0) weekDayVal = data.optInt("currentWeekDay", 0)
                            if (weekDayVal == 0) weekDayVal = data.optInt("roundDay", 0)
                            if (weekDayVal == 0) weekDayVal = data.optInt("currentDay", 0)
                            if (weekDayVal == 0) weekDayVal = data.optInt("dayOfWeek", 0)
                            
                            // With no day key set, the streak length stands in for the current
                            // day, e.g. a 4-day streak marks day 4.
                            if (weekDayVal == 0) weekDayVal = consecutiveDays
                            currentWeekDay = weekDayVal

                            act.runOnUiThread {
                                val tvDays: android.widget.TextView? = findViewById(R.id.tv_consecutive_days)
                                if (tvDays is android.widget.TextView) {
                                    // This view shows the total count, not the streak.
                                    tvDays.text = "累计 $totalSignIns 天"
                                }

                                // After today's sign-in the button is dimmed to half opacity and
                                // disabled; it is not re-enabled here.
                                if (todaySigned) {
                                    val card = findViewById<android.view.View?>(R.id.btn_check_in)
                                    if (card is android.view.View) {
                                        card.alpha = 0.5f
                                        card.isEnabled = false
                                    }
                                }
                                // Dots to light: currentWeekDay when it is positive. Otherwise the
                                // streak is used, at least 1 when signed today and at least 0 when
                                // not; e.g. currentWeekDay 0, streak 0 and signed today gives 1
                                // dot.
                                var activeDotsCount = currentWeekDay
                                if (activeDotsCount <= 0) {
                                    if (todaySigned) {
                                        activeDotsCount = consecutiveDays
                                        if (activeDotsCount <= 0) activeDotsCount = 1
                                    } else {
                                        activeDotsCount = consecutiveDays
                                        if (activeDotsCount < 0) activeDotsCount = 0
                                    }
                                }

                                // Dot i uses the view id named "w(i+1)d", so i=0..6 covers
                                // w1d..w7d. With 3 active dots, w1d, w2d and w3d are selected and
                                // the rest are cleared.
                                for (i in 0 until 7) {
                                    var isActive = i < activeDotsCount
                                    if (i == currentWeekDay - 1) {
                                        isActive = true
                                    }

                                    // getIdentifier gives 0 when the name is missing, and the type
                                    // check below then skips that dot.
                                    val dotId = resources.getIdentifier("w${i + 1}d", "id", packageName)
                                    val dot: android.widget.TextView? = findViewById(dotId)
                                    if (dot is android.widget.TextView) {
                                        dot.isSelected = isActive
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are only printed; the counter is still decremented below.
                e.printStackTrace()
            }
            onTaskFinished()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data ?: return
            try {
                val input: InputStream? = contentResolver.openInputStream(uri)
                if (input != null) {
                    val baos = ByteArrayOutputStream()
                    val buf = ByteArray(1024)
                    var len: Int
                    try {
                        // Reads the whole image into memory in 1 KB chunks; the stream is closed
                        // even if reading fails.
                        while ((input.read(buf).also { len = it }) != -1) {
                            baos.write(buf, 0, len)
                        }
                    } finally {
                        input.close()
                    }
                    // NO_WRAP gives one line of Base64 without line breaks.
                    val b64 = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                    if (b64 != null) {
                        // The upload runs on a new thread, with this activity passed along.
                        Thread(AvatarUploadTask(b64, this)).start()
                    }
                }
            } catch (e: Exception) {
                // Failures to open, read or encode the image are printed, and no upload starts.
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Turns off the contrast scrim the system may draw behind a transparent navigation bar
        // (API 29 and up).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        setContentView(R.layout.activity_user)

        // The toolbar's navigation icon and backBtn get the same listener class and argument.
        val toolbar: Toolbar? = findViewById<MaterialToolbar?>(R.id.uiToolbar)
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(NavigationClickListener(this, 0))
        }

        val changeAvatarBtn: View? = findViewById<View?>(R.id.changeAvatarBtn)
        if (changeAvatarBtn != null) {
            changeAvatarBtn.setOnClickListener(
                UserActivityClickListener(this, 0)
            )
        }

        // updateNicknameBtn and nicknameField share UserClickListener with argument 0; logoutBtn
        // uses argument 1.
        val updateNicknameBtn: View? = findViewById<View?>(R.id.updateNicknameBtn)
        if (updateNicknameBtn != null) {
            updateNicknameBtn.setOnClickListener(
                UserClickListener(this, 0)
            )
        }

        // resetPasswordBtn uses UserActivityClickListener2 with argument 1, and birthdayField uses
        // it with argument 0.
        val resetPasswordBtn: View? = findViewById<View?>(R.id.resetPasswordBtn)
        if (resetPasswordBtn != null) {
            resetPasswordBtn.setOnClickListener(
                UserActivityClickListener2(this, 1)
            )
        }

        val logoutBtn: View? = findViewById<View?>(R.id.logoutBtn)
        if (logoutBtn != null) {
            logoutBtn.setOnClickListener(
                UserClickListener(this, 1)
            )
        }

        val backBtn: View? = findViewById<View?>(R.id.backBtn)
        if (backBtn != null) {
            backBtn.setOnClickListener(NavigationClickListener(this, 0))
        }

        val nicknameField: View? = findViewById<View?>(R.id.nicknameField)
        if (nicknameField != null) {
            nicknameField.setOnClickListener(UserClickListener(this, 0))
        }

        val birthdayField: View? = findViewById<View?>(R.id.birthdayField)
        if (birthdayField != null) {
            birthdayField.setOnClickListener(UserActivityClickListener2(this, 0))
        }

        // Views are first filled from AuthClient's cached values, so the screen has content before
        // ProfileSyncTask finishes.
        val settedNickname: android.widget.TextView? = findViewById<android.widget.TextView?>(R.id.tv_nickname)
        if (settedNickname != null) {
            val authNick = AuthClient.getInstance().nickname
            settedNickname.text = authNick
        }

        val settedBirthday: android.widget.TextView? = findViewById<android.widget.TextView?>(R.id.tv_account)
        if (settedBirthday != null) {
            val authBday = AuthClient.getInstance().birthday
            settedBirthday.text = authBday
        }

        val settedPhone: android.widget.TextView? = findViewById<android.widget.TextView?>(R.id.tv_user_id)
        if (settedPhone != null) {
            val prefs = AuthClient.getInstance().prefs
            settedPhone.text = prefs?.getString("phone", "")
        }

        val settedBio: android.widget.TextView? = findViewById<android.widget.TextView?>(R.id.tv_username)
        if (settedBio != null) {
            // The same 10-character cut with an ellipsis as in refreshProfileViews.
            var authBio = AuthClient.getInstance().username!!
            if (authBio.length > 10) {
                authBio = authBio.substring(0, 10) + "…"
            }
            settedBio.text = authBio
        }

        val settedAvatar: ImageView? = findViewById<ImageView?>(R.id.iv_avatar)
        if (settedAvatar != null) {
            val authAvatarUrl = AuthClient.getInstance().avatar
            if (authAvatarUrl != null && !authAvatarUrl.isEmpty()) {
                Thread(AvatarLoader(authAvatarUrl, settedAvatar)).start()
            }
        }

        // Set before any thread starts so no task can decrement first; 3 matches the three starts
        // below.
        pendingTasks = 3
        Thread(ProfileSyncTask()).start()
        Thread(PointsTask()).start()
        Thread(SignInStatusTask()).start()

        // The sign-in button is found by name at runtime; if no view is found, the listener is not
        // set.
        val signInBtn: View? = findViewById<View?>(resources.getIdentifier("btn_signin", "id", packageName))
        if (signInBtn != null) {
            signInBtn.setOnClickListener(
                UserActivityClickListener(this, 2)
            )
        }
    }

    /**
     * Downloads the image at avatarUrl with the access token as a bearer header and shows it in
     * avatarView on the main thread.
     */
    inner class AvatarLoader(val avatarUrl: String, val avatarView: ImageView) : Runnable {
        override fun run() {
            // Any failure, such as a bad URL or a network error, is swallowed and leaves the image
            // unchanged.
            try {
                val url = URL(avatarUrl)
                val conn = url.openConnection() as HttpURLConnection
                val token = AuthClient.getInstance().accessToken
                // Without a token the header is still sent, as "Bearer " with nothing after it.
                val headerValue = "Bearer " + (if (token != null && !token.isEmpty()) token else "")
                conn.setRequestProperty("Authorization", headerValue)
                // Nested finally blocks close the stream and then disconnect, including when
                // decoding throws.
                val bitmap = try {
                    val inputStream: InputStream = conn.inputStream
                    try {
                        BitmapFactory.decodeStream(inputStream)
                    } finally {
                        inputStream.close()
                    }
                } finally {
                    conn.disconnect()
                }
                // decodeStream returns null for data it cannot decode; the view then keeps its
                // current image.
                if (bitmap != null) {
                    runOnUiThread { avatarView.setImageBitmap(bitmap) }
                }
            } catch (_: Exception) {
            }
        }
    }

    companion object {
        const val NO_RESULT = 0
    }
}
