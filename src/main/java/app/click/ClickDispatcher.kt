package app.click

import adapter.ChapterAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.timepicker.MaterialTimePicker
import com.velmetra.libs.media2.ClipboardUtils
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.comic.mhd.MhdSearchActivity
import com.telrelin.comic.mhd.fragment.MhdSearchFragment
import com.telrelin.comic.smh.SmhActivity
import com.telrelin.novel.qmxs.QmxsAudioDetailActivity
import com.telrelin.novel.qmxs.QmxsSearchActivity
import com.telrelin.novel.qmxs.fragment.QmxsAudioFragment
import com.telrelin.novel.qmxs.fragment.QmxsHomeFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.AnimeAtlasActivity
import com.telrelin.toolbox.activity.AnimeAtlasDetailActivity
import com.telrelin.toolbox.activity.ApkDetailActivity
import com.telrelin.toolbox.activity.ApkSearchActivity
import com.telrelin.toolbox.activity.ApkStoreActivity
import com.telrelin.toolbox.activity.ArgbColorActivity
import com.telrelin.toolbox.activity.BlurPictureActivity
import com.telrelin.toolbox.activity.BmiActivity
import com.telrelin.toolbox.activity.CallDetailActivity
import com.telrelin.toolbox.activity.CctvActivity
import com.telrelin.toolbox.activity.ColorImageActivity
import com.telrelin.toolbox.activity.ColorPickerActivity
import com.telrelin.toolbox.activity.ColorSelectionListener
import com.telrelin.toolbox.activity.Day60Activity
import com.telrelin.toolbox.activity.DayEnglishDetailActivity
import com.telrelin.toolbox.activity.DownloadActivity
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.view.ColorPickerDialog
import com.telrelin.video.drama.DramaHomeFragment
import com.telrelin.video.drama.HemaTabFragment
import androidx.activity.result.ActivityResultLauncher
import dialog.AlertDialogBuilder
import app.support.ImageSaver
import app.support.DialogHelper2
import java.util.Locale
import java.util.Objects

