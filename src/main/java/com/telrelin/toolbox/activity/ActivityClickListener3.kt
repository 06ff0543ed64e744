/*
 * Routes a button click to one of about thirty tool screens, chosen by the integer action fixed at
 * construction, with host as the screen instance to act on. Each branch casts host to the activity
 * type it expects and then reads that screen's binding, fields or launchers directly. Many
 * branches only forward a back press or launch a picker. Others validate form input and then show
 * a toast, fill a result card or start a request. The caller must pair each action number with a
 * host of the matching type.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.velmetra.libs.request.RequestBuilder
import com.velmetra.libs.media2.ClipboardUtils
import com.velmetra.libs.media.FileUtils
import com.velmetra.libs.media2.Morse
import com.velmetra.libs.media2.ShareUtils
import com.telrelin.toolbox.R

import app.support.DialogHelper2

import java.util.Locale

/** Click handler shared by several activities; [action] selects the handler and [host] is its activity. */
class ActivityClickListener3(
    val action: Int,
    val host: Any
) : View.OnClickListener {
    /**
     * Each branch casts host to its own type, so a host that does not match the action throws
     * ClassCastException when the click happens.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> (host as DayReadActivity).onBackPressedDispatcher.onBackPressed()
            1 -> (host as DspQsyActivity).onBackPressedDispatcher.onBackPressed()
            2 -> (host as EarthquakeActivity).onBackPressedDispatcher.onBackPressed()
            // Opens the host's content picker restricted to video MIME types.
            3 -> (host as ExtractAudioActivity).pickerLauncher.launch("video/*")
            4 -> {
                val binding = (host as FangtoupaiActivity).binding
                // Clears the overlay tint by setting a fully transparent background.
                binding.filterOverlay.setBackgroundColor(Color.TRANSPARENT)
            }
            5 -> (host as FileCleanActivity).onBackPressedDispatcher.onBackPressed()
            6 -> {
                val activity = host as FontSizeActivity
                // Applies the slider's current value as the font scale.
                activity.setFontScale(activity.binding.seekbar1.value)
            }
            7 -> {
                val activity = host as FuelConsumptionActivity
                val context = activity.context
                // Hides the soft keyboard before validating. A missing focused view or a
                // non-Activity context throws inside the try, and the catch only logs it, so the
                // calculation still runs.
                try {
                    (context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager).hideSoftInputFromWindow(
                        (context as Activity).currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                val distanceText = activity.binding.textInputEditText.text.toString().trim()
                val costText = activity.binding.textInputEditText1.text.toString().trim()
                val priceText = activity.binding.textInputEditText2.text.toString().trim()
                // Blank fields are rejected before parsing. Text that does not parse as a number
                // is caught below as NumberFormatException.
                if (distanceText.isNotEmpty() && costText.isNotEmpty() && priceText.isNotEmpty()) {
                    try {
                        val distance = distanceText.toDouble()
                        val cost = costText.toDouble()
                        val price = priceText.toDouble()
                        // Distance and price are divisors in the formulas below, so zero or
                        // negative values are rejected first. Cost is not range-checked.
                        if (distance <= 0.0) {
                            Toast.makeText(activity.context, "行驶里程必须大于 0", Toast.LENGTH_SHORT).show()
                        } else if (price <= 0.0) {
                            Toast.makeText(activity.context, "油价必须大于 0", Toast.LENGTH_SHORT).show()
                        } else {
                            // Worked example: cost 300, price 7.5 and distance 500 give 40 L of
                            // fuel, 40 / 500 * 100 = 8.00 L/100km and 300 / 500 = 0.60 per km.
                            val fuelLiters = cost / price
                            val consumption = fuelLiters / distance * 100.0
                            val costPerKm = cost / distance
                            val result = String.format(
                                Locale.getDefault(),
                                "百公里油耗：%.2f L/100km\n\n每公里花费：%.2f 元/km\n\n折算消耗油量：%.2f L",
                                consumption,
                                costPerKm,
                                fuelLiters
                            )
                            // Starting the transition before the visibility change animates the
                            // result card as it appears.
                            TransitionManager.beginDelayedTransition(activity.binding.root, AutoTransition())
                            activity.binding.resultCard.visibility = View.VISIBLE
                            activity.binding.text.text = result
                        }
                    } catch (e: NumberFormatException) {
                        Toast.makeText(activity.context, "请输入数字", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity.context, "请填写完整的所有信息", Toast.LENGTH_SHORT).show()
                }
            }
            8 -> (host as Game2048Activity).onBackPressedDispatcher.onBackPressed()
            9 -> {
                val activity = host as GameSearchActivity
                // The query is stored untrimmed, so whitespace-only input passes the emptiness
                // check.
                activity.query = activity.binding.textInputEditText.text.toString()
                if (activity.query.isNullOrEmpty()) {
                    Toast.makeText(activity.context, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                } else {
                    // The refresh on the host's srl view is triggered before the keyboard is
                    // hidden and before the input layout is set invisible.
                    activity.binding.srl.autoRefresh()
                    val context = activity.context
                    try {
                        (context.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager).hideSoftInputFromWindow(
                            (context as Activity).currentFocus!!.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // Uses the androidx transition classes here, while the fuel branch uses the
                    // framework ones.
                    androidx.transition.TransitionManager.beginDelayedTransition(
                        activity.binding.root,
                        androidx.transition.AutoTransition()
                    )
                    activity.binding.layout.visibility = View.INVISIBLE
                }
            }
            10 -> {
                val activity = host as GradientColorActivity
                // Copies the text shown in the argb view, then confirms with a toast.
                ClipboardUtils.copyToClipboard(activity.context, activity.binding.argb.text.toString())
                Toast.makeText(activity.context, "起始颜色已复制", Toast.LENGTH_SHORT).show()
            }
            11 -> {
                val activity = host as GridPaintActivity
                val editable = activity.binding.edit.text
                // Inserts a line break at the cursor position. When the editable is null, nothing
                // happens.
                editable?.insert(activity.binding.edit.selectionStart, "\n")
            }
            12 -> (host as HideImageActivity).onBackPressedDispatcher.onBackPressed()
            // Action 13 is accepted but does nothing.
            13 -> {}
            14 -> {
                val activity = host as IconMakeActivity
                // The export path is Downloads/<package_name>/图片/<toolbar title>.svg. For example,
                // the title "logo" writes logo.svg in that folder.
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val packageName = activity.context.getString(R.string.package_name)
                val f: String = activity.binding.toolbar.title.toString()
                val fp = "$dir/$packageName/图片/$f.svg"
                // Writes the host's current svg string to the path built from the title.
                FileUtils.saveToFile(fp, activity.svg)
                val s = Snackbar.make(activity.binding.root, "SVG已导出到本地", Snackbar.LENGTH_LONG)
                // The snackbar's action button uses an ActivityClickListener built with action 1.
                s.setAction("确定", ActivityClickListener(1))
                s.show()
            }
            15 -> (host as ImageSketchActivity).imagePickerLauncher.launch("image/*")
            16 -> {
                val activity = host as ImageUrlActivity
                val str = activity.binding.text.text.toString().trim()
                // Only non-blank trimmed text is shared. Blank input makes the click do nothing.
                if (str.isNotEmpty()) {
                    // 调用系统分享
                    val context = activity.context
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, str)
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享标题")
                    // Wrapping the intent in a chooser lets the user pick the target app each
                    // time.
                    context.startActivity(Intent.createChooser(shareIntent, "分享到"))
                }
            }
            17 -> {
                val activity = host as ImageVillainActivity
                val bitmap = activity.bitmap
                // Sharing is skipped until the host holds a bitmap.
                if (bitmap != null) {
                    ShareUtils.invokeShareBitmap(activity.context, bitmap, "图片分享")
                }
            }
            18 -> (host as JianShenActivity).onBackPressedDispatcher.onBackPressed()
            19 -> (host as JianShenListActivity).onBackPressedDispatcher.onBackPressed()
            20 -> {
                val activity = host as LedActivity
                // An empty input shows a toast and does not open the LED screen.
                if (TextUtils.isEmpty(activity.binding.textInputEditText.text)) {
                    Toast.makeText(activity, "输入不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(activity.context, LedShowActivity::class.java)
                    // Collects the text, colors, slider values and switch states into extras for
                    // LedShowActivity.
                    intent.putExtra("text", activity.binding.textInputEditText.text.toString())
                    intent.putExtra("textColor", activity.textColor)
                    intent.putExtra("backColor", activity.backColor)
                    intent.putExtra("textSize", activity.binding.seekbar1.value)
                    intent.putExtra("speed", activity.binding.seekbar2.value)
                    intent.putExtra("enableGrid", activity.binding.switch1.isChecked)
                    intent.putExtra("eNaBlEGLoW", activity.binding.switch2.isChecked)
                    intent.putExtra("enableBlink", activity.binding.switch3.isChecked)
                    intent.putExtra("enableGradient", activity.binding.switch4.isChecked)
                    activity.startActivity(intent)
                }
            }
            21 -> (host as LicenseActivity).finish()
            // Plays the bundled bell sound through the host.
            22 -> (host as LoudspeakerActivity).playSound(R.raw.bell)
            23 -> (host as MdColorActivity).onBackPressedDispatcher.onBackPressed()
            24 -> {
                val activity = host as MorseCodeActivity
                // Empty input leaves the result card unchanged.
                if (!TextUtils.isEmpty(activity.binding.textInputEditText.text)) {
                    TransitionManager.beginDelayedTransition(activity.binding.root, AutoTransition())
                    activity.binding.resultCard.visibility = View.VISIBLE
                    // pendingValue 0 encodes the input to Morse and 1 decodes it. Any other value
                    // shows the card with its previous text.
                    when (activity.pendingValue) {
                        0 -> try {
                            val morse = Morse()
                            // Any exception from encoding replaces the result with the failure
                            // message.
                            activity.binding.text.text = morse.encode(activity.binding.textInputEditText.text.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.binding.text.text = "加密失败"
                        }
                        1 -> try {
                            val morse = Morse()
                            activity.binding.text.text = morse.decode(
                                activity.binding.textInputEditText.text.toString()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.binding.text.text = "解密失败"
                        }
                    }
                }
            }
            25 -> {
                val activity = host as NumTextActivity
                // Copies the converted output field, not the input field.
                ClipboardUtils.copyToClipboard(activity.context, activity.binding.textInputEditText2.text.toString())
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()
            }
            26 -> {
                val activity = host as PinyinActivity
                if (!TextUtils.isEmpty(activity.binding.textInputEditText.text)) {
                    // The loading dialog is shown before the request is queued. The result is
                    // handled asynchronously by PinyinResultCallback, which receives the activity.
                    DialogHelper2.showLoadingDialog(activity.context)
                    (RequestBuilder()
                        .url(
                            "https://api.timelessq.com/pinyin?text=" + Uri.encode(activity.binding.textInputEditText.text.toString()) + "&style=" + activity.pinyinMode + "&compact=1"
                        )
                        .header("User-Agent", WebSettings.getDefaultUserAgent(activity.context)) as RequestBuilder)
                        .build()
                        .enqueue(PinyinResultCallback(activity))
                }
            }
            27 -> (host as ProfileActivity).onBackPressedDispatcher.onBackPressed()
            28 -> {
                val activity = host as QqBindActivity
                // Copies the result text shown on the screen.
                ClipboardUtils.copyToClipboard(activity.context, activity.binding.text.text.toString())
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Every action not listed above, including any number above 28, is treated as the
                // recipe search screen.
                val activity = host as RecipeSearchActivity
                activity.keyword = activity.binding.textInputEditText.text.toString()
                // As in the game search branch, the untrimmed keyword is checked for emptiness.
                if (activity.keyword.isNullOrEmpty()) {
                    Toast.makeText(activity.context, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                } else {
                    // Here the input layout is hidden before the refresh starts, the reverse of
                    // the game search order.
                    activity.binding.layout.visibility = View.INVISIBLE
                    activity.binding.srl.autoRefresh()
                    val context = activity.context
                    // Keyboard hiding can fail for the same reasons as in the fuel branch. The
                    // failure is only logged, after the refresh has already been triggered.
                    try {
                        (context.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager).hideSoftInputFromWindow(
                            (context as Activity).currentFocus!!.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}
