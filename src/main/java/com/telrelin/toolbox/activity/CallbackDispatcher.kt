/*
 * Routes callbacks from several screens through one listener class: each instance holds a numeric
 * kind and a target, and every callback except onCommitContent switches on kind and casts target
 * to the type that branch expects. Chip selection, activity results, tab titles and window insets
 * each use their own set of kind values, and the else branch of each switch takes every unlisted
 * kind. A kind paired with a target of another type fails at the cast with ClassCastException. The
 * class keeps no state beyond the two constructor values, so callbacks act only by writing fields
 * or views on the target.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.velmetra.libs.media2.UriUtils
import com.telrelin.video.hgdj.HongguoSearchActivity
import com.telrelin.video.hmdj.HemaActivity
import com.telrelin.video.hmdj.HemaSearchActivity

/**
 * Listener shared by several screens: [kind] selects the screen and its callback body,
 * [target] is the screen (or the edit text for committed IME content).
 */
class CallbackDispatcher(val kind: Int, val target: Any) :
    androidx.core.view.OnApplyWindowInsetsListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
    ChipGroup.OnCheckedStateChangeListener,
    androidx.activity.result.ActivityResultCallback<Any?>, androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener {

    /**
     * Reacts to a single-selection chip change by turning the checked chip into its position among
     * the group's children. Kinds 2, 8 and 14 name their screens, and any other kind is treated as
     * TjQsyActivity.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        when (kind) {
            2 -> {
                val fragment = target as DspQsyFragment
                // When no chip is checked, checkedChipId is View.NO_ID, so findViewById finds no
                // view and indexOfChild gives -1. The range check below then leaves selectedIndex
                // unchanged. A child's position is used as the list index, so chip order must
                // match the order of videoParseApis.
                val index = group.indexOfChild(group.findViewById(group.checkedChipId))
                // The upper bound keeps selectedIndex inside videoParseApis. With 3 entries, an
                // index of 3 or more is ignored. The !! throws if the list has not been set.
                if (index >= 0 && index < fragment.videoParseApis!!.size) {
                    fragment.selectedIndex = index
                }
            }
            8 -> {
                val activity = target as ImageUrlActivity
                val index = group.indexOfChild(group.findViewById(group.checkedChipId))
                // Same guard as kind 2, applied to cdnHosts. For example, the fourth chip gives
                // index 3, which is only stored when cdnHosts has at least 4 entries.
                if (index >= 0 && index < activity.cdnHosts.size) {
                    activity.selectedIndex = index
                }
            }
            14 -> {
                val activity = target as Rc4Activity
                // Unlike the other branches, the child index is stored without a range check, so
                // modeIndex takes whatever indexOfChild returns, including -1.
                activity.modeIndex = group.indexOfChild(group.findViewById(group.checkedChipId))
            }
            else -> {
                val activity = target as TjQsyActivity
                val index = group.indexOfChild(group.findViewById(group.checkedChipId))
                // Guards against an out-of-range or -1 index before storing it. The !! throws if
                // imageParseApis is null.
                if (index >= 0 && index < activity.imageParseApis!!.size) {
                    activity.selectedIndex = index
                }
            }
        }
    }

    /**
     * Receives a picker result whose runtime type depends on kind. Kinds 6, 9 and the else branch
     * expect a single Uri that may be null. Kind 7 expects a List of Uri. A null or empty result
     * leaves the screen as it was.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            6 -> {
                val uri = result as Uri?
                val activity = target as ImageSketchActivity
                if (uri != null) {
                    // beginDelayedTransition has to run before the visibility changes so that they
                    // animate. ORDERING_TOGETHER runs the fade and bounds changes at the same
                    // time, not one after another.
                    TransitionManager.beginDelayedTransition(activity.binding.root, AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER))
                    activity.binding.layout.visibility = View.INVISIBLE
                    activity.binding.linear.visibility = View.VISIBLE
                    val context: Context = activity.context
                    // Glide decodes the picked image as a bitmap and runs it through
                    // ImageSketchTransformation before SketchImageTarget hands the result to the
                    // image view. Loading is asynchronous, so the image arrives after this method
                    // returns.
                    val request = com.bumptech.glide.Glide.with(context)
                        .asBitmap().load(uri).transform(ImageSketchTransformation(activity))
                    val image: ShapeableImageView = activity.binding.image
                    request.into(SketchImageTarget(activity, image))
                }
            }
            7 -> {
                // The cast to List is unchecked, so a result of another type fails only when it is
                // used.
                val uriList = result as List<Uri>
                val activity = target as ImageStitchActivity
                // An empty list, for example when the picker is cancelled, keeps the earlier
                // selection and leaves the button state untouched.
                if (uriList.isNotEmpty()) {
                    // Clearing first makes a new pick replace the whole selection rather than
                    // append to it. Picking 2 images after 5 leaves 2.
                    activity.selectedUris.clear()
                    activity.selectedUris.addAll(uriList)
                    TransitionManager.beginDelayedTransition(activity.binding.root, AutoTransition())
                    // notifyDataSetChanged rebinds every row. The transition started just above
                    // animates the resulting layout change.
                    activity.stitchAdapter.notifyDataSetChanged()
                    activity.binding.button.isEnabled = true
                }
            }
            9 -> {
                val uri = result as Uri?
                val activity = target as JiugonggeActivity
                if (uri != null) {
                    try {
                        val context: Context = activity.context
                        // The content Uri is turned into a file path before cropping, because
                        // cropImage takes a path string.
                        val path: String = UriUtils.getPath(context, uri)
                        app.support.DialogHelper2.CommonUtils.cropImage(context, path)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val uri = result as Uri?
                val activity = target as TextImageActivity
                if (uri != null) {
                    // The Uri is stored on the activity before the views are updated, so the rest
                    // of the screen can use the picked image later.
                    activity.imageUri = uri
                    TransitionManager.beginDelayedTransition(activity.binding.root, AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER))
                    // Enabling the group only once an image exists ties those controls to imageUri
                    // being set.
                    activity.binding.group.isEnabled = true
                    activity.binding.image.visibility = View.VISIBLE
                    activity.binding.image.setImageURI(uri)
                }
            }
        }
    }

    /**
     * Turns content committed by a keyboard into a ContentInfoCompat and offers it to the target
     * edit text. Returns true only when the view consumes all of it. It does not look at kind, so
     * target must be an AppCompatEditText.
     */
    override fun onCommitContent(info: androidx.core.view.inputmethod.InputContentInfoCompat, pn: Int, pRef: Bundle?): Boolean {
        val sdk = Build.VERSION.SDK_INT
        var extras = pRef
        // Bit 1 of the flags is InputConnectionCompat's read-URI-permission grant. The grant is
        // only requested on API 25 and above. If the request throws, the content is refused and
        // false is returned.
        if (sdk >= 25 && (pn and 1) != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The platform content info is copied into a new or cloned Bundle under the androidx
            // extra key. The caller's bundle is never modified.
            val contentInfo = info.unwrap() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
        }
        val srcRef = info
        // The clip carries the single item from srcRef.contentUri, described by srcRef.description.
        val clip = ClipData(srcRef.description, ClipData.Item(srcRef.contentUri))
        val builder: androidx.core.view.ContentInfoCompat.Builder
        // Both paths build from the same clip and source. Below API 31, the compat builder is also
        // given the clip and source through explicit setters.
        if (sdk >= 31) {
            builder = androidx.core.view.ContentInfoCompat.Builder(clip, 2)
        } else {
            val compatBuilder = androidx.core.view.ContentInfoCompat.Builder(clip, 2)
            builder = compatBuilder
            compatBuilder.setClip(clip)
            compatBuilder.setSource(2)
        }
        // The link Uri and the extras, including the content info added above when permission was
        // granted, travel with the payload to the receiver.
        builder.setLinkUri(srcRef.linkUri)
        builder.setExtras(extras)
        val descriptor = builder.build()
        // performReceiveContent returns the part nobody consumed, so null means fully handled and
        // the method reports true. Any leftover, even partial, gives false.
        return androidx.core.view.ViewCompat.performReceiveContent(target as AppCompatEditText, descriptor) == null
    }

    /**
     * Supplies the title for the tab at position. Each branch indexes a list on its screen by
     * position, so the list must have at least as many entries as the adapter has pages.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            1 -> {
                // Calls substringBetween with an empty start marker and "|" as the end marker. The
                // tab shows whatever that returns for the entry.
                tab.setText(app.support.DialogHelper2.CommonUtils.substringBetween((target as DeviceRankActivity).categoryTitles[position], "", "|"))
            }
            3 -> {
                tab.setText((target as HotNewActivity).titles[position])
            }
            13 -> {
                tab.setText(app.support.DialogHelper2.CommonUtils.substringBetween((target as QxWallActivity).tabSpecs[position], "", "|"))
            }
            else -> {
                // Every kind other than 1, 3 and 13 is read as HemaActivity, and its tab item is
                // cast to CharSequence.
                tab.setText((target as HemaActivity).tabItems[position] as CharSequence)
            }
        }
    }

    /**
     * Pads the view on all four sides with a fixed dp value and adds the bottom inset from mask
     * 519 to the bottom side. It returns insets unchanged, so they are not consumed and children
     * can still see them. The dp value differs by kind: 0, 8 or 12.
     */
    override fun onApplyWindowInsets(view: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat = when (kind) {
        0 -> {
            val activity = target as CompassActivity
            // The dp-to-pixel conversion depends on density. At 0 dp every side converts to 0, so
            // only the inset bottom is applied. For example, a bottom inset of 48 px gives bottom
            // padding 48.
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        4 -> {
            val activity = target as ImageCompressActivity
            // 8 dp at density 2.0 becomes 16 px on each side. With a bottom inset of 48 px, the
            // bottom padding is 16 + 48 = 64 px.
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        5 -> {
            // The inset is read once here and reused for the outer view, the inner layout and the
            // FAB margin, so all three move by the same amount.
            val cluster = insets.getInsets(519)
            val activity = target as ImageExifActivity
            view.setPadding(
                app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f), app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f),
                app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f), app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f) + cluster.bottom
            )
            // The inner layout gets the same bottom inset as its parent. The FAB margin below is
            // 16 dp plus that inset, which keeps it above the bottom bar: at density 3.0 with a 60
            // px inset, the margin is 108 px.
            activity.binding.layout.setPadding(
                app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f), app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f),
                app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f), app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f) + cluster.bottom
            )
            // Adjust FAB position to avoid overlapping with system insets
            (activity.binding.fab.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 16f) + cluster.bottom
            insets
        }
        10 -> {
            val activity = target as LedActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        11 -> {
            val activity = target as MotionCueActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        12 -> {
            val activity = target as NumTextActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        15 -> {
            val activity = target as RecipeDetailActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        16 -> {
            val activity = target as RoundPictureActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        17 -> {
            val activity = target as SgameZlActivity
            // 12 dp at density 2.5 becomes 30 px. With a 40 px bottom inset, this view gets 30,
            // 30, 30 and 70 px.
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        18 -> {
            val activity = target as SjmnActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        19 -> {
            val activity = target as SpecialTextActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        20 -> {
            val cluster = insets.getInsets(519)
            val activity = target as StickerDetailActivity
            view.setPadding(
                app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 12f), app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 12f),
                app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 12f), app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 12f) + cluster.bottom
            )
            // loadLayout also gets zero on every side except the bottom inset, while the outer
            // view keeps 12 dp on all sides.
            activity.binding.loadLayout.setPadding(
                app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f), app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f),
                app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f), app.support.DialogHelper2.CommonUtils.dpToPx(activity.context, 0f) + cluster.bottom
            )
            insets
        }
        21 -> {
            val activity = target as SupportActivity
            val cluster = insets.getInsets(519)
            // The 8 dp padding is converted once and reused on all four sides. At density 2.0 with
            // a 48 px inset, this gives 16, 16, 16 and 64 px.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt()
            view.setPadding(padding, padding, padding, cluster.bottom + padding)
            insets
        }
        24 -> {
            val activity = target as VideoWallActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        25 -> {
            val cluster = insets.getInsets(519)
            // Pixel values are used directly here, with no dp conversion. Both the view and
            // loadLayout get only the bottom inset.
            view.setPadding(0, 0, 0, cluster.bottom)
            (target as WebCodeActivity).binding.loadLayout.setPadding(0, 0, 0, cluster.bottom)
            insets
        }
        26 -> {
            val activity = target as HongguoSearchActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
        else -> {
            // Any kind not listed above, including unused numbers, is treated as
            // HemaSearchActivity with 12 dp padding.
            val activity = target as HemaSearchActivity
            view.setPadding(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt()
                    + insets.getInsets(519).bottom
            )
            insets
        }
    }
}
