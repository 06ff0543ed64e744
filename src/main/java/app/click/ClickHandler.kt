/*
 * Routes a view click to one screen-specific action, chosen by the integer actionId given at
 * construction, and applies it to the stored target. One listener class serves many screens. Each
 * branch casts target with `as` to the type that id expects, so the id and target must be created
 * as a matching pair, or the cast throws ClassCastException. Ids without a branch, such as 7, 8,
 * 11, 12 and anything above 28, reach the else branch, which treats target as FontSizeActivity and
 * resets its font scale to 1. Most branches go back or close the host screen; the rest load a
 * chapter, switch a rank, start a search, copy text, pick an image or open a stroke-size dialog.
 */
package app.click

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.media3.ui.PlayerControlView
import app.dispatch.ReaderHolder
import app.support.DialogShowListener
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.search.SearchView
import com.velmetra.libs.media2.ClipboardUtils
import com.telrelin.comic.mhd.MhdActivity
import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.novel.qmxs.QmxsAudioDetailActivity
import com.telrelin.novel.qmxs.QmxsHistoryActivity
import com.telrelin.novel.qmxs.bean.ChapterBean
import com.telrelin.novel.qmxs.fragment.QmxsAudioFragment
import com.telrelin.novel.qmxs.fragment.QmxsHistoryFragment
import com.telrelin.novel.qmxs.fragment.QmxsOneFragment
import com.telrelin.toolbox.activity.ApkSearchActivity
import com.telrelin.toolbox.activity.AppManagerActivity
import com.telrelin.toolbox.activity.ArgbColorActivity
import com.telrelin.toolbox.activity.Base64Activity
import com.telrelin.toolbox.activity.BingNewActivity
import com.telrelin.toolbox.activity.BlurPictureActivity
import com.telrelin.toolbox.activity.BmiActivity
import com.telrelin.toolbox.activity.BoxOfficeActivity
import com.telrelin.toolbox.activity.ColorImageActivity
import com.telrelin.toolbox.activity.DeviceRankActivity
import com.telrelin.toolbox.activity.DrawActivity
import com.telrelin.toolbox.activity.DspQsyFragment
import com.telrelin.toolbox.activity.ExtractAudioActivity
import com.telrelin.toolbox.activity.FingerWheelActivity
import com.telrelin.toolbox.activity.FontSizeActivity
import com.telrelin.toolbox.databinding.DialogSeekbarBinding
import com.telrelin.video.drama.DramaHomeFragment
import com.telrelin.video.drama.TorlebexTabFragment
import dialog.AlertDialogBuilder

/**
 * 统一的点击事件处理器
 * 支持 Activity 和 Fragment 的点击事件分发
 * <p>
 * Unified click event handler
 * Supports click event dispatching for Activity and Fragment
 */
