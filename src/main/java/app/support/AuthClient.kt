/*
 * Talks to a remote account service over HttpURLConnection and keeps some profile fields in
 * SharedPreferences. The companion's public calls build a JSON body, pass it to httpPost, httpPut
 * or httpGet, and return the response text. Any thrown exception becomes null. uploadAvatar does
 * its own multipart POST. Every request sends the app-key header, and adds a Bearer Authorization
 * header when a token is given. The instance side only reads and writes prefs, which must be
 * assigned first: while prefs is null, every getter returns null and every setter does nothing.
 */
package app.support

import android.content.SharedPreferences
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class AuthClient {
    /**
     * Backing store for cached profile fields and the access token. It starts as null, and nothing
     * in this class assigns it.
     */
    var prefs: SharedPreferences? = null

    companion object {
        private const val BASE = "https://console.service.example/api/v1/apps/YOUR_APP_ID"
        private const val APP_KEY = ""
        @JvmField var instance: AuthClient? = null

        /**
         * Creates the shared AuthClient on the first call and returns that same object afterwards.
         * instance is a public field, so code that assigns it directly changes what later calls
         * return.
         */
        fun getInstance(): AuthClient {
            if (instance == null) {
                instance = AuthClient()
            }
            return instance!!
        }

        /**
         * Posts the account and password, with method set to password, to the login endpoint. The
         * result is the raw response text, which is the error body for a status of 400 or above.
         * It is null if building the body or the connection threw.
         */
        fun login(account: String, password: String): String? {
            return try {
                val body = JSONObject().apply {
                    put("account", account)
                    put("method", "password")
                    put("password", password)
                }.toString()
                httpPost("$BASE/auth/login", body, null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Follows the same flow as login, but against the register endpoint, and adds the nickname
         * to the body.
         */
        fun register(account: String, password: String, nickname: String): String? {
            return try {
                val body = JSONObject().apply {
                    put("account", account)
                    put("method", "password")
                    put("password", password)
                    put("nickname", nickname)
                }.toString()
                httpPost("$BASE/auth/register", body, null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Goes through httpPut, so the name is sent with PUT to the profile endpoint, like the
         * birthday, phone and profile updates.
         */
        fun updateUsername(username: String, token: String?): String? {
            return try {
                val body = JSONObject().apply { put("", username) }.toString()
                httpPut(body, token)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun updateBirthday(birthday: String, token: String?): String? {
            return try {
                val body = JSONObject().apply { put("birthday", birthday) }.toString()
                httpPut(body, token)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Unlike the profile updates, this uses httpPost against its own endpoint. A null token
         * sends the request without an Authorization header.
         */
        fun changePassword(password: String, token: String?): String? {
            return try {
                val body = JSONObject().apply { put("password", password) }.toString()
                httpPost("$BASE/auth/password/change", body, token)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun updatePhone(phone: String, token: String?): String? {
            return try {
                val body = JSONObject().apply { put("phone", phone) }.toString()
                httpPut(body, token)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Only non-null fields are put in the body, so passing just an avatar leaves nickname out
         * of the request entirely. With both null, the body is {}.
         */
        fun updateProfile(nickname: String?, avatar: String?, token: String?): String? {
            return try {
                val body = JSONObject().apply {
                    if (nickname != null) put("nickname", nickname)
                    if (avatar != null) put("avatar", avatar)
                }.toString()
                httpPut(body, token)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * httpGet reads inputStream with no errorStream branch, so an error status makes
         * HttpURLConnection throw. This call then returns null rather than the error body.
         */
        fun fetchProfile(token: String?): String? {
            return try {
                httpGet("$BASE/me/profile", token)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Sends imageBytes as one multipart part named file with a JPEG content type. The fixed
         * boundary string must match the one declared in the Content-Type header.
         */
        fun uploadAvatar(token: String?, imageBytes: ByteArray): String? {
            return try {
                val boundary = "----WebKitFormBoundary7MA4YWxkTrZu0gW"
                val url = URL("$BASE/me/avatar")
                val conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("X-Aegis-App-Key", APP_KEY)
                if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                conn.doOutput = true
                conn.doInput = true
                conn.connectTimeout = 30000
                conn.readTimeout = 30000
                val out = DataOutputStream(conn.outputStream)
                val preamble = "--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"avatar.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n"
                out.write(preamble.toByteArray())
                out.write(imageBytes)
                out.write("".toByteArray())
                out.flush()
                out.close()
                // For status 400 and above the body comes from errorStream, which can be null when
                // the server sent no body. That case returns an empty string, not null.
                val stream = if (conn.responseCode >= 400) conn.errorStream else conn.inputStream
                if (stream == null) return ""
                // readLine strips line terminators and nothing adds them back, so a multi-line
                // response comes back joined into one line. The same holds for the other request
                // helpers.
                val reader = BufferedReader(InputStreamReader(stream))
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) sb.append(line)
                reader.close()
                sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Has no try/catch, so connection failures and error statuses reach the caller as
         * exceptions.
         */
        fun httpGet(url: String, token: String?): String {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.setRequestProperty("X-Aegis-App-Key", APP_KEY)
            if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
            conn.connectTimeout = 30000
            conn.readTimeout = 30000
            val reader = BufferedReader(InputStreamReader(conn.inputStream))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            reader.close()
            return sb.toString()
        }

        /**
         * Writes body as UTF-8, then chooses errorStream or inputStream by status, so callers
         * receive error bodies as text. Exceptions are not caught here; the wrapping calls turn
         * them into null.
         */
        fun httpPost(url: String, body: String, token: String?): String {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "POST"
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            conn.setRequestProperty("X-Aegis-App-Key", APP_KEY)
            if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
            conn.doOutput = true
            conn.doInput = true
            // Both timeouts are in milliseconds, so each wait is limited to 30 seconds.
            conn.connectTimeout = 30000
            conn.readTimeout = 30000
            val stream = conn.outputStream
            stream.write(body.toByteArray(Charsets.UTF_8))
            stream.flush()
            stream.close()
            // Reading responseCode after the output stream is closed sends the request and blocks
            // until the status line arrives or readTimeout expires.
            val responseStream = if (conn.responseCode >= 400) conn.errorStream else conn.inputStream
            if (responseStream == null) return ""
            val reader = BufferedReader(InputStreamReader(responseStream))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) sb.append(line)
            reader.close()
            return sb.toString()
        }

        /**
         * Takes no url parameter, so every PUT goes to the profile endpoint. The field names in
         * body decide what the server updates.
         */
        fun httpPut(body: String, token: String?): String {
            val conn = URL("$BASE/me/profile").openConnection() as HttpURLConnection
            conn.requestMethod = "PUT"
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            conn.setRequestProperty("X-Aegis-App-Key", APP_KEY)
            if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
            conn.doOutput = true
            conn.doInput = true
            conn.connectTimeout = 30000
            conn.readTimeout = 30000
            val os = conn.outputStream
            os.write(body.toByteArray(Charsets.UTF_8))
            os.flush()
            os.close()
            val stream = if (conn.responseCode >= 400) conn.errorStream else conn.inputStream
            if (stream == null) return ""
            val reader = BufferedReader(InputStreamReader(stream))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) sb.append(line)
            reader.close()
            return sb.toString()

        }
    }

    fun getUsername(): String? = prefs?.getString("", "")

    fun getBirthday(): String? = prefs?.getString("birthday", "")

    /**
     * Returns the stored token only while expires_at, read as epoch milliseconds, is later than
     * the current time. For example, expires_at 1000 with the clock at 2000 gives null. A missing
     * expires_at defaults to 0, so a token stored without it is never returned.
     */
    fun getAccessToken(): String? {
        val expiresAt = prefs?.getLong("expires_at", 0L) ?: 0L
        return if (expiresAt > System.currentTimeMillis()) {
            prefs?.getString("access_token", null)
        } else null
    }

    fun getNickname(): String? = prefs?.getString("nickname", null)
    fun getAvatar(): String? = prefs?.getString("avatar", null)

    /**
     * Each setter queues its write with apply(), which updates the in-memory prefs at once and
     * writes to disk asynchronously.
     */
    fun setUsername(un: String) {
        prefs?.edit()?.apply { putString("", un); apply() }
    }

    fun setBirthday(bd: String) {
        prefs?.edit()?.apply { putString("birthday", bd); apply() }
    }

    fun setPhone(phone: String) {
        prefs?.edit()?.apply { putString("phone", phone); apply() }
    }

    /**
     * Passing a null avatar to putString removes the avatar key, so getAvatar afterwards returns
     * null.
     */
    fun saveProfile(nickname: String, avatar: String?) {
        prefs?.edit()?.apply {
            putString("nickname", nickname)
            putString("avatar", avatar)
            apply()
        }
    }
}
