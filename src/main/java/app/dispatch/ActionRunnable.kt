/*
 * Executes one of many small UI or background jobs, picked by the integer kind passed to the
 * constructor, with target and arg cast to whatever that kind needs. Some kinds do blocking
 * network or file work and then post a follow-up Runnable to the main thread with the result: 17
 * and 19 scrape pages, and 27 (shareImage) copies a cached image. Other kinds run on the UI thread
 * and push results into activity bindings, adapters or toasts. Kind 27 hands its finished share
 * intent back to this same class as kind 28, so the two must stay in step.
 */
package app.dispatch

import app.adapter2.AppInfoAdapter
import adapter.GameAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.transition.TransitionManager
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.media3.ui.PlayerView
import androidx.transition.AutoTransition
import app.comic.DispatchRunnable
import app.media.CastResultRunnable
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.ActionClickListener
import com.telrelin.toolbox.activity.ActivityClickListener
import com.telrelin.toolbox.activity.ApkItemClickListener
import com.telrelin.toolbox.activity.ApkScannerActivity
import com.telrelin.toolbox.activity.AppManagerActivity
import com.telrelin.toolbox.activity.DayReadActivityHolder
import com.telrelin.toolbox.activity.ExtractAudioActivity
import com.telrelin.toolbox.activity.FileCleanActivity
import com.telrelin.toolbox.activity.GameSearchItemClickListener
import com.telrelin.toolbox.activity.FavoriteIconBinder
import app.support.GameListTypeToken
import com.telrelin.toolbox.activity.GameSearchActivity
import com.telrelin.toolbox.activity.HideImageSaveHandler
import com.telrelin.toolbox.activity.PhotoViewActivity
import com.telrelin.toolbox.activity.TemperatureActivity
import com.telrelin.toolbox.fragment.GameFragment
import app.dispatch3.MultiDispatcher
import org.jsoup.Jsoup
import com.bumptech.glide.load.model.GlideUrl
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import app.click.DispatchClickListener
import ui.input.compat.CompositeHolder
import org.json.JSONArray
import org.json.JSONObject
import parser.ErrorRunnable
import app.rank.ThreadHelper
import parser.WeatherTimeHolder
import app.rank.WeatherTimeItem
import app.lorbero.LorbeRoController
import app.support.AppEntry
import app.support.DialogHelper2
import app.support.ImageSaver
import video.DownloadHelper

/**
 * One Runnable whose behaviour is chosen by kind. target and arg are cast differently for each
 * kind, so passing the wrong types for a kind fails with ClassCastException only when run()
 * executes. Any kind not listed falls to the else branch, which expects a MutableState and a Context.
 */
