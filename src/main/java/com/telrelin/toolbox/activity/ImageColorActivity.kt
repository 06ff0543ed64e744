package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrelin.toolbox.adapter.ThemeColor1Adapter
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.bean.ThemeColorBean
import com.telrelin.toolbox.databinding.ActivityImageColorBinding

/**
 * Picks an image and lists the palette swatches found in it. The pick result is handled by
 * ActivityCallbackHub, and the extraction by PaletteExtractTask, which fills [adapter].
 */
class ImageColorActivity : BaseActivity<ActivityImageColorBinding>() {

    val adapter = ThemeColor1Adapter()

    /**
     * Registered as a property, so it exists before the activity starts. ActivityClickListener2
     * kind 8 launches it with a GET_CONTENT intent for images.
     */
    val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityCallbackHub(1, this).onActivityResult(it) }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "图片主题色"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickHandler(this, 7))
        // The result card stays hidden until a palette with at least one swatch is extracted.
        binding.cardResults.visibility = View.GONE
        binding.rvColors.layoutManager = LinearLayoutManager(context)
        binding.rvColors.adapter = adapter
        binding.btnPickImage.setOnClickListener(ActivityClickListener2(this, 8))
    }

    companion object {
        /**
         * Appends the swatch under its name. A target the palette did not find (null) adds
         * nothing, so the list holds only the swatches present in the image.
         */
        @JvmStatic
        fun addSwatch(list: ArrayList<Any>, name: String, swatch: Palette.Swatch?) {
            if (swatch != null) {
                list.add(ThemeColorBean(name, swatch))
            }
        }
    }
}