/**
 * Shared click listener: [kind] selects which screen action is run against [target].
 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as MhdSearchActivity).onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val act = (target as MhdSearchFragment).activity
                if (act != null) {
                    val navView = (act as MhdMainActivity).findViewById<View>(R.id.menu_nav)
                    val nav = navView as NavigationBarView
                    nav.selectedItemId = R.id.tab_novel
                }
            }
            2 -> {
                (target as SmhActivity).onBackPressed()
            }
            3 -> {
                val context = view.context
                val inflated =
                        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_chapters, null)
                val sheetContent = inflated as ViewGroup
                val dialog = BottomSheetDialog(context)
                dialog.setContentView(sheetContent)
                val rv = sheetContent.findViewById<RecyclerView>(R.id.rv_chapters)
                if (rv != null) {
                    val chapters = (target as QmxsAudioDetailActivity).chapters
                    if (!(chapters?.isEmpty() ?: true)) {
                        rv.layoutManager = LinearLayoutManager(context)
                        rv.adapter = ChapterAdapter(
                                target.chapters as ArrayList<com.telrelin.novel.qmxs.bean.ChapterBean>?,
                                QmxsAudioDetailActivity.ChapterPickListener(target, dialog)
                            )
                    }
                }
                dialog.show()
            }
            4 -> {
                (target as QmxsSearchActivity).onBackPressedDispatcher.onBackPressed()
            }
            5 -> {
                val audioFragment = target as QmxsAudioFragment
                if (audioFragment.ranks?.size ?: 0 > 1) {
                    val rank = audioFragment.ranks!![1] as Map<*, *>
                    val id = rank["id"]!!.toString()
                    if (!id.equals(audioFragment.rankId)) {
                        audioFragment.rankId = id
                        audioFragment.highlightTab(1)
                        audioFragment.loadBooks()
                    }
                }
            }
            6 -> {
                (target as QmxsHomeFragment).activity?.onBackPressed()
            }
            7 -> {
                var activity: Activity? = null
                var context: Context? = view.context
                // Walk the wrapper chain up to the hosting activity
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                if (activity is ComponentActivity) {
                    activity.onBackPressedDispatcher.onBackPressed()
                } else if (activity != null) {
                    activity.finish()
                }
            }
            9 -> {
                val fragment = target as DramaHomeFragment
                val appConfig = FirstActivity.appConfig
                val dramaNoticeConfig = appConfig?.dramaNoticeConfig
                if (appConfig != null && dramaNoticeConfig != null) {
                    val builder = AlertDialogBuilder(fragment.activity!!, 0)
                    builder.setPositiveButton(dramaNoticeConfig.positiveButton, null)
                    builder.setNegativeButton(dramaNoticeConfig.negativeButton, null)
                    val dialog = builder.create()
                    dialog.setTitle(dramaNoticeConfig.title)
                    val spanned = Html.fromHtml(dramaNoticeConfig.content, Html.FROM_HTML_MODE_LEGACY)
                    dialog.setMessage(spanned)
                    dialog.setCancelable(false)
                    dialog.show()
                    DialogHelper2.CommonUtils.setDialogWidth(fragment.activity!!, dialog, 0.95f)
                }
            }
            10 -> {
                val activity = (target as HemaTabFragment).activity
                activity!!.finish()
            }
            15 -> {
                (target as AnimeAtlasActivity).onBackPressedDispatcher.onBackPressed()
            }
            16 -> {
                (target as AnimeAtlasDetailActivity).onBackPressedDispatcher.onBackPressed()
            }
            17 -> {
                val detailResponseCallback = target as ApkDetailActivity.DetailResponseCallback
                val activity = detailResponseCallback.outer
                activity.startActivity(Intent(activity.context, DownloadActivity::class.java))
            }
            18 -> {
                (target as ApkSearchActivity).onBackPressedDispatcher.onBackPressed()
            }
            19 -> {
                (target as ApkStoreActivity).onBackPressedDispatcher.onBackPressed()
            }
            20 -> {
                val argbColorActivity = target as ArgbColorActivity
                ClipboardUtils.copyToClipboard(
                        argbColorActivity.context,
                        argbColorActivity.binding.hex.text.toString()
                    )
                Toast.makeText(
                            argbColorActivity.context,
                            "复制成功", 0
                        )
                    .show()
            }
            21 -> {
                val blurPictureActivity = target as BlurPictureActivity
                val context = blurPictureActivity.context
                val drawable = blurPictureActivity.binding.image.drawable
                if (drawable != null && drawable is BitmapDrawable) {
                    val bitmap = drawable.bitmap
                    val callback = blurPictureActivity.SaveCallback()
                    ImageSaver.saveBitmap(
                            context, bitmap,
                            Bitmap.CompressFormat.JPEG, callback
                        )
                }
            }
            22 -> {
                val bmiActivity = target as BmiActivity
                val context = bmiActivity.context
                try {
                    val systemService = context.
                    getSystemService(Context.INPUT_METHOD_SERVICE)
                    (systemService as InputMethodManager).hideSoftInputFromWindow(Objects.requireNonNull(
                                (context as Activity).

                                currentFocus!!
                            ).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                } catch (throwable: Exception) {
                    throwable.printStackTrace()
                }
                val heightText = bmiActivity.binding.textInputEditText1.text.toString().trim()
                val weightText = bmiActivity.binding.
                textInputEditText.text.toString().trim()
                if (TextUtils.isEmpty(heightText) || TextUtils.isEmpty(weightText)) {
                    Toast.makeText(bmiActivity, "请输入完整的身高和体重", Toast.LENGTH_SHORT).show()
                } else {
                    try {
                        val height: Double = heightText.toDouble()
                        val weight: Double = weightText.toDouble()
                        if (height <= 0.0 || weight <= 0.0) {
                            Toast.makeText(bmiActivity, "身高和体重必须大于 0", Toast.LENGTH_SHORT).show()
                        } else {
                            val heightSquared = (height / 100.0) * (height / 100.0)
                            val bmi = weight / heightSquared
                            val status = if (bmi < 18.5) "偏瘦" else if (bmi < 24.0) "正常" else if (bmi < 28.0) "偏胖" else "肥胖"
                            val result = java.lang.String.format(Locale.getDefault(), "BMI 指数：%.1f\n\n身体状况：%s\n\n健康体重范围：%.1f kg ~ %.1f kg", bmi, status, heightSquared * 18.5, heightSquared * 23.9)
                            TransitionManager.beginDelayedTransition(
                                    bmiActivity.binding.root,
                                    AutoTransition()
                                )
                            bmiActivity.binding.resultCard.visibility = View.VISIBLE
                            bmiActivity.binding.text.text = result
                        }
                    } catch (numberFormatException: NumberFormatException) {
                        Toast.makeText(bmiActivity, "请输入数字", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val activityResultLauncher = target as ActivityResultLauncher<String>
                activityResultLauncher.launch("image/*")
            }
            24 -> {
                (target as CallDetailActivity).finish()
            }
            25 -> {
                (target as CctvActivity).onBackPressedDispatcher.onBackPressed()
            }
            26 -> {
                val colorImageActivity = target as ColorImageActivity
                try {
                    val builder = ColorPickerDialog.Builder()
                    builder.mode = 1
                    builder.cancelable = true
                    builder.color = colorImageActivity.fillColor
                    val dialog = builder.build()
                    dialog.listener = ColorSelectionListener(colorImageActivity, 0)
                    dialog.show(colorImageActivity.supportFragmentManager, "水印颜色")
                } catch (throwable2: Throwable) {
                    throwable2.printStackTrace()
                }
            }
            27 -> {
                val colorPickerActivity = target as ColorPickerActivity
                val context = colorPickerActivity.context
                val rgbText = (
                            colorPickerActivity.binding
                        ).tv2.text
                val hexText = (
                            colorPickerActivity.binding
                        ).tv4.text
                val str = "RGB：$rgbText\nHEX：$hexText"
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, str)
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享标题")
                context.startActivity(Intent.createChooser(intent, "分享到"))
            }
            28 -> {
                (target as Day60Activity).onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                (target as DayEnglishDetailActivity).onBackPressedDispatcher.onBackPressed()
            }
        }

    }
}
