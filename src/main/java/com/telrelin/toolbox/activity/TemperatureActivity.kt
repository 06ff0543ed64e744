package com.telrelin.toolbox.activity

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityTemperatureBinding
import app.support.DialogHelper2.CommonUtils
import support.ImageSaveThread
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.widget.Toast
import com.bumptech.glide.Glide
import com.telrelin.toolbox.utils.parser.WeatherUtil

class TemperatureActivity : BaseActivity<ActivityTemperatureBinding>() {
    override fun initContent() {
        // Pads the root by the system bar insets so content clears the status and navigation bars,
        // and returns the insets unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding!!.toolbar.title = "全国气温图"
        setSupportActionBar(binding!!.toolbar)
        binding!!.toolbar.setNavigationOnClickListener { v: View? -> onBackPressedDispatcher.onBackPressed() }
        CommonUtils.showLoadingDialog(context)

        //开线程
        val handler1 = Handler(Looper.getMainLooper())
        // The dismissal is posted back to the main looper because the dialog may only be touched
        // on the UI thread. WeatherUtil fetches on its own thread and answers on the main one.
        WeatherUtil.fetchWeather(object : WeatherUtil.WeatherCallback {
            override fun onSuccess(entity: WeatherUtil.WeatherEntity) {
                handler1.post { CommonUtils.loadingDialog?.dismiss() }
                showMap(entity)
            }

            override fun onFailure(e: Exception) {
                handler1.post { CommonUtils.loadingDialog?.dismiss() }
                Toast.makeText(context, "加载失败: " + e.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Shows the latest hourly map (the first time item's image, else the page's image) with its
     * time; button1 shares the time, button2 saves the map to the gallery.
     */
    fun showMap(entity: WeatherUtil.WeatherEntity) {
        if (isFinishing) return
        val item = entity.items.firstOrNull()
        val imageUrl = item?.img?.takeIf { it.isNotEmpty() } ?: entity.imageUrl
        TransitionManager.beginDelayedTransition(binding!!.root, AutoTransition())
        binding!!.text.text = "更新时间：" + (item?.time ?: "")
        Glide.with(this).load(imageUrl).into(binding!!.image)
        binding!!.button1.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "全国气温图\n更新时间：" + (item?.time ?: "") + "\n" + imageUrl)
            startActivity(Intent.createChooser(intent, "分享到"))
        }
        binding!!.button2.setOnClickListener {
            val drawable = binding!!.image.drawable as? BitmapDrawable ?: return@setOnClickListener
            Thread(ImageSaveThread(this, null, drawable.bitmap, "全国气温图_", System.currentTimeMillis(),
                SaveCallbackHost().SaveResultCallback())).start()
        }
    }

    /**
     * Inner, so the nested save callback can reach this activity's binding.
     */
    inner class SaveCallbackHost {
        /** The screen this host belongs to (the dispatchers' weather cases read it). */
        val activity: TemperatureActivity get() = this@TemperatureActivity

        /**
         * 图片保存回调适配器
         */
        inner class SaveResultCallback : ImageSaveThread.ImageSaveListener {
            override fun onSaveSuccess(uri: Uri) {
                val snackbar = Snackbar.make(
                    binding!!.root,
                    "图片保存成功",
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction("确定") { v2: View? -> }
                // Anchored to the bottom app bar so the snackbar appears above it instead of
                // underneath.
                snackbar.anchorView = binding!!.bottomAppBar
                snackbar.show()
            }

            override fun onSaveFailed() {
            }
        }
    }
}
