/*
 * Routes callbacks for many screens through one object. The constructor's kind picks a branch in
 * whichever interface method the framework calls, and owner is cast to the class that branch
 * expects, so a kind and owner that do not match throw ClassCastException. The window-insets
 * branches pad the view by a fixed dp margin plus the bottom system-bar inset. The tab branch
 * labels tabs from the owner's lists, the result branch handles a content Uri returned by a
 * picker, and the chip branch stores the position of the checked chip.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velmetra.libs.media.FileUtils
import com.velmetra.libs.media2.UriUtils
import com.telrelin.video.hgdj.HongguoActivity
import com.telrelin.video.hgdj.HongguoHistoryActivity
import com.telrelin.video.hmdj.HemaHistoryActivity
import com.telrelin.video.qmdj.TorlebexHistoryActivity
import app.dispatch4.DispatchTask
import app.support.DialogHelper2
import java.util.concurrent.Executors

/**
 * Each when block lists its own cases and its own else, so one kind number can mean different
 * owners in different methods; for example, 7 is the HideImageActivity branch of onActivityResult
 * but would fall to the else branch of onApplyWindowInsets.
 */
class MultiListener(
  val kind: Int,
  val owner: Any,
) : OnApplyWindowInsetsListener,
  TabLayoutMediator.TabConfigurationStrategy,
  ChipGroup.OnCheckedStateChangeListener,
  ActivityResultCallback<Uri?> {

  /**
   * Only the bottom value of the systemBars inset is used, so the top and side edges get just the
   * dp margin while content clears the navigation bar under edge-to-edge drawing.
   */
  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    when (kind) {
      2 -> {
          val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val ipadding = owner as DayEnglishActivity
          // applyDimension returns a float that toInt truncates: at density 2.625, 12 dp is 31.5
          // and becomes 31 px, and with a 63 px navigation bar the bottom padding is 94 px.
          val mapping = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, ipadding.context.resources.displayMetrics).toInt()
          v.setPadding(mapping, mapping, mapping, bars.bottom + mapping)
          // The loading layout gets only the bar height with no margin, so it stays flush on three
          // sides but stops above the navigation bar.
          ipadding.binding.loadLayout.setPadding(0, 0, 0, bars.bottom)
      }

      3 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val decibelActivity = owner as DecibelActivity;
          // Margins differ per screen: 8 dp here and for kinds 9, 12, 14, 15, 17, 18, 20, 22, 23
          // and 25; 12 dp for kinds 2, 6, 10 and 26 to 28 and for the fallback; 16 dp for kind 16.
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, decibelActivity.context.resources.displayMetrics).toInt();
          v.setPadding(dp, dp, dp, dp + systemBars.bottom);

      }

      6 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val ipadding = owner as GameSearchActivity
          val mapping = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, ipadding.context.resources.displayMetrics).toInt()
          v.setPadding(mapping, mapping, mapping, mapping + systemBars.bottom)
      }

      8 -> {
          val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val ipadding = owner as HistoryActivity
          val basePadding = DialogHelper2.CommonUtils.dpToPx(ipadding.context, 0f)
          
          // The base comes from dpToPx with 0 dp, and the same four values go on both the root
          // view and loadLayout, so the two stay aligned above the navigation bar.
          v.setPadding(
            basePadding,
            basePadding,
            basePadding,
            basePadding + bars.bottom
          )
          
          // Apply padding to the load layout
          ipadding.binding.loadLayout.setPadding(
            basePadding,
            basePadding,
            basePadding,
            basePadding + bars.bottom
          );

      }

      9 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val fragment = owner as IconMakeActivity
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, fragment.context.resources.displayMetrics).toInt()
          v.setPadding(dp, dp, dp, dp + systemBars.bottom)
      }

      10 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val activity = owner as IconSearchActivity
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics).toInt()
          v.setPadding(dp, dp, dp, dp + systemBars.bottom)
      }

      11 -> {
          val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          val ipadding = owner as ImageSketchActivity;
          val mapping = DialogHelper2.CommonUtils.dpToPx(ipadding.context, 0f);
          // This follows the same scheme as kind 8, but the second view padded is binding.layout.
          v.setPadding(
            mapping,
            mapping,
            mapping,
            mapping + bars.bottom
          );

          // Apply the same padding to the layout
          ipadding.binding.layout.setPadding(
            mapping,
            mapping,
            mapping,
            mapping + bars.bottom
          );
      }

      12 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          val toolboxActivity = owner as ImageStitchActivity;
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, toolboxActivity.context.resources.displayMetrics).toInt();
          v.setPadding(dp, dp, dp, dp + systemBars.bottom);
      }

      14 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val addSuffixActivity = owner as ImageVillainActivity
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, addSuffixActivity.context.resources.displayMetrics).toInt()
          v.setPadding(dp, dp, dp, dp + systemBars.bottom);

      }

      15 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          val flashingLightActivity = owner as JianShenDetailActivity;
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, flashingLightActivity.context.resources.displayMetrics).toInt();
          v.setPadding(dp, dp, dp, dp + systemBars.bottom);

      }

      16 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val minesweeperActivity = owner as MinesweeperActivity
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, minesweeperActivity.context.resources.displayMetrics).toInt()
          v.setPadding(dp, dp, dp, dp + systemBars.bottom)
      }

      17 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          val morseCodeActivity = owner as MorseCodeActivity;
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, morseCodeActivity.context.resources.displayMetrics).toInt();
          v.setPadding(dp, dp, dp, dp + systemBars.bottom);

      }

      18 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          val pinyinActivity = owner as PinyinActivity;
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, pinyinActivity.context.resources.displayMetrics).toInt();
          v.setPadding(dp, dp, dp, dp + systemBars.bottom);
      }

      20 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val qqBindActivity = owner as QqBindActivity
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, qqBindActivity.context.resources.displayMetrics).toInt()
          v.setPadding(dp, dp, dp, dp + systemBars.bottom)
      }

      22 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          val rc4Activity = owner as Rc4Activity;
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, rc4Activity.context.resources.displayMetrics).toInt();
          v.setPadding(dp, dp, dp, dp + systemBars.bottom);
      }

      23 -> {
          val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
          val textImageActivity = owner as TextImageActivity;
          val dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, textImageActivity.context.resources.displayMetrics).toInt();
          v.setPadding(dp, dp, dp, dp + systemBars.bottom);

      }

      25 -> {
          val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val ipadding = owner as TranslationActivity
          val mapping = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, ipadding.context.resources.displayMetrics).toInt()
          v.setPadding(mapping, mapping, mapping, mapping + bars.bottom)
      }

      26 -> {
          val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val ipadding = owner as HongguoActivity
          val mapping = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, ipadding.context.resources.displayMetrics).toInt()
          v.setPadding(mapping, mapping, mapping, mapping + bars.bottom)
      }

      27 -> {
          val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val ipadding = owner as HongguoHistoryActivity
          val mapping = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, ipadding.context.resources.displayMetrics).toInt()
          v.setPadding(mapping, mapping, mapping, mapping + bars.bottom)
      }

      28 -> {
          val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val ipadding = owner as HemaHistoryActivity
          val mapping = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, ipadding.context.resources.displayMetrics).toInt()
          v.setPadding(mapping, mapping, mapping, mapping + bars.bottom)
      }

      else -> {
          // Every kind not matched above lands here, so owner must be a TorlebexHistoryActivity.
          val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
          val ipadding = owner as TorlebexHistoryActivity
          val mapping = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, ipadding.context.resources.displayMetrics).toInt()
          v.setPadding(mapping, mapping, mapping, mapping + bars.bottom)
      }
    }

    // The insets are returned as received rather than consumed, so descendants that handle insets
    // themselves still get them.
    return insets;
  }

  /**
   * TabLayoutMediator calls this once per page with its position i, so i must be a valid index
   * into the owner's list. For kind 0, the tab text is what substringBetween extracts from
   * CctvActivity's channel entry, using an empty start marker and "|" as the end marker.
   */
  override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
    when (kind) {
      0 -> {
          val value = (owner as CctvActivity).channels[i]
          tab.setText(
            DialogHelper2.CommonUtils.substringBetween(
              value,
              "",
              "|"
            )
          )
      }

      else -> {
          // Every other kind treats owner as ProfileActivity and uses the title at the same
          // position unchanged.
          val title = (owner as ProfileActivity).tabTitles[i]
          tab.setText(title)
      }
    }
  }

  /**
   * GetContent delivers null when the user backs out without choosing, and every branch then does
   * nothing. Each branch casts owner before checking, so a mismatched owner throws even on a
   * cancelled pick.
   */
  override fun onActivityResult(result: Uri?) {
    val owner = this.owner

    when (kind) {
      1 -> {
          val activity = owner as ColorPickerActivity
          if (result != null) {
            activity.binding.cpv.setImageUri(result)
          }
      }

      5 -> {
          val toolboxActivity = owner as ExtractAudioActivity
          if (result != null) {
            // audioPath keeps whatever getPathFromUri returned, even if empty, and in that case
            // playback and the set button are left as they were. audioPlayer must already exist
            // here, or !! throws.
            toolboxActivity.audioPath = FileUtils.getPathFromUri(toolboxActivity.context, result)
            if (!TextUtils.isEmpty(toolboxActivity.audioPath)) {
              toolboxActivity.audioPlayer!!.stopPlayback()
              toolboxActivity.audioPlayer!!.playUrl("file://" + toolboxActivity.audioPath)
              toolboxActivity.binding.set.isEnabled = true
            }
          }
      }

      7 -> {
          val addSuffixActivity = owner as HideImageActivity
          if (result != null) {
            addSuffixActivity.imageUri = result
            addSuffixActivity.binding.image1.setImageURI(result)
            // The FAB is hidden in initContent and shown only once both Uris are set, so choosing
            // just the first image leaves it hidden.
            if (addSuffixActivity.imageUri != null && addSuffixActivity.secondImageUri != null) {
              addSuffixActivity.binding.fab.show(null)
            }
          }
      }

      13 -> {
          val imageUrlActivity = owner as ImageUrlActivity
          if (result != null) {
            imageUrlActivity.selectedHost = UriUtils.getPath(imageUrlActivity.context, result)
            // beginDelayedTransition must run before the image and the resultCard visibility
            // change, so it can capture the old layout and animate to the new one.
            TransitionManager.beginDelayedTransition(
              imageUrlActivity.binding.root,
              AutoTransition()
            )
            imageUrlActivity.binding.imageview1.setImageURI(result)
            imageUrlActivity.binding.resultCard.visibility = View.GONE
          }
      }

      else -> {
          // Any kind other than 1, 5, 7 and 13 arrives here and needs a QrCodeActivity owner.
          val tjqsyActivity = owner as QrCodeActivity
          if (result == null) return

          val imgPath = UriUtils.getPath(
            tjqsyActivity.context,
            result
          )
          // If the path cannot be resolved, the pick ends with a message and no attempt is made to
          // decode the image.
          if (imgPath == null || imgPath.isEmpty()) {
            Snackbar.make(
              tjqsyActivity.binding.root,
              "无法读取所选图片",
              Snackbar.LENGTH_LONG
            ).show()
            return
          }

          // 加载图片
          val bitmap = BitmapFactory.decodeFile(imgPath)
          // decodeFile yields null for unreadable or non-image files, and in that case nothing is
          // queued for the background thread.
          if (bitmap == null || bitmap.isRecycled) {
            Snackbar.make(
              tjqsyActivity.binding.root,
              "图片解码失败，请换一张试试",
              Snackbar.LENGTH_LONG
            ).show()
            return
          }

          // copy with isMutable true makes a new, editable ARGB_8888 bitmap whatever format the
          // decoder chose, and the background task receives this copy.
          val argbBy8888 = bitmap.copy(Bitmap.Config.ARGB_8888, true)
          // Each successful pick creates its own single-thread executor. Calling shutdown right
          // after execute still lets the queued task finish and then lets the thread end, so two
          // quick picks can run their tasks at the same time on separate threads.
          val executor = Executors.newSingleThreadExecutor()
          executor.execute(DispatchTask(27, tjqsyActivity, argbBy8888))
          executor.shutdown()
      }
    }
  }

  /**
   * The list argument is ignored; the chip is found through checkedChipId, which is View.NO_ID
   * when no chip is checked. findViewById then returns null and indexOfChild(null) gives -1, so
   * the bounds check leaves selectedIndex unchanged.
   */
  override fun onCheckedChanged(chipGroup: ChipGroup, list: List<Int>) {
    when (kind) {
      4 -> {
          val toolboxActivity = owner as DspQsyActivity
          val checkedId = chipGroup.checkedChipId
          val chip = chipGroup.findViewById<android.view.View>(checkedId)
          val index = chipGroup.indexOfChild(chip)
          // The index is the chip's child position, so chips must appear in the same order as
          // parseApis. parseApis must be non-null or !! throws, and a fourth chip with only three
          // APIs is ignored.
          if (index >= 0 && index < toolboxActivity.parseApis!!.size) {
            toolboxActivity.selectedIndex = index
          }
      }

      else -> {
          val tjqsyFragment = owner as TjQsyFragment
          // This uses the same lookup as kind 4, but the position is checked against
          // imageParseApis and stored in the fragment.
          val i = chipGroup.indexOfChild(chipGroup.findViewById(chipGroup.checkedChipId))
          if (i >= 0 && i < tjqsyFragment.imageParseApis!!.size) {
            // 记录一下当前选中的接口
            tjqsyFragment.index = i
          }
      }
    }
  }
}
