/*
 * Collects several picked images and joins them horizontally or vertically, using a spacing, four
 * border widths and a background colour, then shows the joined bitmap. selectedUris is the shared
 * list: the picker appends to it, the adapter displays it, the clear menu item empties it, and the
 * stitch button passes it to StitchUtil.stitch. Stitching runs in a MainScope, switches to the IO
 * dispatcher and also receives a single-thread executor. The scope and the executor are both
 * released in onDestroy.
 */
package com.telrelin.toolbox.activity

import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.telrelin.toolbox.R
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.snackbar.Snackbar
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityImageStitchBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.adapter2.ImageStitchAdapter
import app.support.ImageSaver
import com.telrelin.toolbox.utils.ImageStitchUtil.Direction
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageStitchActivity : BaseActivity<ActivityImageStitchBinding>() {
    /**
     * Assigned in initContent, so stitchAdapter and the picker callback must not touch it before
     * that.
     */
    lateinit var adapter: ImageStitchAdapter
    /**
     * Follows the toggle group: a checked R.id.horizontal means horizontal, and any other id means
     * vertical.
     */
    var orientation: Direction = Direction.HORIZONTAL
    /**
     * Handed to StitchUtil.stitch. After shutdown in onDestroy it accepts no new tasks.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val scope = MainScope()
    val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { pickData ->
            if (pickData != null) {
                // start is the old size, so the new rows are reported at their real positions. For
                // example, 3 images plus 2 new picks notifies 2 items inserted at position 3.
                val start = selectedUris.size
                selectedUris.addAll(pickData)
                adapter.notifyItemRangeInserted(start, pickData.size)
                binding.button.isEnabled = true
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            }
        }
    val selectedUris = ArrayList<Uri>()
    /**
     * Black until a colour is chosen. The colour picker sets this value and the preview's stroke
     * together.
     */
    @JvmField var backgroundColor = Color.BLACK
    /** The picker and the list adapter under the names the screen's click handlers use. */
    val pickImagesLauncher get() = mediaPickerLauncher
    val stitchAdapter: ImageStitchAdapter get() = adapter

    override fun initContent() {
        // Any Throwable while wiring the views is printed and swallowed, and the steps after it
        // are not run.
        try {
            ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
                view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
                insets
            }
            binding.toolbar.setTitle("图片拼接")
            setSupportActionBar(binding.toolbar)
            binding.toolbar.setNavigationOnClickListener { v: View? ->
                finish()
            }
            adapter = ImageStitchAdapter(selectedUris).apply {
                clickListener = RemoveImageListener(this@ImageStitchActivity)
            }
            binding.rv.setAdapter(adapter)
            binding.chooser.setOnClickListener { v: View? ->
                mediaPickerLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                )
            }
            // Only checkedId is tested; isChecked is not used.
            binding.group.addOnButtonCheckedListener(MaterialButtonToggleGroup.OnButtonCheckedListener { group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean ->
                if (checkedId == R.id.horizontal) {
                    orientation = Direction.HORIZONTAL
                } else {
                    orientation = Direction.VERTICAL
                }
            })
            binding.button.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // An empty selection is reported with R.string.blank before any field is read.
                    if (selectedUris.isEmpty()) {
                        Toast.makeText(
                            this@ImageStitchActivity,
                            R.string.blank,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // toIntOrNull turns blank or non-integer text into null, e.g. "12" gives 12
                    // while "" or "1.5" gives null. Any null among the five fields stops the
                    // stitch with R.string.failed.
                    val spacing = binding.spacing2.text.toString().toIntOrNull()
                    val border2 = binding.border2.text.toString().toIntOrNull()
                    val border3 = binding.border3.text.toString().toIntOrNull()
                    val border4 = binding.border4.text.toString().toIntOrNull()
                    val border5 = binding.border5.text.toString().toIntOrNull()
                    if (spacing == null || border2 == null || border3 == null || border4 == null || border5 == null) {
                        Toast.makeText(
                            this@ImageStitchActivity,
                            R.string.failed,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // The button stays disabled until the job ends with either outcome, so a
                    // second click cannot start another stitch meanwhile.
                    binding.button.isEnabled = false
                    // Launched in the activity's scope, which is cancelled when the activity is
                    // destroyed.
                    scope.launch(Dispatchers.Main) {
                        val result = withContext(Dispatchers.IO) {
                            // Each field holds an integer, checked before launching.
                            StitchUtil.stitch(
                                executor, this@ImageStitchActivity,
                                selectedUris,
                                orientation,
                                spacing,
                                border2,
                                border3,
                                border4,
                                border5,
                                backgroundColor
                            )
                        }
                        // A null result is reported with R.string.failed, and the previously shown
                        // image stays.
                        if (result == null) {
                            Toast.makeText(
                                this@ImageStitchActivity,
                                R.string.failed,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            binding.imageView.setImageBitmap(result)
                        }
                        binding.button.isEnabled = true
                    }
                }
            })
            binding.selectColor1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MaterialColorPickerDialog.Builder(this@ImageStitchActivity)
                        .showColorEdit(true, false)
                        .setListener { dialog: DialogInterface, selectedColor: ColorEnvelope ->
                            binding.preview.strokeColor = selectedColor.color
                            // The colour applies to the next stitch only; an image already shown
                            // is not redrawn.
                            backgroundColor = selectedColor.color
                            dialog.dismiss()
                        }
                        .show()
                }
            })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Id 0 is the id onOptionsItemSelected checks for.
        menu.add(Menu.NONE, 0, Menu.NONE, "清空")
            .setIcon(R.drawable.outlined_delete_outline_24dp)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == 0) {
            // Removes every picked image and disables the stitch button until more are picked. The
            // stitched image already shown is not cleared.
            selectedUris.clear()
            binding.button.isEnabled = false
            TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
            adapter.notifyDataSetChanged()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope abandons a stitch still awaiting its result. shutdown lets a task
        // already submitted finish but refuses new ones.
        scope.cancel()
        executor.shutdown()
    }

    inner class StitchSaveListener : ImageSaver.ImageSaveListener {
        override fun onSaved(uri: Uri) {
            Snackbar
                .make(binding.root, "图片已保存到相册", Snackbar.LENGTH_LONG)
                .setAction("确定", EmptyListener())
                .show()
        }

        override fun onSaveCancelled() {
        }
    }
}