class ClickHandler(
    @JvmField val actionId: Int,
    @JvmField val target: Any?
) : View.OnClickListener {

    /**
     * The clicked view v is never read, so only actionId and target decide what happens. Branches
     * that end in return leave early; the others simply fall out of the when with the same effect.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            // ========================================
            // MhdActivity 点击事件
            // ========================================
            0 -> {
                (target as MhdActivity).onBackPressedDispatcher.onBackPressed()
            }

            // The cast is to a nullable ReaderHolder, so a null target makes this branch do
            // nothing. A non-null holder's owner must be an MhdReadActivity.
            1 -> {
                (target as ReaderHolder?)?.let {
                    val activity = it.owner as MhdReadActivity
                    // The adapter footer is set to state 0 before the next chapter load is
                    // started. This requires readAdapter to be non-null already.
                    activity.readAdapter!!.setFooterState(0)
                    activity.loadNextChapter()
                }
            }

            // ========================================
            // QmxsAudioDetailActivity 点击事件
            // ========================================
            2 -> {
                (target as QmxsAudioDetailActivity).let {
                    // Nothing happens when the chapter list is null.
                    val chapters = it.chapters
                    if (chapters != null) {
                        val size = chapters.size
                        val nextIndex = it.chapterIndex + 1
                        // Only a following chapter is loaded. With 5 chapters and chapterIndex 4,
                        // nextIndex 5 is not below 5, so the click on the last chapter is ignored.
                        // With chapterIndex 2, chapter 3 is loaded with its own chapterId.
                        if (nextIndex < size) {
                            // Each list element is expected to be a ChapterBean; the chapter is
                            // loaded by both its index and its id.
                            val bean = chapters[nextIndex] as ChapterBean
                            val chapterId = bean.chapterId
                            it.loadChapter(nextIndex, chapterId)
                        }
                    }
                }
            }

            // ========================================
            // QmxsHistoryActivity 点击事件
            // ========================================
            3 -> {
                (target as QmxsHistoryActivity).onBackPressedDispatcher.onBackPressed()
            }

            // ========================================
            // QmxsAudioFragment 点击事件
            // ========================================
            4 -> {
                (target as QmxsAudioFragment).let {
                    val ranks = it.ranks
                    val rank: MutableMap<*, *>
                    // Only the first rank entry is considered, and an empty or null rank list
                    // makes the click a no-op.
                    if (ranks != null && ranks.size > 0) {
                        rank = ranks[0] as MutableMap<*, *>
                        // The first rank map must hold an "id" value, which is compared as a
                        // string with the current rankId.
                        val id = rank["id"]!!.toString()
                        // A reload happens only when the first rank is not already selected.
                        // Because rankId is updated first, a second click sees a matching id and
                        // does nothing.
                        if (id != it.rankId) {
                            it.rankId = id
                            it.highlightTab(0)
                            it.loadBooks()
                        }
                    }
                }
            }

            // ========================================
            // QmxsHistoryFragment 点击事件
            // ========================================
            5 -> {
                (target as QmxsHistoryFragment).let {
                    // This requires the fragment to be attached, since activity is asserted
                    // non-null.
                    it.activity!!.onBackPressed()
                }
            }

            // ========================================
            // QmxsOneFragment 点击事件
            // ========================================
            6 -> {
                (target as QmxsOneFragment).let {
                    // Unlike the history fragment branch, a detached fragment is silently skipped
                    // here.
                    it.activity?.onBackPressed()
                }
            }

            // ========================================
            // DramaHomeFragment 点击事件
            // ========================================
            9 -> {
                (target as DramaHomeFragment).let {
                    // finish closes the host activity directly instead of dispatching back, so
                    // registered back callbacks are not run.
                    it.activity!!.finish()
                }
            }

            // ========================================
            // TorlebexTabFragment 点击事件
            // ========================================
            10 -> {
                (target as TorlebexTabFragment).let {
                    it.activity!!.finish()
                }
            }

            // ========================================
            // ApkSearchActivity 点击事件
            // ========================================
            13 -> {
                (target as ApkSearchActivity).let {
                    // 获取 EditText 输入内容赋值关键字
                    it.keyword =
                        java.lang.String.valueOf(it.binding.textInputEditText.getText())
                    // 关键字为空提示输入内容
                    if (it.keyword!!.isEmpty()) {
                        // An empty keyword shows a toast and returns before the layout is hidden
                        // or a refresh starts.
                        Toast.makeText(it.context, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // 隐藏 layout
                    it.binding.layout.visibility = View.INVISIBLE
                    // The keyword field is already set before the refresh begins.
                    it.binding.srl.autoRefresh()
                    // 隐藏软键盘
                    val context: Context = it.context
                    // The keyboard is hidden last. Failures are caught and printed without undoing
                    // the started search, for example when the context is not an Activity or no
                    // view has focus.
                    try {
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(
                                (context as Activity).currentFocus!!.windowToken, 2
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }

            14 -> {
                (target as AppManagerActivity).let {
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }

            15 -> {
                // 仅做类型检查，无其他操作
                target as AppManagerActivity.ImageSaveCallback
            }

            16 -> {
                (target as ArgbColorActivity).let {
                    // The text currently shown in the argb view is copied, then a short
                    // confirmation toast is shown.
                    ClipboardUtils.copyToClipboard(
                        it.context,
                        it.binding.argb.text.toString()
                    )
                    Toast.makeText(
                        it.context,
                        "复制成功", Toast.LENGTH_SHORT
                    ).show()

                    return
                }

            }

            17 -> {
                (target as Base64Activity).let {
                    // The Base64 screen's text view content is copied the same way as the colour
                    // value.
                    ClipboardUtils.copyToClipboard(
                        it.context,
                        it.binding.text.text.toString()
                    )
                    Toast.makeText(
                        it.context,
                        "复制成功", Toast.LENGTH_SHORT
                    ).show()

                    return
                }

            }

            18 -> {
                (target as BingNewActivity).let {
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }

            19 -> {
                (target as BlurPictureActivity).let {
                    it.pickImageLauncher.launch("image/*")
                }
            }

            20 -> {
                (target as BmiActivity).let {
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }

            21 -> {
                (target as BoxOfficeActivity).let {
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }

            22 -> {
                (target as ColorImageActivity).let {
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }

            23 -> {
                (target as DeviceRankActivity).let {
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }

            24 -> {
                (target as androidx.appcompat.app.AlertDialog).let {
                    // Here the target is the dialog itself, not a screen, so the click just
                    // dismisses it.
                    it.dismiss()
                }
            }

            25 -> {
                (target as DrawActivity).let {
                    (it).apply {
                        // A brush-size dialog is built from a seekbar layout. Both buttons are
                        // given null listeners, and the activity, dialog and binding are handed to
                        // DialogShowListener for when the dialog appears.
                        val binding = DialogSeekbarBinding.inflate(LayoutInflater.from(it.context))
                        val builder = AlertDialogBuilder(context, 0)
                        builder.setPositiveButton("确定", null)
                        builder.setNegativeButton("取消", null)
                        val dialog = builder.setView(binding.root).create()
                        dialog.setTitle("画笔大小")
                        dialog.setOnShowListener(
                            DialogShowListener(
                                this, dialog, binding
                            )
                        )
                        dialog.show()
                        // The seekbar is set from the activity's current strokeWidth after show().
                        // The label formatter prints whole numbers, so a value of 12.0 is labelled
                        // "12".
                        binding.seekbar.setValue(strokeWidth.toFloat())
                        binding.seekbar.setLabelFormatter { value -> value.toInt().toString() }
                    }

                }
            }

            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this branch assumes a live host.
            26 -> {
                (target as DspQsyFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            27 -> {
                (target as ExtractAudioActivity).let {
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }

            28 -> {
                (target as FingerWheelActivity).let {
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }

            else -> (target as FontSizeActivity).setFontScale(1F)

        }
    }
}
