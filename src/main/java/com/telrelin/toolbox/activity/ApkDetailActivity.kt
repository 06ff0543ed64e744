/*
 * Shows a downloadable app's details, fetched by a GET request whose URL ends with the "id" intent
 * extra. initContent sets up the insets, the toolbar and the request. DetailResponseCallback then
 * parses the JSON reply into nested maps and fills the name, size, tags, HTML description, icon,
 * screenshot list and download button. Tapping a screenshot opens PhotoViewActivity with that
 * image's URL, and the single menu item opens DownloadActivity.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.text.Html
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.widget.Toast

import androidx.core.view.ViewCompat

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityApkDetailBinding
import app.dispatch.MultiCallback
import app.click.ViewClickDispatcher
import app.adapter2.ApkDetailAdapter
import app.support.ActionClickListener
import app.adapter.BaseBindingAdapter
import okhttp3.Call

import java.util.ArrayList
import java.util.HashMap

class ApkDetailActivity : BaseActivity<ActivityApkDetailBinding>() {
    /**
     * Provides one shared Gson instance, which the callback uses for every parse.
     */
    val gson: Gson = GsonFactory.getSingletonGson()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, MultiCallback(23, this))
        binding.toolbar.setTitle("软件详情")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ViewClickDispatcher(15, this))
        // Sends the request with the device's default WebView user agent; the reply arrives in
        // DetailResponseCallback.
        val requestBuilder = GetRequestBuilder()
        // If the "id" extra is missing, the text "null" is appended in its place.
        val detailUrl =
            "https://tools.huluxia.com/game/detail/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.3.0.9&versioncode=20141506&market_id=floor_web&_key=&device_code=%5Bd%5DDEVICE_CODE_PLACEHOLDER&phone_brand_type=UN&app_id=" + getIntent().getStringExtra(
                "id"
            )
        (requestBuilder.url(detailUrl)
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(getContext())) as GetRequestBuilder).build()
            .execute(DetailResponseCallback())
    }

    /**
     * Receives the raw response string; onResponse runs the whole parse and fills the views.
     */
    inner class DetailResponseCallback : StringNetworkRequest() {
        /** The screen, as the download button's ActionClickListener (app.support) reads it. */
        val activity: ApkDetailActivity get() = this@ApkDetailActivity

        /**
         * Failures show a short message; the views keep their layout defaults.
         */
        override fun onError(call: Call, exc: Exception, i: Int) {
            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show()
        }

        override fun onResponse(obj: Any, i: Int) {
            val s = obj as String
            // Animates the layout changes caused by filling the views below.
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            // Any failure inside this block stops the filling at that point and is only logged, so
            // no message is shown and views filled earlier keep their new values.
            try {
                // Each nested object is serialised back to JSON and parsed again as a map or list,
                // because the first parse yields untyped values; for example, gameinfo becomes its
                // own HashMap before its keys are read.
                val response = gson.fromJson<HashMap<String?, Any?>>(
                    s, object : TypeToken<HashMap<String?, Any?>?>() {}.type
                )
                val gameInfoJson = gson.toJson(response["gameinfo"])
                val gameInfo = gson.fromJson<HashMap<String?, Any?>>(
                    gameInfoJson, object : TypeToken<HashMap<String?, Any?>?>() {}.type
                )
                // A missing key gives null, which toString turns into the text "null".
                binding.appName.setText(gameInfo["apptitle"].toString())
                // Appends "mb" to whatever size value the server sends.
                binding.appSize.setText(gameInfo["appsize"].toString() + "mb")
                binding.appTime.setText(gameInfo["apptags"].toString())
                binding.appInfo.setText(
                    Html.fromHtml(
                        gameInfo["appdesc"].toString(), 63
                    )
                )
                Glide.with(getContext())
                    .load(gameInfo["applogo"].toString())
                    .centerCrop()
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with(com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .into(binding.icon)
                val localUrl = gson.fromJson<HashMap<String?, Any?>>(
                    gson.toJson(gameInfo["localurl"]),
                    object : TypeToken<HashMap<String?, Any?>?>() {}.type
                )
                // Gives the download button the local URL map and the full game info.
                binding.download.setOnClickListener(
                    ActionClickListener(this, localUrl, gameInfo, 1)
                )
                // The !! throws if imageresource is missing; the catch then logs the error and no
                // screenshot adapter is set.
                val list = gson.fromJson<ArrayList<String>>(
                    gson.toJson(gameInfo["imageresource"]),
                    object : TypeToken<ArrayList<String>>() {}.type
                )!!
                val apkDetailAdapter = ApkDetailAdapter(list)
                apkDetailAdapter.itemClickListener = object : BaseBindingAdapter.ItemClickListener<Any> {
                    // The item is the screenshot URL string at the tapped position.
                    override fun onItemClick(view: View, i: Int, item: Any?) {
                        val intent = Intent(
                            getContext(), PhotoViewActivity::class.java
                        )
                        intent.putExtra("url", item as String)
                        startActivity(intent)
                    }
                }
                binding.rv.setAdapter(apkDetailAdapter)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        /** This screen, under the name app.click.ClickDispatcher 17 reads. */
        val outer: ApkDetailActivity get() = this@ApkDetailActivity
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Keeps this item always visible in the toolbar; its id 0 is matched in
        // onOptionsItemSelected.
        menu.add(0, DOWNLOAD_MENU_ID, 0, "下载管理").setIcon(R.drawable.icon_download_4f45f8)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Opens DownloadActivity and still passes the item on to the base handler.
        if (menuItem.getItemId() == DOWNLOAD_MENU_ID) {
            startActivity(Intent(getContext(), DownloadActivity::class.java))
        }
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        val DOWNLOAD_MENU_ID: Int = 0
    }
}
