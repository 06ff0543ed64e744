/*
 * Previews an SVG icon passed in through the intent and wires three buttons to listener classes.
 * initContent reads the title and the SVG string from the intent and renders the icon with
 * loadSvg. SaveCallback receives the result of an image save: both outcomes dismiss the loading
 * dialog, and a successful save also shows a snackbar.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import android.net.Uri
import androidx.core.view.ViewCompat
import app.support.DialogHelper2
import app.support.ImageSaver
import svg.SvgDocument
import com.google.android.material.snackbar.Snackbar
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityIconMakeBinding
import java.util.Objects
import com.telrelin.toolbox.activity.MultiListener
import com.telrelin.toolbox.activity.EmptyListener

class IconMakeActivity : BaseActivity<ActivityIconMakeBinding>() {
    @JvmField var svg: String? = null
    /**
     * Current icon colour, black until changed; iconColor reads and writes this same field.
     */
    @JvmField var color = Color.BLACK
    /** The icon colour under the name the colour button's handler uses. */
    var iconColor: Int
        get() = color
        set(value) { color = value }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, MultiListener(9, this))
        binding.toolbar.title = intent.getStringExtra("title")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener2(this, 6))

        svg = intent.getStringExtra("svg")
        loadSvg(svg)

        binding.selectColor1.setOnClickListener(GenerateClickListener(this,5))
        binding.button1.setOnClickListener(ActivityClickListener3(14, this))

        binding.button2.setOnClickListener(ActivityClickHandler(this,6))
    }

    fun loadSvg(svg: String?) {
        // A null svg makes requireNonNull throw, and that error and any parse error are caught and
        // printed, leaving the image as it was.
        try {
            binding.img.setSVG(SvgDocument.parse(Objects.requireNonNull(svg)!!))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class SaveCallback:ImageSaver.ImageSaveListener{
        /**
         * Both callbacks dismiss the loading dialog read from DialogHelper2, whether or not the
         * save finished.
         */
        override fun onSaved(uri: Uri) {
            DialogHelper2.loadingDialog?.dismiss()
            val snackbar = Snackbar.make(
                binding.root,
                "图片已保存到相册", Snackbar.LENGTH_LONG
            )
            snackbar.setAction("确定",
                EmptyListener()
            )
            snackbar.show()
        }

        override fun onSaveCancelled() {
            DialogHelper2.loadingDialog?.dismiss()
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
