/*
 * Shows a Lottie splash screen while fetching the remote app configuration, then opens
 * MainActivity. onCreate first stores a default AppConfigBean in the shared companion fields. It
 * then schedules a 10-second timeout task and starts the GET request, whose ConfigCallback
 * replaces the default when parsing succeeds. The request callbacks and other callers reach
 * navigation through goToMain, whose navigated flag lets only the first call start MainActivity.
 * The companion flags outlive the instance, so onCreate resets them before the request or the
 * timeout can touch them.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.MainActivity
import com.telrelin.toolbox.R
import com.telrelin.toolbox.bean.AppConfigBean

import kotlinx.coroutines.flow.first
import okhttp3.Call

class FirstActivity : ComponentActivity() {

    /**
     * Bound to the main looper, so the delayed timeout task runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val timeoutTask : DelayedAction = DelayedAction(0, this)
    @JvmField var navigated = false

    companion object {
        @JvmField var appConfig: AppConfigBean? = null
        @JvmField var configFetched = false
        @JvmField var timeoutReached = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 全面屏：内容延伸到系统栏下方
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setStatusBarColor(0)

        // 根据系统主题设置亮色状态栏图标（33 即 UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL）
        val isDarkTheme = resources.configuration.uiMode == 33
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = !isDarkTheme
        controller.isAppearanceLightNavigationBars = !isDarkTheme

        // Every nested config and list is filled in, so code that reads appConfig without a
        // successful response sees empty values instead of null fields.
        val default: AppConfigBean = AppConfigBean();
        default.otherConfig = AppConfigBean.OtherConfig()
        default.updateConfig = AppConfigBean.UpdateConfig()
        default.taskConfig = AppConfigBean.TaskConfig()
        default.noticeConfig = AppConfigBean.NoticeConfig()
        default.homeBanners = java.util.ArrayList()
        default.homeTools = java.util.ArrayList()
        default.musicBanners = java.util.ArrayList()
        default.movieSearchApis = java.util.ArrayList()
        default.videoParseApis = java.util.ArrayList()
        default.imageParseApis = java.util.ArrayList()
        default.beautyVideoApis = java.util.ArrayList()
        default.recentUpdates = java.util.ArrayList()
        // 先填充默认配置，请求失败时沿用
        appConfig = default
        // Both flags are static, so without this reset a new launch would start with the values
        // left by the previous one.
        configFetched = false
        timeoutReached = false

        // Posted before the request starts, so the 10000 ms window covers the whole fetch; the
        // timestamp query parameter below makes every request URL distinct.
        handler.postDelayed(timeoutTask,10000)
        val request = GetRequestBuilder().url("https://toolbox-config.example/raw/main/appb?t=" + System.currentTimeMillis())
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(this))
        (request as GetRequestBuilder).build().execute(ConfigCallback())

        setContent {
            val ctx = LocalContext.current
            // Reads the theme's colorBackground once per context, falls back to -1 when the
            // attribute is absent, and recycles the TypedArray right after.
            val bgColor = remember(ctx) {
                val array = ctx.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
                val color = array.getColor(0, -1)
                array.recycle()
                color
            }
            // On API 31 and up the dynamic scheme is used, dark or light by system setting. Older
            // devices get the static Material dark or light defaults.
            val dark = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isSystemInDarkTheme()
            val colorScheme = if (dark) {
                dynamicDarkColorScheme(ctx)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                dynamicLightColorScheme(ctx)
            } else if (isSystemInDarkTheme()) {
                darkColorScheme()
            } else {
                lightColorScheme()
            }
            MaterialTheme(
                colorScheme = colorScheme
            ) {
                Box(Modifier.fillMaxSize().background(Color(bgColor))) {
                    renderSplashAnimation(Modifier.fillMaxSize(), FirstActivityResumeAction(this@FirstActivity))
                }
            }
        }
    }

    override fun onDestroy() {
        // Removing the pending timeout keeps it from running after the activity is destroyed.
        handler.removeCallbacks(timeoutTask)
        super.onDestroy()
    }

    fun goToMain() {
        // Several paths can call this method, and the flag lets only the first one start
        // MainActivity and finish the splash.
        if (navigated) return
        navigated = true
        startActivity(Intent(this, MainActivity::class.java))
        // Passing zero resources turns off the transition animation, and finish removes the splash
        // from the back stack.
        overridePendingTransition(0, 0)
        finish()
    }

    inner class ConfigCallback : StringNetworkRequest() {
        /**
         * A failed request keeps the default config. Navigation happens here only if the timeout
         * has already been reached; otherwise only configFetched is recorded.
         */
        override fun onError(call: Call, e: Exception, id: Int) {
            configFetched = true
            if (FirstActivity.timeoutReached) this@FirstActivity.goToMain()
        }
        override fun onResponse(o: Any, id: Int) {
            try {
                val json = o as String
                // If fromJson throws, this assignment never runs and the default config set in
                // onCreate stays in place.
                appConfig = GsonFactory.getSingletonGson().fromJson(json, AppConfigBean::class.java)
                configFetched = true
                if (FirstActivity.timeoutReached) this@FirstActivity.goToMain()
            } catch (e: Exception) {
                e.printStackTrace()
                configFetched = true
                if (FirstActivity.timeoutReached) this@FirstActivity.goToMain()
            }
        }
    }

    @Composable
    fun renderSplashAnimation(modifier: Modifier, onFinished: () -> Unit) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash))
        val progress by animateLottieCompositionAsState(composition, speed = 6.0f)
        // 动画播放完毕后回调
        LaunchedEffect(Unit) {
            snapshotFlow { progress }.first { it >= 1f }
            onFinished()
        }
        // Progress is passed as a lambda, so the animation reads the current value when it draws.
        LottieAnimation(composition, { progress }, modifier)
    }
}
