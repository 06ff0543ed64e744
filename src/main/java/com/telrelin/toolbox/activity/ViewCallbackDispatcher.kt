/*
 * Routes several kinds of view and result callbacks to different screens from one object. Each
 * override switches on kind, casts target to the screen that kind belongs to, and writes that
 * screen's fields or views directly. A kind not listed in a when falls into its else branch, so a
 * kind paired with the wrong target throws ClassCastException at the cast. onLoadMore ignores kind
 * and always treats target as BingWallActivity. The class keeps no state of its own; results land
 * in target fields such as encodingMethod, imageList, exifEditor, selectedUri and currentPage,
 * which later code on those screens reads.
 */
package com.telrelin.toolbox.activity

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.AutoTransition
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.velmetra.libs.media2.ImageUtils
import com.velmetra.libs.media2.UriUtils
import com.telrelin.toolbox.R
import exif.ExifEditor
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import app.support.DialogHelper2
import app.support.DialogHelper2.CommonUtils.dpToPx

// One listener object shared by several screens; kind selects which screen's callback runs.
class ViewCallbackDispatcher(val kind: Int, val target: Any) : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener,
    androidx.activity.result.ActivityResultCallback<Any?>, androidx.core.view.OnApplyWindowInsetsListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
    ChipGroup.OnCheckedStateChangeListener {
    /**
     * Stores the checked chip's position among all of the group's children, so non-chip children
     * count too; with the third child checked the index is 2. When no chip is checked,
     * checkedChipId is View.NO_ID, findViewById returns null and indexOfChild gives -1. The list
     * of checked ids is not used; kind 17 writes to MorseCodeActivity and every other kind to
     * Rc4Activity.
     */
    override fun onCheckedChanged(group: ChipGroup, list: MutableList<Int>) {
        when (kind) {
            17 -> (target as MorseCodeActivity).encodingMethod =
                group.indexOfChild(group.findViewById(group.checkedChipId))

            else -> (target as Rc4Activity).encodingIndex =
                group.indexOfChild(group.findViewById(group.checkedChipId))
        }
    }

    /**
     * Kind 1 sends a picked image to cropping, 12 replaces the compress list, 13 loads a picked
     * photo for EXIF editing, and any other kind shows a rounded or circular preview; each cast of
     * the result must match what that screen's launcher delivers.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            1 -> {
                val u = o as Uri?
                val activity = target as CallActivity
                // A null Uri leaves the screen unchanged.
                if (u != null) {
                    val context = activity.context
                    // The Uri is turned into a path with UriUtils.getPath, and that path, not the
                    // Uri, is handed to cropImage.
                    DialogHelper2.CommonUtils.cropImage(
                        context,
                        UriUtils.getPath(context, u)
                    )
                }
            }

            12 -> {
                // Here the result must be a non-null list; an empty list keeps the old images,
                // adapter contents and button state.
                val list = o as List<*>
                val activity = target as ImageCompressActivity
                if (!list.isEmpty()) {
                    // clear followed by addAll replaces the contents rather than appending, so
                    // picking 3 images after 5 leaves 3.
                    activity.imageList.clear()
                    activity.imageList.addAll(list)
                    // beginDelayedTransition records the current layout, so it must run before
                    // notifyDataSetChanged and the button change for those to animate.
                    androidx.transition.TransitionManager.beginDelayedTransition(activity.binding.root, AutoTransition())
                    activity.adapter.notifyDataSetChanged()
                    // The compress button is enabled only once a non-empty list has arrived.
                    activity.binding.button.isEnabled = true
                }
            }

            13 -> {
                val u = o as Uri?
                val activity = target as ImageExifActivity
                if (u != null) {
                    try {
                        // 创建临时文件供 ExifEditor 使用
                        activity.sourceFile = File(activity.externalCacheDir, "temp_edit_photo.jpg")
                        // sourceFile always has the same name, so each pick overwrites the
                        // previous copy. If openInputStream returns null, the !! in the loop
                        // throws inside the try and the catch leaves exifEditor null.
                        val inputStream = activity.contentResolver.openInputStream(u)
                        inputStream.use {
                            // Both use blocks close their streams before ExifEditor opens the
                            // file, so it reads a fully written copy.
                            FileOutputStream(activity.sourceFile).use { outputStream ->
                                val buffer = ByteArray(4096)
                                // Copies in chunks of up to 4096 bytes until read returns -1; a
                                // 10000-byte photo takes reads of 4096, 4096 and 1808 bytes, then
                                // -1.
                                var length: Int
                                while ((inputStream!!.read(buffer).also { length = it }) != -1) {
                                    outputStream.write(buffer, 0, length)
                                }
                            }
                        }

                        // 初始化 ExifEditor
                        activity.exifEditor = ExifEditor(activity.sourceFile!!)
                        // Reached only when both the copy and ExifEditor succeeded; the catch
                        // repeats this call with a null editor.
                        activity.showExifInfo()
                    } catch (e: Exception) {
                        // Any exception from the copy or ExifEditor is printed, not rethrown, and
                        // the editor from an earlier pick is then discarded, so the callback
                        // always completes.
                        e.printStackTrace()
                        activity.exifEditor = null
                        activity.showExifInfo()
                    }
                    // The preview comes from the picked Uri itself, not the copy, and is set even
                    // when the EXIF load failed.
                    activity.binding.iv1.setImageURI(u)
                }
            }

            else -> {
                val uri = o as Uri?
                val activity = target as RoundPictureActivity
                if (uri != null) {
                    // Stored before the preview because both bitmap calls read selectedUri with
                    // !!.
                    activity.selectedUri = uri
                    val transition = AutoTransition()
                    // 0 is TransitionSet.ORDERING_TOGETHER, so the button, visibility and bitmap
                    // changes animate at once instead of in AutoTransition's default
                    // one-after-another order.
                    transition.setOrdering(0)
                    androidx.transition.TransitionManager.beginDelayedTransition(activity.binding.root, transition)
                    activity.binding.button.isEnabled = true
                    activity.binding.image.visibility = View.VISIBLE
                    // With button2 checked, the rounded version uses seekbar1's current value; any
                    // other checked button gives a circle. The choice is made only when a Uri
                    // arrives here.
                    if (activity.binding.group.checkedButtonId == R.id.button2) {
                        activity.binding.image.setImageBitmap(
                            ImageUtils.toRoundedBitmap(
                                activity.context,
                                activity.selectedUri!!,
                                activity.binding.seekbar1.value
                            )
                        )
                    } else {
                        activity.binding.image.setImageBitmap(
                            ImageUtils.toCircleBitmap(
                                activity.context,
                                activity.selectedUri!!
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Kinds 9, 19 and 22 pass each entry to substringBetween with an empty start and "|" as the
     * end, and the result becomes the tab text; any other kind uses StickerActivity's titles as
     * they are. position indexes the list directly, so the list needs an entry for every tab the
     * mediator creates, or an index exception follows.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            9 -> {
                val activity = target as GameActivity
                tab.setText(
                    DialogHelper2.CommonUtils.substringBetween(
                        activity.entries[position],
                        "",
                        "|"
                    )
                )
            }

            19 -> {
                val activity = target as OilPriceActivity
                tab.setText(
                    DialogHelper2.CommonUtils.substringBetween(
                        activity.tabTitles[position],
                        "",
                        "|"
                    )
                )
            }

            22 -> {
                val activity = target as RecipeActivity
                tab.setText(
                    DialogHelper2.CommonUtils.substringBetween(
                        activity.tabTitles[position],
                        "",
                        "|"
                    )
                )
            }

            else -> {
                val activity = target as StickerActivity
                tab.setText(activity.titles[position])
            }
        }
    }

    /**
     * Each kind pads its own views, and most add the bottom of insets.getInsets(519) to a fixed bottom dp value.
     * The same insets object is always returned. For example, 8dp at density 2.75 gives 22px, and
     * with a bottom inset of 66px the bottom padding is 88px.
     */
    override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // Two helpers turn dp into pixels: dpToPx, and TypedValue.applyDimension followed by
        // toInt, which drops the fraction, so 12dp at density 2.625 gives 31.5 and then 31px.
        when (kind) {
            2 -> {
                val systemBars =
                    insets.getInsets(519)
                val activity = target as Day60Activity
                v.setPadding(
                    dpToPx(activity.context, 8f), dpToPx(
                        activity.context, 8f
                    ), dpToPx(
                        activity.context, 8f
                    ), dpToPx(activity.context, 8f) + systemBars.bottom
                )
                // The load layout gets no side or top padding, only the bottom inset.
                activity.binding.loadLayout.setPadding(
                    dpToPx(activity.context, 0f), dpToPx(
                        activity.context, 0f
                    ), dpToPx(activity.context, 0f), dpToPx(activity.context, 0f) + systemBars.bottom
                )
                // Returning the same object passes the insets on unchanged.
                return insets
            }

            3 -> {
                val systemBars =
                    insets.getInsets(519)
                val activity = target as DayEnglishDetailActivity
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt()
                // For example, 8dp at density 3.0 gives 24px on each side, and the bottom adds the inset
                // to that.
                v.setPadding(padding, padding, padding, padding + systemBars.bottom)
                return insets
            }

            // applyDimension runs four times with the same arguments, so all four values agree; at
            // density 2.625 each is 21px, and with a 63px bottom inset the bottom is 84px.
            4 -> {
                val activity = target as DayReadActivity
                v.setPadding(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt() + insets.getInsets(519).bottom
                )
                return insets
            }

            5 -> {
                val activity = target as DspQsyActivity
                val systemBars =
                    insets.getInsets(519)
                // The one converted value is reused for all four sides, as in kinds 3, 8 and 28.
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt()
                v.setPadding(padding, padding, padding, padding + systemBars.bottom)
                return insets
            }

            6 -> {
                val systemBars =
                    insets.getInsets(519)
                val activity = target as EarthquakeActivity
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt()
                v.setPadding(padding, padding, padding, padding + systemBars.bottom)
                // Raw zeros need no conversion; only the inset reaches loadLayout's bottom.
                activity.binding.loadLayout.setPadding(0, 0, 0, systemBars.bottom)
                return insets
            }

            7 -> {
                val activity = target as FileCleanActivity
                // The dp value here is 0, so only the inset reaches the bottom and the other sides are 0.
                v.setPadding(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics
                    ).toInt() + insets.getInsets(519).bottom
                )
                return insets
            }

            8 -> {
                val systemBars =
                    insets.getInsets(519)
                val activity = target as Game2048Activity
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt()
                v.setPadding(padding, padding, padding, padding + systemBars.bottom)
                return insets
            }

            10 -> {
                val systemBars =
                    insets.getInsets(519)
                val activity = target as HideImageActivity
                v.setPadding(
                    dpToPx(activity.context, 8f), dpToPx(
                        activity.context, 8f
                    ), dpToPx(
                        activity.context, 8f
                    ), dpToPx(activity.context, 8f) + systemBars.bottom
                )
                // The fab's bottom margin is changed on its existing params object. For example,
                // 16dp at density 3.0 gives 48px plus the bottom inset.
                val params = activity.binding.fab.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = dpToPx(activity.context, 16f) + systemBars.bottom
                return insets
            }

            // Kinds 14 and 15 follow kind 2 with 12dp instead of 8dp, and again give loadLayout
            // only the bottom inset.
            14 -> {
                val systemBars =
                    insets.getInsets(519)
                val activity = target as JianShenActivity
                v.setPadding(
                    dpToPx(activity.context, 12f), dpToPx(
                        activity.context, 12f
                    ), dpToPx(
                        activity.context, 12f
                    ), dpToPx(activity.context, 12f) + systemBars.bottom
                )
                activity.binding.loadLayout.setPadding(
                    dpToPx(activity.context, 0f), dpToPx(
                        activity.context, 0f
                    ), dpToPx(activity.context, 0f), dpToPx(activity.context, 0f) + systemBars.bottom
                )
                return insets
            }

            15 -> {
                val systemBars =
                    insets.getInsets(519)
                val activity = target as JianShenListActivity
                v.setPadding(
                    dpToPx(activity.context, 12f), dpToPx(
                        activity.context, 12f
                    ), dpToPx(
                        activity.context, 12f
                    ), dpToPx(activity.context, 12f) + systemBars.bottom
                )
                activity.binding.loadLayout.setPadding(
                    dpToPx(activity.context, 0f), dpToPx(
                        activity.context, 0f
                    ), dpToPx(activity.context, 0f), dpToPx(activity.context, 0f) + systemBars.bottom
                )
                return insets
            }

            16 -> {
                val systemBars =
                    insets.getInsets(519)
                val activity = target as MdColorActivity
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt()
                v.setPadding(padding, padding, padding, padding + systemBars.bottom)
                // The list keeps zero side padding but repeats the 12dp on top and 12dp plus the
                // inset at the bottom; at density 3.0 with a 48px inset that is 36px on top and
                // 84px at the bottom.
                activity.binding.rvColorFamilies.setPadding(
                    0,
                    padding,
                    0,
                    padding + systemBars.bottom
                )
                return insets
            }

            18 -> {
                val activity = target as NumberActivity
                // Kinds 18 and 20 repeat kind 4's four identical applyDimension calls.
                v.setPadding(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt() + insets.getInsets(519).bottom
                )
                return insets
            }

            20 -> {
                val activity = target as QrCodeActivity
                v.setPadding(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                    ).toInt() + insets.getInsets(519).bottom
                )
                return insets
            }

            23 -> {
                val systemBars =
                    insets.getInsets(519)
                // This screen gets no fixed padding, only the bottom inset.
                v.setPadding(0, 0, 0, systemBars.bottom)
                val activity = target as RouletteActivity
                // The fab margin is the inset plus 16dp after truncation; at density 2.625 this
                // adds 42px.
                val fabParams =
                    activity.binding.fabAdd.layoutParams as ViewGroup.MarginLayoutParams
                fabParams.bottomMargin = systemBars.bottom + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, activity.context.resources.displayMetrics
                ).toInt()
                return insets
            }

            25 -> {
                val activity = target as ScoreboardActivity
                // Kind 25 leaves v's padding alone and only raises buttonGroup by changing
                // bottomMargin on its existing ConstraintLayout params.
                val buttonGroupParams =
                    activity.binding.buttonGroup.layoutParams as ConstraintLayout.LayoutParams
                buttonGroupParams.bottomMargin =
                    insets.getInsets(519).bottom + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16f, activity.context.resources.displayMetrics
                    ).toInt()
                return insets
            }

            26 -> {
                val systemBars =
                    insets.getInsets(519)
                val activity = target as SgameWallActivity
                // Unlike kind 6, no second view is adjusted; only v gets 12dp plus the inset.
                v.setPadding(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                    ).toInt() + systemBars.bottom
                )
                return insets
            }

            28 -> {
                val fragment = target as TjQsyFragment
                val systemBars =
                    insets.getInsets(519)
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this listener must run only while it is attached.
                val context = fragment.requireContext()
                val padding =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        context.resources.displayMetrics
                    ).toInt()
                v.setPadding(padding, padding, padding, padding + systemBars.bottom)
                return insets
            }

            else -> {
                // Every kind not listed above, including kinds meant for the other callbacks and
                // any unknown value, lands here and must come with a ToolHistoryActivity.
                val systemBars =
                    insets.getInsets(519)
                val activity = target as ToolHistoryActivity
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt()
                v.setPadding(padding, padding, padding, padding + systemBars.bottom)
                return insets
            }
        }
    }

    /**
     * Ignores kind. The prefix ++ stores the next page in currentPage before loadWallpapers runs,
     * so with currentPage 1 the call gets 2 and the field stays 2 whatever the load does.
     */
    override fun onLoadMore(listener: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val activity = target as BingWallActivity
        activity.loadWallpapers(++activity.currentPage, false)
    }
}
