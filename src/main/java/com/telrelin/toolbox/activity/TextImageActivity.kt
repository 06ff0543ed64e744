/*
 * Lets the user pick an image, place text labels over it, burn them into a new bitmap and save the
 * result. The picker result lands in callback, which stores imageUri and previews it; each label
 * added through the dialog becomes a TextView in the main layout. createTextImage reads those
 * TextViews back and paints them onto a copy of the image at their view positions, storing the
 * composite in bitmap, which saveImage hands to ImageSaveThread.
 */
package com.telrelin.toolbox.activity

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityTextImageBinding
import com.telrelin.toolbox.databinding.DialogEditBinding
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import support.ImageSaveThread
import java.io.FileNotFoundException

class TextImageActivity : BaseActivity<ActivityTextImageBinding>() {
    /**
     * Set by callback on a successful pick; button1 composes only while it is non-null.
     */
    var imageUri: Uri? = null
    /**
     * Holds the composite from createTextImage. It stays null until a compose succeeds, and
     * saveImage does nothing while it is null.
     */
    var bitmap: Bitmap? = null

    // 注册Activity结果回调
    val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        GetContent(),
        ::callback
    )

    // 文字描边颜色
    @JvmField var textColor = -16777216

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding!!.toolbar.title = "图片文字化"

        setSupportActionBar(binding!!.toolbar)


        binding!!.toolbar.setNavigationOnClickListener { v: View? -> onBackPressedDispatcher.onBackPressed() }
        binding!!.chooser.setOnClickListener { v: View? -> pickImage() }
        binding!!.selectColor1.setOnClickListener { v: View? -> addTextView() }
        binding!!.button1.setOnClickListener { v: View? ->
            if (imageUri != null) {
                createTextImage(imageUri)
            }
        }
        binding!!.button2.setOnClickListener { v: View? -> saveImage() }
    }

    /**
     * GetContent reports a cancelled picker as null, so only a real URI replaces the previous
     * choice.
     */
    fun callback(uri: Uri?) {
        if (uri != null) {
            // 选择图片成功
            imageUri = uri
            binding!!.image.setImageURI(uri)
        } else {
            // 用户取消选择
            Toast.makeText(context, "已取消选择", Toast.LENGTH_SHORT).show()
        }
    }

    fun pickImage() {
        pickImageLauncher.launch("image/*")
    }

    fun createTextImage(uri: Uri?) {
        // 1.获取原始图片的Bitmap
        try {
            imageUri = uri

            val inputStream = contentResolver.openInputStream(uri!!)
            // use closes the stream. If the data cannot be decoded, the method returns and leaves
            // bitmap and the preview unchanged.
            val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it) } ?: return
            // A fresh mutable ARGB_8888 bitmap of the same size is needed because Canvas can only
            // draw into a mutable bitmap; the original is drawn into it first.
            bitmap = Bitmap.createBitmap(
                originalBitmap.width,
                originalBitmap.height, Bitmap.Config.ARGB_8888
            )

            // 2.创建Canvas和Paint对象
            val canvas: Canvas = Canvas(bitmap!!)
            val paint: Paint = Paint()

            // 3.绘制原始图片
            canvas.drawBitmap(
                originalBitmap, 0f,
                0f, paint
            )

            // 4. 获取主布局中的文字内容和坐标
            val mainLayout: LinearLayoutCompat = binding!!.linear
            // Only direct children of the main layout are scanned, and the is check also matches
            // subclasses of TextView.
            for (i in 0..<mainLayout.childCount) {
                val view = mainLayout.getChildAt(i)
                if (view is TextView) {
                    // The fill is always black at 60 px. The stroke paint copies these settings
                    // and then takes textColor, stroke style and width 4.
                    paint.setColor(Color.BLACK)
                    paint.setTextSize(60f)
                    paint.setAntiAlias(true)

                    // 创建描边画笔（用于绘制文字边框）
                    val strokePaint = Paint(paint)
                    strokePaint.setColor(textColor) // 描边颜色
                    strokePaint.setStyle(Paint.Style.STROKE) // 设置为描边样式
                    strokePaint.setStrokeWidth(4f) // 描边宽度，根据需要调整

                    // 绘制描边
                    canvas.drawText(
                        view.getText().toString(), view.getX(),
                        view.getY(), strokePaint
                    )


                    // The fill is drawn after the stroke, so it covers the inner half of the 4 px
                    // outline and about 2 px shows outside the glyphs. Both passes use the view's
                    // x and y unscaled as bitmap pixels, with y as the text baseline.
                    canvas.drawText(
                        view.getText().toString(), view.getX(),
                        view.getY(), paint
                    )
                }
            }
            // The preview switches to the composite, and the save button appears only once a
            // composite exists.
            binding!!.image.setImageBitmap(bitmap)
            binding!!.button2.setVisibility(View.VISIBLE)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Each confirmed entry appends a new TextView to the main layout, even when the text is empty;
     * these are the views createTextImage later paints. Touch handling goes to
     * MultipleTextviewTouchListener, which is given that layout.
     */
    private fun addTextView() {
        // 显示输入对话框
        val dialogBinding = DialogEditBinding.inflate(
            layoutInflater
        )
        val dialogBuilder = MaterialAlertDialogBuilder(context)
        dialogBuilder.setTitle("添加文字")
        dialogBuilder.setView(dialogBinding.getRoot())

        dialogBuilder.setPositiveButton("添加") { dialog: DialogInterface?, which: Int ->
            val text =
                java.lang.String.valueOf(dialogBinding.textInputEditText.getText())

            val layoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            val textView: TextView = TextView(context)
            textView.setLayoutParams(layoutParams)
            textView.setText(text)
            textView.setTextSize(60f)
            textView.setTextColor(-0x10000)

            textView.setOnTouchListener(MultipleTextviewTouchListener(binding!!.linear))

            binding!!.linear.addView(textView)
        }
            .setNegativeButton(
                "取消"
            ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }

        dialogBuilder.show()
    }

    fun saveImage() {
        if (bitmap != null) {
            // Posting to the main looper runs ImageSaveThread's work on the UI thread rather than
            // on a new thread.
            Handler(Looper.getMainLooper()).post(
                ImageSaveThread(
                    context,
                    null,
                    bitmap,
                    "图片文字_",
                    System.currentTimeMillis(),
                    ImageSaveCallback()
                )
            )
        }
    }

    /**
     * Reports a successful save with a dismissable snackbar on the root view.
     */
    private inner class ImageSaveCallback : ImageSaveThread.ImageSaveListener {
        override fun onSaveSuccess(uri: Uri) {
            val snackbar = Snackbar.make(
                binding!!.root,
                "图片已保存到相册",
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction("确定") { v2: View? -> }
            snackbar.show()
        }

        override fun onSaveFailed() {
        }
    }
}
