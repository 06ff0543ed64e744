package com.telrelin.toolbox.activity

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.telrelin.toolbox.adapter.ChooserAdapter
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityImageCompressBinding
import com.velmetra.libs.media2.MediaScanner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Compresses the picked images into the app's picture folder. The pick result goes to
 * ViewCallbackDispatcher kind 12, and the compression runs as DelayedAction kind 1 on [executor],
 * at the quality of seekbar1.
 */
class ImageCompressActivity : BaseActivity<ActivityImageCompressBinding>() {

    val uriList = ArrayList<Uri>()

    /**
     * The same list as [uriList], seen untyped by the picker callback, which replaces its content.
     */
    @Suppress("UNCHECKED_CAST")
    val imageList: ArrayList<Any?>
        get() = uriList as ArrayList<Any?>

    val adapter = ChooserAdapter(uriList)

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    lateinit var mediaScanner: MediaScanner

    val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { ViewCallbackDispatcher(12, this).onActivityResult(it) }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, CallbackDispatcher(4, this))
        binding.toolbar.title = "图片压缩"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickHandler(this, 8))
        // Saved files are handed to the media scanner so they show up in the gallery.
        mediaScanner = MediaScanner(this)
        binding.rv.layoutManager = GridLayoutManager(context, 3)
        binding.rv.adapter = adapter
        binding.chooser.setOnClickListener(ActivityClickListener2(this, 9))
        // Enabled by the picker callback once at least one image is chosen.
        binding.button.isEnabled = false
        binding.button.setOnClickListener(GenerateClickListener(this, 7))
    }

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }
}
