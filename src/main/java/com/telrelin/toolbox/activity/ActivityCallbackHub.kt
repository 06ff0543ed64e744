/*
 * Routes shared callbacks to several activity screens; the constructor's kind selects the branch,
 * and target is cast to that branch's activity class. The activity-result callback handles a
 * picked second image for kind 0 and a returned image for every other kind, which it decodes and
 * passes on for palette extraction off the main thread. The tab strategy ignores kind and names
 * tabs from the target's titles. The window-insets listener pads views or shifts margins by the
 * bottom of inset mask 519, plus a per-screen dp margin, and returns the insets unchanged.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import com.google.android.material.tabs.TabLayout
import androidx.palette.graphics.Palette
import app.palette.PaletteExtractTask
import app.support.DialogHelper2

/**
 * Shared callback implementation; [kind] selects which screen's behaviour runs
 * and [target] is the object the callback acts on.
 */
class ActivityCallbackHub(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : androidx.activity.result.ActivityResultCallback<Any?>, OnApplyWindowInsetsListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Each branch casts value and target without checking, so a hub built with a kind that does
     * not match its target or result type fails with a ClassCastException at the first callback.
     */
    override fun onActivityResult(value: Any?) {
        when (kind) {
            // A null Uri leaves the activity untouched.
            0 -> {
                val uri = value as Uri?
                val activity = target as HideImageActivity
                if (uri != null) {
                    activity.secondImageUri = uri
                    activity.binding.image2.setImageURI(uri)
                    // The fab appears only once both images are set; since secondImageUri was just
                    // assigned, this in effect waits for imageUri to have been picked earlier.
                    if (activity.imageUri != null && activity.secondImageUri != null) {
                        activity.binding.fab.show(null)
                    }
                }
            }
            else -> {
                val result = value as ActivityResult
                val activity = target as ImageColorActivity
                val imageUri = result.data?.data
                // A cancelled pick or a result without a data Uri skips the preview and the
                // palette work.
                if (result.resultCode == Activity.RESULT_OK && imageUri != null) {
                    try {
                        // The preview is set from the Uri before decoding, so it can show even if
                        // decoding then yields no bitmap.
                        activity.binding.ivPreview.setImageURI(imageUri)
                        val inputStream = activity.contentResolver.openInputStream(imageUri)
                        // use closes the stream after decoding, whether or not decoding succeeds.
                        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                        // A null bitmap means the content could not be decoded; no palette task
                        // starts and no toast is shown.
                        if (bitmap != null) {
                            val builder = Palette.Builder(bitmap)
                            // The task gets the Palette builder, a kind-11 dispatcher bound to the
                            // activity to receive the result, and the bitmap as its execute
                            // argument; it runs on the shared thread pool rather than the serial
                            // default executor.
                            PaletteExtractTask(builder, ViewCallbackDispatcher(11, activity))
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap)
                        }
                    } catch (e: Exception) {
                        // Any failure from setImageURI, opening the stream or decoding ends here,
                        // so no palette task is started.
                        e.printStackTrace()
                        Toast.makeText(activity, "图片解析失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Reads titles by tab position, so the titles list must cover every position the mediator
     * configures, or the lookup throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val syWallActivity = target as SyWallActivity
        val title = syWallActivity.titles[position]
        // The tab text comes from DialogHelper2.CommonUtils.substringBetween, with "|" as the
        // closing marker.
        tab.setText(DialogHelper2.CommonUtils.substringBetween(title, "", "|"))
    }

    /**
     * For kinds with no branch, the view is left as is and the insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            2 -> {
                val activity = target as ImageUrlActivity
                val systemBars = windowInsets.getInsets(519)
                // applyDimension returns a float and toInt truncates it: at density 2.0, 8 dp
                // gives 16 px, so a bottom inset of 48 px makes a bottom padding of 64 px.
                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.context.resources.displayMetrics).toInt()
                view.setPadding(px, px, px, systemBars.bottom + px)
                return windowInsets
            }
            3 -> {
                val activity = target as LevelActivity
                // At 0 dp the three sides get 0 and the bottom equals the inset exactly.
                view.setPadding(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.context.resources.displayMetrics).toInt() + windowInsets.getInsets(519).bottom
                )
                return windowInsets
            }
            4 -> {
                val activity = target as ProfileDetailActivity
                // At density 3.0, 12 dp is 36 px on each side, and the bottom adds the inset from
                // mask 519.
                view.setPadding(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt() + windowInsets.getInsets(519).bottom
                )
                return windowInsets
            }
            5 -> {
                val activity = target as RecipeSearchActivity
                view.setPadding(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt() + windowInsets.getInsets(519).bottom
                )
                return windowInsets
            }
            6 -> {
                val activity = target as RubbishActivity
                view.setPadding(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.context.resources.displayMetrics).toInt() + windowInsets.getInsets(519).bottom
                )
                return windowInsets
            }
            7 -> {
                val activity = target as SgameWallDetailActivity
                val systemBars = windowInsets.getInsets(519)
                // The outer view gets 12 dp plus the inset at the bottom, and loadLayout gets just
                // the inset, so both stay clear of the same bottom area.
                view.setPadding(
                    DialogHelper2.CommonUtils.dpToPx(activity.context, 12.0f),
                    DialogHelper2.CommonUtils.dpToPx(activity.context, 12.0f),
                    DialogHelper2.CommonUtils.dpToPx(activity.context, 12.0f),
                    DialogHelper2.CommonUtils.dpToPx(activity.context, 12.0f) + systemBars.bottom
                )
                activity.binding.loadLayout.setPadding(
                    DialogHelper2.CommonUtils.dpToPx(activity.context, 0.0f),
                    DialogHelper2.CommonUtils.dpToPx(activity.context, 0.0f),
                    DialogHelper2.CommonUtils.dpToPx(activity.context, 0.0f),
                    DialogHelper2.CommonUtils.dpToPx(activity.context, 0.0f) + systemBars.bottom
                )
                return windowInsets
            }
            8 -> {
                val activity = target as StopWatchActivity
                // The margin is written in place on the existing params object, so buttonGroup
                // must already sit in a ConstraintLayout or the cast fails.
                val layoutParams = activity.binding.buttonGroup.layoutParams
                layoutParams as ConstraintLayout.LayoutParams
                // At density 2.0 and a 40 px inset, the bottom margin becomes 40 + 32 = 72 px.
                layoutParams.bottomMargin = windowInsets.getInsets(519).bottom + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, activity.context.resources.displayMetrics).toInt()
                return windowInsets
            }
            10 -> {
                val activity = target as TjQsyActivity
                val systemBars = windowInsets.getInsets(519)
                // Same sizing as kind 2: 8 dp on each side, with the inset added to the bottom.
                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.context.resources.displayMetrics).toInt()
                view.setPadding(px, px, px, systemBars.bottom + px)
                return windowInsets
            }
            11 -> {
                val activity = target as ToolSearchActivity
                // Same 12 dp padding as kinds 4, 5 and 13, with the bottom inset added.
                view.setPadding(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt() + windowInsets.getInsets(519).bottom
                )
                return windowInsets
            }
            12 -> {
                val activity = target as ToolUpdateActivity
                val systemBars = windowInsets.getInsets(519)
                // As in kinds 2 and 10, but with 12 dp.
                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt()
                view.setPadding(px, px, px, systemBars.bottom + px)
                return windowInsets
            }
            13 -> {
                // Same 12 dp padding pattern as kind 11.
                val activity = target as WallSearchActivity
                view.setPadding(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.context.resources.displayMetrics).toInt() + windowInsets.getInsets(519).bottom
                )
                return windowInsets
            }
        }
        // Reached only for kinds without a branch.
        return windowInsets
    }
}
