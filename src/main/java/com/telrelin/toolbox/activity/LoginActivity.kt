/*
 * Compose login screen backed by the shared AuthClient singleton. onCreate makes sure the client
 * exists, points it at the "aegis_user" preferences and sets up the content, themed with dynamic
 * colours on API 31 and above and with the app's fixed schemes below that. The screen fills its
 * fields once, from intent extras or from registration data saved in preferences, and the login
 * button passes the entered values to LoginSubmitAction. handleLoginResponse takes a login
 * response body, stores the tokens, expiry and account in the same preferences and finishes the
 * activity. While loading is true the button is disabled and shows a spinner.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrelin.toolbox.R
import app.support.AuthClient
import app.support.DialogCallback
import app.support.DialogHelper
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

class LoginActivity : ComponentActivity() {

    /**
     * Set in onCreate; handleLoginResponse dereferences it with !!, so that method must not run
     * before onCreate.
     */
    private var userPreferences: AuthClient? = null

    /** The shared client under the names the login tasks read (TaskDispatcher's auto-login, LoginRunnable). */
    val accountManager: AuthClient? get() = userPreferences
    val loginInfo: AuthClient? get() = userPreferences

    // UI State
    val loading = mutableStateOf(false)

    // Fields (available for handleLoginResponse)
    var account: String? = null
    /**
     * Holds the password last prefilled or submitted; the login button overwrites both account and
     * password before each submit.
     */
    var password: String? = null
    /**
     * Only the registration prefill path sets this, copying the saved account into it.
     */
    var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // Init prefs
        if (AuthClient.instance == null) {
            // Created once per process and reused after that; each later launch only swaps in the
            // preferences below.
            AuthClient.instance = AuthClient()
        }
        val client = AuthClient.instance!!
        // Each launch points the shared client at the same private "aegis_user" preferences file,
        // so later reads see what this screen stores.
        client.preferences = applicationContext.getSharedPreferences("aegis_user", Context.MODE_PRIVATE)
        userPreferences = client

        setContent {
            val context = LocalContext.current
            // On API 31 and above the dynamic scheme follows the system dark setting; below that
            // the app's fixed dark or light scheme is chosen the same way.
            MaterialTheme(
                colorScheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isSystemInDarkTheme()) dynamicDarkColorScheme(context) else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) dynamicLightColorScheme(context) else if (isSystemInDarkTheme()) com.telrelin.toolbox.compose.AppColorSchemes.darkColorScheme else com.telrelin.toolbox.compose.AppColorSchemes.lightColorScheme
            ) {
                LoginScreenComposable()
            }
        }
    }

    fun handleLoginResponse(body: String?) {
        // A null body counts as a network failure: a toast, and nothing is stored.
        if (body == null) {
            Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show()
            return
        }
        // A body that isn't JSON, or has no integer "code", throws JSONException out of this
        // method.
        val jsonObject = JSONObject(body)
        val code = jsonObject.getInt("code")

        // Only code 200 counts as success, and then "data" must hold string accessToken and
        // refreshToken or getString throws.
        if (code == 200) {
            val data = jsonObject.getJSONObject("data")

            val accessToken = data.getString("accessToken")
            val refreshToken = data.getString("refreshToken")

            // Handle expiresAt safely
            val expiresAtStr = data.optString("expiresAt")
            var expiresAt: Long? = null

            try {
                // A trailing 'Z' marks a UTC timestamp, optionally with milliseconds
                val sdf = if (expiresAtStr.endsWith("Z")) {
                    val clean = expiresAtStr.removeSuffix("Z")
                    val format =
                        java.text.SimpleDateFormat(
                            if (clean.contains('.')) "yyyy-MM-dd'T'HH:mm:ss.SSS" else "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.US
                        )
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    format.parse(clean)
                } else {
                    // No 'Z' suffix: parse in the default time zone
                    java.text.SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.US
                    ).parse(expiresAtStr)
                }
                // Despite its name, sdf holds the parsed Date, and time is its value in epoch
                // milliseconds.
                if (sdf != null) {
                    expiresAt = sdf.time
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Fall back to 16 hours from now
            val expiresAtMillis = expiresAt ?: (System.currentTimeMillis() + (16 * 60 * 60 * 1000))

            // Save via SharedPreferences
            userPreferences!!.preferences?.let {
                val editor = it.edit()
                editor.putString("access_token", accessToken)
                editor.putString("refresh_token", refreshToken)
                editor.putLong("expires_at", expiresAtMillis)
                editor.apply()
            }

            val currentAccount = account
            // The account is stored only when it is set, which the login button does before every
            // submit.
            if (currentAccount != null) {
                userPreferences!!.preferences?.let {
                    val editor = it.edit()
                    editor.putString("account", currentAccount)
                    editor.apply()
                }
            }

            // finishLogin posts finish() back to the UI thread through runOnUiThread, so it works
            // from this worker thread.
            Thread {
                finishLogin()
            }.start()

        } else {
            // The server's "登录失败" (login failed) is shown as "账号或密码错误" (wrong account or
            // password); any other message is shown unchanged.
            val msg = jsonObject.optString("message")
            Toast.makeText(
                this,
                if (msg == "登录失败") "账号或密码错误" else msg,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @Composable
    fun LoginScreenComposable() {
        // Reading loading through the delegate makes the screen recompose whenever its value
        // changes.
        val isLoading by loading
        val focusRequester = remember { FocusRequester() }
        val context = LocalContext.current

        // Text field states, initialized from the intent extras
        var accountVal by remember { mutableStateOf("") }
        var passwordVal by remember { mutableStateOf("") }
        // Remembered flag that keeps the prefill below from running a second time while this
        // composition lives.
        var initialized by remember { mutableStateOf(false) }

        // Ask before leaving the login screen
        androidx.activity.compose.BackHandler(enabled = true) {
            // Back opens a confirmation dialog; only the positive button finishes the screen, and
            // the other two do nothing here.
            DialogHelper.showAcknowledgeDialog(
                context,
                "提示",
                "您确定退出登录界面吗?",
                object : DialogCallback {
                    override fun onPositiveClick(dialog: androidx.appcompat.app.AlertDialog) {
                        finish()
                        dialog.dismiss()
                    }
                    override fun onNeutralClick(dialog: androidx.appcompat.app.AlertDialog) {}
                    override fun onNegativeClick(dialog: androidx.appcompat.app.AlertDialog) {}
                }
            )
        }

        LaunchedEffect(Unit) {
            if (!initialized) {
                 initialized = true

                 val extras = intent.extras
                 if (extras != null) {
                    // Registration path: only a saved state of 1 fills the fields, and then all
                    // three keys are removed, so the saved values are used at most once.
                    if (extras.getBoolean("isReg", false)) {
                        val prefs = userPreferences?.preferences
                        val state = prefs?.getInt("aegis_operate_state", 0) ?: 0
                        if (state == 1) {
                            val acc = prefs?.getString("aegis_operate_account", "") ?: ""
                            val pass = prefs?.getString("aegis_operate_password", "") ?: ""
                            accountVal = acc
                            passwordVal = pass
                            phone = acc

                            prefs?.edit()
                                ?.remove("aegis_operate_state")
                                ?.remove("aegis_operate_account")
                                ?.remove("aegis_operate_password")
                                ?.apply()
                        }
                    } else {
                        // Ordinary launch: account and password come straight from the extras,
                        // falling back to empty fields.
                        accountVal = extras.getString("account", "") ?: ""
                        passwordVal = extras.getString("password", "") ?: ""
                    }

                    // The activity fields are copied from the fields only when extras exist;
                    // without extras they keep their earlier values.
                    this@LoginActivity.account = accountVal
                    this@LoginActivity.password = passwordVal
                 }
            }
        }

        // Request focus
        LaunchedEffect(Unit) {
            // The focusRequester is attached to the account field; LaunchedEffect runs after the
            // first composition, once that field exists.
            focusRequester.requestFocus()
        }

        // Zero content insets make innerPadding zero, so the background image reaches the screen
        // edges after enableEdgeToEdge.
        Scaffold(
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            containerColor = MaterialTheme.colorScheme.surface
        ) { innerPadding ->
             Box(
                 modifier = Modifier
                     .fillMaxSize()
                     .padding(innerPadding)
             ) {
                 // Background Image
                 Image(
                     painter = painterResource(id = R.drawable.aegis_background_img),
                     contentDescription = null,
                     contentScale = ContentScale.FillWidth,
                     alignment = Alignment.TopCenter,
                     modifier = Modifier.fillMaxSize()
                 )

                 // Cover (Opacity)
                 Box(modifier = Modifier.fillMaxSize().background(Color(0x66000000)))

                 // Content
                 Box(
                     modifier = Modifier
                         .fillMaxWidth()
                         .align(Alignment.BottomCenter)
                         .padding(bottom = 24.dp),
                     contentAlignment = Alignment.Center
                 ) {
                     Column(
                         modifier = Modifier
                             .padding(24.dp)
                             .fillMaxWidth()
                             .background(Color(0x4D000000), RoundedCornerShape(16.dp)) // Semi transparent dark
                             .padding(18.dp),
                         horizontalAlignment = Alignment.CenterHorizontally
                     ) {
                        // Logo
                        Image(
                            painter = painterResource(id = R.drawable.ic_cropped),
                            contentDescription = "Logo",
                            modifier = Modifier.size(100.dp)
                        )

                        Spacer(modifier = Modifier.height(28.dp))

                        // Account Field
                        OutlinedTextField(
                            value = accountVal,
                            onValueChange = { accountVal = it },
                            label = { Text("处方开具人") },
                            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                            singleLine = true,
                            colors = OutlinedTextFieldDefaults.colors(
                                cursorColor = Color.White,
                                focusedBorderColor = Color.White,
                                unfocusedBorderColor = Color.Gray,
                                focusedLabelColor = Color(0xFF00C853),
                                unfocusedLabelColor = Color.LightGray,
                                focusedTextColor = Color.White,
                                unfocusedTextColor = Color.White
                            )
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // Password Field
                        OutlinedTextField(
                            value = passwordVal,
                            onValueChange = { passwordVal = it },
                            label = { Text("示例药房 . 提升每一次取药体验") },
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true,
                            visualTransformation = PasswordVisualTransformation(),
                            colors = OutlinedTextFieldDefaults.colors(
                                cursorColor = Color.White,
                                focusedBorderColor = Color.White,
                                unfocusedBorderColor = Color.Gray,
                                focusedLabelColor = Color.Gray,
                                unfocusedLabelColor = Color.Gray,
                                focusedTextColor = Color.White,
                                unfocusedTextColor = Color.White
                            )
                        )

                        Spacer(modifier = Modifier.height(28.dp))

                        // Login Button
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // Tapping the button copies both fields into the activity, rejects an
                            // empty account or password, and otherwise starts LoginSubmitAction.
                            // That action gets new state holders, so nothing it writes into them
                            // flows back into these text fields.
                            Button(
                                onClick = {
                                    this@LoginActivity.account = accountVal
                                    this@LoginActivity.password = passwordVal

                                    if (this@LoginActivity.account.isNullOrEmpty() || this@LoginActivity.password.isNullOrEmpty()) {
                                        Toast.makeText(this@LoginActivity, "请输入账号或密码", Toast.LENGTH_SHORT).show()
                                        return@Button
                                    }
                                    // The login itself: LoginSubmitAction (login mode) posts the request on its own thread.
                                    LoginSubmitAction(this@LoginActivity, false, mutableStateOf(accountVal), mutableStateOf(passwordVal), mutableStateOf("")).invoke()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(58.dp),
                                enabled = !isLoading,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (isLoading) Color.Gray else Color(0xFF21CB57),
                                    contentColor = Color.White
                                ),
                                shape = RoundedCornerShape(16.dp)
                            ) {
                                // While loading the label changes to the in-progress text, and the
                                // disabled button shows the grey container colour.
                                Text(text = if(isLoading) "登录中..." else "登录", fontSize = 18.sp)
                            }

                            // The spinner is drawn centred over the button, since both sit in the
                            // same Box.
                            if (isLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(24.dp)
                                        .align(Alignment.Center),
                                    color = Color.White
                                )
                            }
                        }
                     }
                 }
             }
        }
    }

    /**
     * Posts finish() to the UI thread, so callers on any thread may use it.
     */
    private fun finishLogin() {
        runOnUiThread {
            finish()
        }
    }

    companion object {
        /** Read by the Java result tasks (LoginResultTask), as on the other screens' companions. */
        const val REQUEST_CODE = 0
    }
}
