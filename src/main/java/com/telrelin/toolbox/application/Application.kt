/*
 * Sets up process-wide services when the app starts: a user preferences store, a crash handler
 * that receives the previous default handler, a static context, two OkHttp clients and Aria's
 * download settings. onCreate runs these steps in a fixed order and registers TaskInfoReceiver
 * last, after Aria has been told to broadcast task state. The receiver handles only Aria task
 * broadcasts with a matching action, and asks the media scanner to index each finished file. The
 * class also gives CameraX its configuration and carries two hex-and-XOR string decoders that
 * differ only in their fixed constants.
 */
package com.telrelin.toolbox.application

import compat.VibrationEffects

import network.HttpClientHolder

import com.bumptech.glide.load.model.GlideUrl

import app.UserPreferences
import com.telrelin.toolbox.utils.CrashHandler

import content.ReceiverCompat

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaScannerConnection
import android.os.Build

import androidx.camera.camera2.Camera2Config

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.config.DownloadConfig
import com.arialyy.aria.core.download.DownloadEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import androidx.camera.core.CameraXConfig

/**
 * 描述：全局入口
 */
class Application : android.app.Application(),
    CameraXConfig.Provider {

    /**
     * CameraX reads this provider on first use, and it returns the default Camera2-based
     * configuration.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }

    /**
     * 广播监听下载完成通知媒体库刷新
     */
    val taskInfoReceiver : BroadcastReceiver = TaskInfoReceiver()
    /**
     * Nested rather than inner, so it holds no reference to the Application and works only with
     * the Context passed to onReceive.
     */
    class TaskInfoReceiver : BroadcastReceiver() {

        @SuppressLint("UseKtx")
        override fun onReceive(context: Context, intent: Intent) {
            // The IntentFilter registered in onCreate uses the same action string, and both must
            // match for this branch to run.
            if (intent.action == "ARIA_TASK_INFO_ACTION") {
                // A missing extra yields -1, which matches no branch, so the broadcast is ignored.
                val taskState = intent.getIntExtra("ARIA_TASK_STATE", -1)
                when (taskState) {
                    // 下载完成
                    6 -> {
                        // If the extra is absent the entity is null and the run block is skipped.
                        val entity = intent.getParcelableExtra<DownloadEntity>("ARIA_TASK_ENTITY")
                        entity?.run {
                            // scanFile indexes the file asynchronously, and its callback then
                            // rebroadcasts the resulting uri with ACTION_MEDIA_SCANNER_SCAN_FILE.
                            MediaScannerConnection.scanFile(context, arrayOf(filePath), null) { _, uri ->
                                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(uri))
                            }
                        }
                    }
                }
            }
        }

        /**
         * 解密
         */
        fun decodeString(str: String, key: Int): String {
            // Reads str as pairs of lowercase hex digits, then reverses a chained XOR in which
            // each byte after the first is XORed with the already decoded previous byte and with
            // byteKey. For example the hex pair "4a" becomes (4 shl 4) or 10 = 74. Any exception
            // is printed and turned into an empty result, for instance the index error on
            // plainText[0] when str has fewer than two characters.
            return try {
                // Integer division means a trailing odd character is ignored.
                val plainText = ByteArray(str.length / 2)
                for (i in plainText.indices) {
                    // indexOf returns -1 for a character outside the lowercase digit set; that
                    // does not throw, and the -1 is folded into the byte.
                    plainText[i] = (("0123456789abcdef".indexOf(
                        str.toCharArray()[i * 2]
                    ) shl 4 or "0123456789abcdef".indexOf(
                        str.toCharArray()[i * 2 + 1]
                    ))).toByte()
                }
                // Only the low 8 bits survive the toByte cast, so keys that differ by a multiple
                // of 256, such as 5 and 261, decode alike.
                val byteKey = (key xor 0x3d).toByte()
                // The first byte has no predecessor, so it is unmasked with a fixed constant only
                // and not with byteKey.
                plainText[0] = (plainText[0].toInt() xor 0x02).toByte()
                for (i in 1 until plainText.size) {
                    // plainText[i - 1] was already overwritten on the previous pass, so the loop
                    // must run in ascending order. Example: decoded previous 0x10, input 0x20 and
                    // byteKey 0x01 give 0x10 xor 0x20 xor 0x01 = 0x31.
                    plainText[i] = (plainText[i - 1].toInt() xor plainText[i].toInt() xor byteKey.toInt()).toByte()
                }
                // The bytes are turned into text with the platform default charset, which is UTF-8
                // on Android.
                String(plainText)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        // A singleton is created only if none exists, but its prefs are replaced on every
        // onCreate.
        if (UserPreferences.instance == null) {
            UserPreferences.instance = UserPreferences()
        }

        UserPreferences.instance!!.prefs = this.getSharedPreferences("aegis_user", Context.MODE_PRIVATE)

        // The current handler is captured before it is replaced, so that CrashHandler receives it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(
                this,
                defaultHandler
            )
        )
        appContext = this

        // The registry change below swaps Glide's GlideUrl-to-InputStream loader, so network
        // images are fetched through glideClient.
        val registry = Glide.get(this).registry
        // Glide 加载网络图片时使用自定义的 OkHttpClient
        val glideClient = try {
            // Calling init with a null KeyStore loads the platform's default trusted certificates.
            val trustManagers: Array<TrustManager> = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }.trustManagers

            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            // The cast throws if the first manager is not an X509TrustManager; the catch then
            // wraps that error and startup stops.
            builder.sslSocketFactory(
                sslSocketFactory,
                trustManagers[0] as X509TrustManager
            )

            // Connect and read each time out after 20 seconds; these limits apply only to the
            // Glide client.
            builder.connectTimeout(20, TimeUnit.SECONDS)
            builder.readTimeout(20, TimeUnit.SECONDS)

            builder.build()
        } catch (e: Exception) {
            // Rethrowing as an unchecked exception aborts onCreate, so the app does not start
            // without a Glide client.
            throw RuntimeException(e)
        }
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(
                glideClient
            )
        )

        // Declared outside the try so it stays in scope for the builder below; every catch path
        // throws, so the val is always assigned when it is read.
        val trustManager: X509TrustManager
        val sslSocketFactory = try {
            val sslContext = SSLContext.getInstance("TLS")
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(null as KeyStore?)
            trustManager = tmf.trustManagers[0] as X509TrustManager
            // A null SecureRandom lets the provider choose its default source of randomness.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            // Each checked failure becomes an AssertionError, which also aborts startup.
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        } catch (e: KeyStoreException) {
            throw AssertionError(e)
        }
        // This client keeps OkHttp's default timeouts, unlike the 20-second Glide client.
        HttpClientHolder.setClient(
            OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, trustManager)
                .build()
        )

        (Aria.get(this).downloadConfig
            .setConvertSpeed(true) as DownloadConfig)
            .setThreadNum(1)
            .setUseHeadRequest(false)
            .setUseBlock(false)
            .setReTryNum(10)
            .setConnectTimeOut(30000)
            .setIOTimeOut(30000)
            .setReTryInterval(2000)

        // Aria broadcasting must be on for TaskInfoReceiver to get any intents. The download
        // settings above use one thread, no HEAD request, no blocks, up to 10 retries 2 s apart,
        // and 30 s timeouts.
        Aria.get(this).appConfig
            .setUseBroadcast(true)

        // On API 33 and later the VibrationEffects helper registers the receiver, and on older
        // versions ReceiverCompat does; both get the same receiver and filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) VibrationEffects.registerReceiver(
            this,
            taskInfoReceiver,
            IntentFilter("ARIA_TASK_INFO_ACTION")
        ) else ReceiverCompat.registerReceiver(
            this,
            taskInfoReceiver,
            IntentFilter("ARIA_TASK_INFO_ACTION")
        )
    }


    /**
     * 解密
     */
    fun decryptString(str: String, key: Int): String {
        // Works the same way as TaskInfoReceiver.decodeString except for the two fixed constants,
        // so the same input gives different output from each method.
        return try {
            val plainText = ByteArray(str.length / 2)
            for (i in plainText.indices) {
                plainText[i] = (("0123456789abcdef".indexOf(
                    str.toCharArray()[i * 2]
                ) shl 4 or "0123456789abcdef".indexOf(
                    str.toCharArray()[i * 2 + 1]
                ))).toByte()
            }
            // key is combined with a different constant than in decodeString, and again only its
            // low 8 bits are kept.
            val byteKey = (key xor 0x16).toByte()
            plainText[0] = (plainText[0].toInt() xor 0x5e).toByte()
            for (i in 1 until plainText.size) {
                plainText[i] = (plainText[i - 1].toInt() xor plainText[i].toInt() xor byteKey.toInt()).toByte()
            }
            String(plainText)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