class ActionRunnable(val kind: Int, val target: Any?, val arg: Any?) :
    Runnable {

    // Copies the image cached by Glide into the share folder and opens the share chooser
    private fun shareImage() {
        // Target is the activity that receives the chooser, and arg is the image URL that Glide
        // has already loaded or can download.
        val activity = target as PhotoViewActivity
        val url = arg as String
        try {
            val request = com.bumptech.glide.Glide.with(activity.applicationContext).downloadOnly().load(GlideUrl(url))
            // submit().get() blocks until Glide has the file on disk, so this method must run off
            // the main thread; the chooser is started later through runOnUiThread.
            val future = request.submit()
            val cachedFile = future.get() as File
            val options = BitmapFactory.Options()
            // inJustDecodeBounds reads only the image header, so outMimeType is filled in without
            // decoding the pixels. It stays null for data that BitmapFactory cannot read, and the
            // type then falls back to JPEG.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(cachedFile.absolutePath, options)
            val mimeType = options.outMimeType ?: "image/jpeg"
            // Only GIF and PNG get their own suffix. Any other decodable type, such as image/webp,
            // keeps ".jpg" while the intent still carries the real MIME type.
            var suffix = ".jpg"
            if ("image/gif".equals(mimeType, ignoreCase = true)) {
                suffix = ".gif"
            } else if ("image/png".equals(mimeType, ignoreCase = true)) {
                suffix = ".png"
            }
            val shareDir = File(activity.cacheDir, "share_images")
            if (!shareDir.exists()) {
                shareDir.mkdirs()
            }
            // The millisecond timestamp in the name keeps repeated shares from overwriting a file
            // that an earlier chooser may still be reading.
            val shareFile = File(shareDir, "share_" + System.currentTimeMillis() + suffix)
            // The copy is needed because Glide's cache file is not under the FileProvider's share
            // folder. The use blocks close both streams even if the copy throws.
            FileInputStream(cachedFile).use { input ->
                FileOutputStream(shareFile).use { output ->
                    val buffer = ByteArray(4096)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }
            // The authority must match the provider declared for this package plus
            // ".fileprovider", or getUriForFile throws and the catch below runs.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", shareFile)
            val intent = Intent("android.intent.action.SEND")
            intent.type = mimeType
            intent.putExtra("android.intent.extra.STREAM", uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Starting the chooser is handed back to this class as kind 28 so that startActivity
            // runs on the UI thread.
            activity.runOnUiThread(ActionRunnable(28, activity, intent))
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure, a TargetRunnable with kind 25 for the activity is posted to the UI
            // thread.
            activity.runOnUiThread(TargetRunnable(25, activity))
        }
    }

    override fun run() {
        when (kind) {
            7 -> Toast.makeText(
                (target as CastResultRunnable).activity,
                arg as String?,
                Toast.LENGTH_SHORT
            ).show()

            // Arg is passed to onSuccess as a non-null String.
            10 -> (target as LorbeRoController.UrlCallback).onSuccess(arg as String)
            12 -> {
                // A null exception message is shown as the literal text "null".
                val reason = (arg as Exception).message ?: "null"
                val cb = target as DownloadHelper.Callback
                val helper = cb.`val$b`
                // The toast shows only when this callback's request id still equals the helper's
                // current requestId. A failure from an older, superseded request is dropped
                // silently.
                if (cb.`val$a` == helper.requestId) {
                    Toast.makeText(helper.context, "视频直链获取失败: $reason", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            13 -> {
                val scanCallback = target as ApkScannerActivity.ScanCallback
                val scannedList = arg as ArrayList<*>
                val activity = scanCallback.`this$0`
                // The loading layout is hidden even when the activity is finishing. The adapter is
                // attached only while the activity is still alive.
                activity.binding.loadLayout.visibility = View.GONE
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The scanned results are copied into a new ArrayList, so the adapter does not
                    // share the list object passed in.
                    val appInfoAdapter = AppInfoAdapter(ArrayList(scannedList))
                    appInfoAdapter.itemClickListener = ApkItemClickListener(scanCallback)
                    activity.binding.rv.adapter = appInfoAdapter
                }
            }

            14 -> {
                val resultList = arg as CompositeHolder
                (target as MultiDispatcher).accept(resultList)
            }

            // Arg is the path currently being scanned, shown under a fixed prefix on its own line.
            15 -> ((target as ReaderHolder).owner as FileCleanActivity).binding.text.text =
                "正在扫描:\n" + (arg as String)

            16 -> {
                val host = target as HideImageSaveHandler
                val bitmap = arg as Bitmap
                // Saves the bitmap as PNG. The handler's HideImageSaveListener receives the
                // outcome of the save.
                ImageSaver.saveBitmap(
                    host.activity.context,
                    bitmap,
                    Bitmap.CompressFormat.PNG,
                    host.HideImageSaveListener()
                )
            }

            17 -> {
                // Here target is the page URL and arg is the callback. This runs a blocking Jsoup
                // request, so it must not run on the main thread.
                val callback = arg as GameFragment.PageRequest
                val url = target as String
                try {
                    val connection = Jsoup.connect(url)
                    connection.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
                    // The timeout is in milliseconds. A timeout or HTTP error reaches the catch
                    // and is sent to the callback.
                    connection.timeout(10000)
                    val document = connection.get()
                    val games = JSONArray()
                    // Each blog-style card becomes one JSON object. A page with no matching cards
                    // yields "[]" and is still posted as a success.
                    for (card in document.select("div.card.card-blog")) {
                        val game = JSONObject()
                        val titleLink = card.selectFirst("h4.card-caption a")
                        var cover = ""
                        // Missing title links or images produce empty strings rather than skipping
                        // the card.
                        val title = if (titleLink != null) titleLink.text().trim() else ""
                        val link = if (titleLink != null) titleLink.attr("abs:href") else ""
                        val image = card.selectFirst("div.card-image img")
                        if (image != null) {
                            cover = image.attr("src")
                        }
                        val tags = JSONArray()
                        // Blank labels are skipped, so tags holds only non-empty trimmed text.
                        for (label in card.select("div.table span.label")) {
                            val tag = label.text().trim()
                            if (tag.isEmpty()) {
                                continue
                            }
                            tags.put(tag)
                        }
                        game.put("title", title)
                        game.put("link", link)
                        game.put("cover", cover)
                        game.put("tags", tags)
                        games.put(game)
                    }
                    // toString(2) pretty-prints with two-space indentation. The result is posted
                    // to the main thread as HandlerRunnable kind 14 for the callback.
                    val json = games.toString(2)
                    ThreadHelper.mainHandler.post(HandlerRunnable(14, callback, json))
                } catch (e: Exception) {
                    // Any failure, including a parse error, is delivered on the main thread
                    // through a DispatchRunnable instead of being thrown.
                    ThreadHelper.mainHandler.post(DispatchRunnable(callback, e))
                }
            }

            18 -> {
                val callback = target as GameSearchActivity.SearchCallback
                val json = arg as String
                val activity = callback.`this$0`
                // The refresh indicator is stopped before parsing, so it ends even when the JSON
                // fails to parse.
                activity.binding.srl.finishRefresh()
                try {
                    // The JSON is expected to be the array built by kind 17. A parse failure is
                    // only printed, and the list shown before stays in place.
                    activity.results = GsonFactory.getSingletonGson().fromJson(json, GameListTypeToken().type)
                    // The delayed transition animates the change in the list when the new adapter
                    // is set below.
                    androidx.transition.TransitionManager.beginDelayedTransition(
                        activity.binding.rv,
                        AutoTransition()
                    )
                    val gameAdapter = GameAdapter(activity.results)
                    gameAdapter.itemClickListener = GameSearchItemClickListener(activity)
                    gameAdapter.onItemLongClick = FavoriteIconBinder(activity)
                    activity.binding.rv.adapter = gameAdapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            19 -> {
                // Unlike kind 17, target here is the Handler that receives the result and arg is
                // the callback.
                val callback = arg as DayReadActivityHolder
                val handler = target as Handler
                try {
                    val connection = Jsoup.connect("https://m.dushu.com/meiwen/random/")
                    connection.timeout(5000)
                    connection.userAgent("Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36")
                    val document = connection.get()
                    val article = JSONObject()
                    val heading = document.selectFirst("div.article-detail h1")
                    // Missing page elements fall back to fixed placeholder title and author
                    // strings, so the JSON always has both keys.
                    val title = if (heading != null) heading.text().trim() else "未知标题"
                    article.put("title", title)
                    val authorSpan = document.selectFirst("div.article-detail div.article-info span")
                    val author = if (authorSpan != null) authorSpan.text().trim() else "匿名"
                    article.put("author", author)
                    // Only non-empty paragraph texts are kept. An article with none still posts an
                    // empty "paragraphs" array.
                    val paragraphElements = document.select("div.article-detail div.text p")
                    val paragraphs = JSONArray()
                    for (paragraph in paragraphElements) {
                        val text = paragraph.text().trim()
                        if (text.isEmpty()) {
                            continue
                        }
                        paragraphs.put(text)
                    }
                    article.put("paragraphs", paragraphs)
                    // The result is posted to the supplied handler as HandlerRunnable kind 17, and
                    // any exception is posted through ErrorRunnable.
                    handler.post(HandlerRunnable(17, callback, article.toString()))
                } catch (e: Exception) {
                    handler.post(ErrorRunnable(callback, e))
                }
            }

            20 -> {
                val callbackHost = target as TemperatureActivity.SaveCallbackHost
                val holder = arg as WeatherTimeHolder
                val loadingDialog = DialogHelper2.loadingDialog
                // The shared loading dialog is dismissed whether or not any items arrived.
                loadingDialog?.dismiss()
                val timeItems = holder.timeItems
                // With an empty list the screen is left unchanged. Otherwise, only the first item
                // supplies the update time and the image.
                if (!timeItems.isEmpty()) {
                    val activity = callbackHost.activity
                    TransitionManager.beginDelayedTransition(
                        activity.binding.root,
                        android.transition.AutoTransition()
                    )
                    val updateText: TextView = activity.binding.text
                    updateText.text = "更新时间：" + (timeItems[0] as WeatherTimeItem).updateTime
                    val context = activity.context
                    val requestManager = com.bumptech.glide.Glide.with(context)
                    // Int.MIN_VALUE in override is Glide's original-size value, so the image is
                    // not downscaled before centerCrop.
                    requestManager.load((timeItems[0] as WeatherTimeItem).imageUrl.toString()).centerCrop()
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .into(activity.binding.image)
                    // Button 1 gets the whole timeItems list through DispatchClickListener kind 8.
                    activity.binding.button1.setOnClickListener(
                        DispatchClickListener(8, callbackHost, timeItems)
                    )
                    activity.binding.button2.setOnClickListener(
                        ActionClickListener(2, callbackHost)
                    )
                }
            }

            25 -> {
                val entry = arg as AppEntry
                val activity = target as AppManagerActivity
                try {
                    val packageManager = activity.context.packageManager
                    // The package info is used for its versionName, which becomes part of the
                    // exported file name.
                    val packageInfo: PackageInfo = packageManager.getPackageInfo(entry.packageName, PackageManager.GET_SIGNATURES)
                    val input = BufferedInputStream(FileInputStream(File(entry.sourceDir)))
                    try {
                    // The output name is appName, an underscore, versionName and ".Apk". For
                    // example, "Notes" at version 1.2 gives Notes_1.2.Apk in the external cache
                    // folder.
                    val output = BufferedOutputStream(
                        FileOutputStream(
                            File(activity.externalCacheDir, entry.appName + "_" + packageInfo.versionName + ".Apk")
                        )
                    )
                    try {
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input.read(buffer)
                        // A read of -1 means the APK has been fully copied, and the share is
                        // started from inside the loop.
                        if (read <= 0) {
                            output.close()
                            input.close()
                            val uri: Uri
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val context = activity.context
                                val authority = activity.context.packageName + ".fileprovider"
                                uri = FileProvider.getUriForFile(
                                    context,
                                    authority,
                                    File(activity.externalCacheDir, entry.appName + "_" + packageInfo.versionName + ".Apk")
                                )
                            } else {
                                uri = Uri.fromFile(
                                    File(activity.externalCacheDir, entry.appName + "_" + packageInfo.versionName + ".Apk")
                                )
                            }
                            val intent = Intent("android.intent.action.SEND")
                            intent.putExtra("android.intent.extra.STREAM", uri)
                            intent.type = "application/vnd.android.package-archive"
                            // Assigning flags replaces any earlier flags. The read grant is added
                            // afterwards so it is not lost.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            activity.startActivity(Intent.createChooser(intent, "分享文件"))
                            return
                        }
                        output.write(buffer, 0, read)
                    }
                    } finally {
                        output.close()
                    }
                    } finally {
                        input.close()
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            26 -> {
                val activity = target as ExtractAudioActivity
                val snackbar = Snackbar.make(
                    activity.binding.root,
                    "保存成功：/Download/" + activity.getString(R.string.app_name) + "/音乐/" + (arg as String?),
                    Snackbar.LENGTH_LONG
                )
                // The action button only uses ActivityClickListener kind 1.
                snackbar.setAction("确定", ActivityClickListener(1))
                snackbar.show()
            }

            27 -> shareImage()

            // Arg is the share intent built by shareImage. This kind must run on the UI thread.
            28 -> (target as PhotoViewActivity).startActivity(Intent.createChooser(arg as Intent?, "图片分享"))
            else -> {
                @Suppress("UNCHECKED_CAST")
                (arg as MutableState<Any?>).value = false
                Toast.makeText(target as Context?, "头像修改失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
