/*
 * Handles button clicks for many tool screens with one listener class, switching on the integer
 * fixed at construction. Each branch casts the stored activity to the screen type it serves, reads
 * that screen's fields and binding, and performs its action. Those actions include going back,
 * copying a result field to the clipboard, saving a bitmap through ImageSaver, queuing work on an
 * executor, slicing an image into a grid, RC4 transcoding, and spinning a weighted roulette. Any
 * kind outside 0 to 28 is handled as a StickerDetailActivity going back. Apart from the two
 * constructor values, no state is kept between clicks.
 */
package com.telrelin.toolbox.activity

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast

import app.animation.AnimationUpdateListener
import app.dispatch.ReaderHolder
import app.comic.DispatchRunnable
import app.support.FileExecutors
import app.support.ImageSaver
import app.support.DialogHelper2
import com.telrelin.toolbox.utils.RC4Utils
import app.support.TaskRunnable
import app.worker.WorkerRunnable
import tasks.UiTask

import com.google.android.material.snackbar.Snackbar
import com.velmetra.libs.media2.ClipboardUtils
import com.velmetra.libs.media2.SvgUtils
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.view.RouletteAnimationEndListener

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Random

class ActivityClickHandler(
    val activity: BaseActivity<*>,
    val kind: Int
) : View.OnClickListener {
    /**
     * Every branch casts before doing anything, so a kind paired with a different activity class
     * throws ClassCastException on the first tap; the clicked view itself is never read.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = activity as FileCleanActivity
                // The sweep (kind 6) runs once, on the I/O executor; it posts its progress and end itself.
                val task = ReaderHolder(26, activity)
                FileExecutors.ioExecutor.execute(WorkerRunnable(6, task))
            }

            1 -> {
                val activity = activity as FontSizeActivity
                // This acts like the system back key: registered back callbacks run first, and
                // otherwise the activity finishes.
                activity.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                val activity = activity as FuelConsumptionActivity

                // Copies whatever the result field shows, even when it is empty, then confirms
                // with a short toast.
                ClipboardUtils.copyToClipboard(
                    activity.context, activity.binding.text.text.toString()
                )
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()
            }

            3 -> (activity as GameActivity).onBackPressedDispatcher.onBackPressed()
            4 -> {
                val activity = activity as GradientColorActivity
                ClipboardUtils.copyToClipboard(activity.context, activity.binding.hex.text.toString())
                Toast.makeText(activity.context, "终止颜色已复制", Toast.LENGTH_SHORT).show()
            }

            5 -> {
                val activity = activity as HideImageActivity
                // Both images must be picked; if either is missing, only a toast appears and no
                // dialog or task starts.
                if (activity.imageUri != null && activity.secondImageUri != null) {
                    // The progress dialog opens before the work is queued; the task runs on the
                    // shared I/O executor and reports to HideImageSaveHandler, which holds the
                    // activity.
                    DialogHelper2.show(activity.context)
                    val context = activity.context
                    // These !! reads rely on the null check made just above on the same click.
                    val imageUri = activity.imageUri!!
                    val secondImageUri = activity.secondImageUri!!
                    val callback = HideImageSaveHandler(activity)
                    val applicationContext = context.applicationContext
                    FileExecutors.ioExecutor.execute(
                        TaskRunnable(applicationContext, imageUri, secondImageUri, callback, 0)
                    )
                } else {
                    Toast.makeText(activity.context, "请选择图片", Toast.LENGTH_SHORT).show()

                }
            }

            6 -> {
                val activity = activity as IconMakeActivity
                DialogHelper2.show(activity.context)
                // The SVG is rendered on the click thread at a square size taken from seekbar1 and
                // truncated to Int for both sides, so a value of 256.7 yields a 256x256 PNG before
                // the save starts.
                ImageSaver.saveBitmap(
                    activity.context,
                    SvgUtils.renderSvgToBitmap(
                        activity.svg,
                        activity.binding.seekbar1.value.toInt(),
                        activity.binding.seekbar1.value.toInt()
                    ),
                    Bitmap.CompressFormat.PNG,
                    activity.SaveCallback()
                )
            }

            7 -> (activity as ImageColorActivity).onBackPressedDispatcher.onBackPressed()
            8 -> (activity as ImageCompressActivity).onBackPressedDispatcher.onBackPressed()
            9 -> (activity as ImageExifActivity).onBackPressedDispatcher.onBackPressed()
            10 -> {
                val activity = activity as ImageSketchActivity
                // With no sketch bitmap yet, the tap does nothing: no toast and no dialog.
                activity.bitmap?.let {
                    ImageSaver.saveBitmap(
                        activity.context, it, Bitmap.CompressFormat.JPEG, activity.SketchSaveListener()
                    )
                }

            }

            11 -> {
                val activity = activity as ImageStitchActivity
                // An empty selection is ignored silently; otherwise the stitch job, given the
                // chosen uris and orientation, runs on the activity's own executor rather than the
                // shared I/O one.
                if (activity.selectedUris.isNotEmpty()) {
                    activity.executor.execute(
                        UiTask(
                            activity,
                            activity.selectedUris,
                            activity.orientation,
                            5
                        )
                    )

                }


            }

            12 -> {
                val activity = activity as ImageUrlActivity
                // Opens the content picker filtered to any image MIME type; the picked image
                // arrives in the launcher's registered callback.
                activity.imagePickerLauncher.launch("image/*")
            }
            13 -> {
                val activity = activity as ImageVillainActivity
                // Unlike the sketch branch, the dialog opens first and the bitmap is passed on
                // without a null check.
                DialogHelper2.show(activity.context)
                ImageSaver.saveBitmap(
                    activity.context,
                    activity.bitmap,
                    Bitmap.CompressFormat.PNG,
                    activity.VillainSaveListener()
                )
            }

            14 -> {
                val activity = activity as JiugonggeActivity
                val sourceBitmap = activity.sourceBitmap
                if (sourceBitmap == null) {
                    Toast.makeText(activity, "请先选择一张图片", Toast.LENGTH_SHORT).show()
                    return
                }
                val rows = activity.gridRows
                val cols = activity.gridColumns
                // Uses integer division: a 1000x700 image in a 3x3 grid gives 333x233 pieces,
                // while the last column is 1000-666=334 wide and the last row 700-466=234 tall, so
                // no pixels are dropped.
                val pieceWidth = sourceBitmap.width / cols
                val pieceHeight = sourceBitmap.height / rows
                val bitmapWidth = sourceBitmap.width
                val bitmapHeight = sourceBitmap.height
                // More rows or columns than pixels makes a piece size 0, which createBitmap would
                // reject, so this is checked before any piece is saved.
                if (pieceWidth <= 0 || pieceHeight <= 0) {
                    Toast.makeText(activity, "网格切分过细或图片太小", Toast.LENGTH_SHORT).show()
                    return
                }
                var successCount = 0
                // Slicing and saving run synchronously on the click thread, row by row.
                for (row in 0 until rows) {
                    for (col in 0 until cols) {
                        val xOffset = col * pieceWidth
                        val yOffset = row * pieceHeight
                        try {
                            // The last row and column take whatever is left of the image
                            val pieceBitmap = Bitmap.createBitmap(
                                sourceBitmap,
                                xOffset,
                                yOffset,
                                if (col == cols - 1) bitmapWidth - xOffset else pieceWidth,
                                if (row == rows - 1) bitmapHeight - yOffset else pieceHeight
                            )
                            activity.saveBitmap(pieceBitmap, "grid_${row}_$col")
                            successCount++
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            Toast.makeText(activity, "切图过程中发生错误", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                }
                // When this line is reached, successCount equals rows times cols, because any
                // failure has already returned.
                Snackbar.make(activity.binding.root, "成功切分并保存 $successCount 张图片到相册", Snackbar.LENGTH_LONG)
                    .setAction("确定", ActivityClickListener(3)).show()


            }

            15 -> (activity as LedActivity).onBackPressedDispatcher.onBackPressed()
            16 -> {
                val activity = activity as MorseCodeActivity

                ClipboardUtils.copyToClipboard(
                    activity.context,
                    activity.binding.text.text.toString()
                )
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()


            }

            17 -> (activity as MotionCueActivity).onBackPressedDispatcher.onBackPressed()
            18 -> {
                val activity = activity as PinyinActivity
                ClipboardUtils.copyToClipboard(
                    activity.context, activity.binding.text.text.toString()
                )
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()
            }

            19 -> {
                val activity = activity as QqBindActivity
                val context = activity.context
                val text = activity.binding.text.text.toString()
                // Sends the result text as plain text through the system chooser, which is shown
                // even when a default app exists.
                val intent = Intent(Intent.ACTION_SEND)
                intent.setType("text/plain")
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享标题")
                context.startActivity(Intent.createChooser(intent, "分享到"))
            }

            20 -> {
                val activity = activity as QrCodeActivity
                ImageSaver.saveBitmap(
                    activity.context,
                    activity.qrBitmap,
                    Bitmap.CompressFormat.JPEG,
                    activity.ImageSaveCallback()
                )

            }

            21 -> {
                val activity = activity as Rc4Activity
                // Both the text field and the key field must be non-empty; otherwise the tap does
                // nothing.
                if (!TextUtils.isEmpty(activity.binding.textInputEditText.text)
                    && !TextUtils.isEmpty(
                        activity.binding.textInputEditText1.text
                    )
                ) {
                    // The delayed transition animates the result card as it becomes visible.
                    TransitionManager.beginDelayedTransition(activity.binding.root, AutoTransition())
                    activity.binding.resultCard.visibility = View.VISIBLE
                    val hintContent = activity.binding.textInputEditText.text.toString()
                    val hintKey = activity.binding.textInputEditText1.text.toString()
                    val index = activity.modeIndex
                    var charset: Charset
                    // Unknown or unsupported charset choices fall back to UTF-8
                    try {
                        charset = if (index < 0 || index >= 7) {
                            StandardCharsets.UTF_8
                        } else {
                            Charset.forName(Rc4Activity.charsetNames[index])
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        charset = StandardCharsets.UTF_8
                    }
                    // encodingIndex 0 reads the input as text in the chosen charset and writes
                    // hex; 1 reads hex and writes text; any other value leaves the result
                    // unchanged. A null result is shown as an empty string.
                    when (activity.encodingIndex) {
                        0 -> {
                            activity.binding.text.text =
                                RC4Utils.transcode(
                                    hintContent,
                                    hintKey,
                                    RC4Utils.Format.STRING,
                                    RC4Utils.Format.HEX,
                                    charset
                                )
                                    ?: ""
                        }

                        1 -> {
                            activity.binding.text.text =
                                RC4Utils.transcode(
                                    hintContent,
                                    hintKey,
                                    RC4Utils.Format.HEX,
                                    RC4Utils.Format.STRING,
                                    charset
                                ) ?: ""
                        }
                    }
                }


            }

            22 -> (activity as RecipeActivity).onBackPressedDispatcher.onBackPressed()
            23 -> (activity as RecipeDetailActivity).onBackPressedDispatcher.onBackPressed()
            24 -> {
                val activity = activity as RouletteActivity
                // With no weight or no items there is nothing to draw, and nextInt below would
                // throw on a bound of zero.
                if (activity.totalWeight <= 0 || activity.items!!.isEmpty()) {
                    Toast.makeText(activity, "没有选项可供抽奖", Toast.LENGTH_SHORT).show()
                    return
                }
                // Both start controls are disabled and the status text is set before the spin, so
                // a second tap cannot start another one.
                activity.binding.btnStart.isEnabled = false
                activity.binding.cardGo.isEnabled = false
                activity.binding.tvResult.text = "转动中..."
                // Weighted pick: the first item whose running weight sum exceeds the target wins
                val winningTarget: Int = activity.random.nextInt(activity.totalWeight)
                var currentSum = 0
                var calculatedWinningIndex = 0
                for (i in activity.items!!.indices) {
                    currentSum += activity.items!![i].weight
                    if (winningTarget < currentSum) {
                        calculatedWinningIndex = i
                        break
                    }
                }
                val rouletteView = activity.binding.rouletteView
                // The view keeps its own item list, weight total and spinning flag; no animation
                // starts if a spin is running or the chosen index is outside the view's list.
                if (rouletteView.spinning || rouletteView.items!!.isEmpty() || calculatedWinningIndex < 0 || calculatedWinningIndex >= rouletteView.items!!.size) return
                rouletteView.spinning = true
                val item = rouletteView.items!![calculatedWinningIndex]
                // Reducing the angle makes the animation start from within one turn instead of a
                // total that grows with earlier spins.
                rouletteView.wheelAngle %= 360f
                var startAngleAcc = 0f
                // The winning sector starts after the sweeps of all earlier items: with [2, 3, 5]
                // over 10, index 1 starts at 72 degrees and spans 108.
                for (i in 0 until calculatedWinningIndex) {
                    startAngleAcc += (rouletteView.items!![i].weight.toFloat() / rouletteView.totalWeight) * 360f
                }
                val currentAngle = rouletteView.wheelAngle
                val winningSectorAngle =
                    (rouletteView.items!![calculatedWinningIndex].weight.toFloat() / rouletteView.totalWeight) * 360f
                // The offset is between 0.1 and 0.9 of the sector sweep, so the wheel never stops
                // within 10 percent of either edge; for that sector, an offset of 0.5 gives a
                // target of 72 + 54 = 126.
                val randomOffset = Random().nextFloat() * 0.8f + 0.1f
                val targetAngle = startAngleAcc + winningSectorAngle * randomOffset
                // Stop inside the winning sector after six extra full turns
                val finalAngle = 270f - targetAngle + 360f * 6
                // With a target of 126, the end angle is 270 - 126 + 2160 = 2304 degrees, reached
                // from the reduced current angle.
                val animator = ValueAnimator.ofFloat(
                    currentAngle, finalAngle
                ).apply {
                    // The spin lasts four seconds with a decelerate factor of 2, so the wheel
                    // slows sharply near the end; each frame updates rouletteView, and the end
                    // listener receives the winning item.
                    duration = 4000
                    interpolator = DecelerateInterpolator(2f)
                    addUpdateListener(AnimationUpdateListener(2, rouletteView))
                    addListener(RouletteAnimationEndListener(rouletteView, item))
                }
                animator.start()

            }

            25 -> {
                (activity as RoundPictureActivity).onBackPressedDispatcher.onBackPressed()
            }
            26 -> {
                val activity = activity as RulerActivity
                // Resets the stored ruler scale in the private config preferences to 1.0, written
                // asynchronously, then sets the ruler view and seekbar to match so all three
                // agree.
                activity.getSharedPreferences("config", Context.MODE_PRIVATE)
                    .edit()
                    .putFloat("刻度尺", 1.0f)
                    .apply()
                activity.binding.rulerView.setPixelsPerUnit(1.0f)
                activity.binding.seekbar.setValue(1.0f)

            }

            27 -> {
                (activity as SgameZlActivity).onBackPressedDispatcher.onBackPressed()
            }
            28 -> {
                (activity as SjmnActivity).onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                (activity as StickerDetailActivity).onBackPressedDispatcher.onBackPressed()
            }
        }

    }
}
