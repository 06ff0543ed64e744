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

class TemperatureActivity : BaseActivity<ActivityTemperatureBinding?>() {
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
        // on the UI thread.
        Thread {
            handler1.post { CommonUtils.loadingDialog?.dismiss() }
        }.start()
    }

    /**
     * Inner, so the nested save callback can reach this activity's binding.
     */
    inner class SaveCallbackHost {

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
