/*
 * Routes one click to one of many screen actions, picked by the integer `kind` given at
 * construction, and runs it on `target` after casting it to the type that kind expects. The
 * dispatcher keeps no state of its own. Each branch reads or writes fields, views and methods of
 * the target, such as bindings, media players, handlers and parsed API lists. A listener must
 * therefore be built with a kind and a target whose type match, or the cast throws when the view
 * is clicked. The branches range from simple back or finish calls to dialogs, preference writes
 * and network requests that report through callbacks on the target.
 */
package app.click

import http.HttpRequestBuilder
import com.velmetra.libs.media2.UrlUtils
import com.velmetra.libs.request.GetRequestBuilder
import com.velmetra.libs.p9662.PermissionRegistry
import com.velmetra.libs.request.RequestCall
import com.velmetra.libs.permission.PermissionManager
import com.telrelin.comic.mhd.MhdHistoryActivity
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.comic.mhd.fragment.MhdHistoryFragment
import com.telrelin.comic.mhd.fragment.MhdHomeFragment
import com.telrelin.novel.qmxs.QmxsActivity
import com.telrelin.novel.qmxs.QmxsAudioDetailActivity
import com.telrelin.novel.qmxs.fragment.QmxsAudioFragment
import com.telrelin.novel.qmxs.fragment.QmxsTwoFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.AbbreviationActivity
import com.telrelin.toolbox.activity.AgreementActivity
import com.telrelin.toolbox.activity.ApkDetailActivity
import com.telrelin.toolbox.activity.ApkScannerActivity
import com.telrelin.toolbox.activity.AppManagerActivity
import com.telrelin.toolbox.activity.ArgbColorActivity
import com.telrelin.toolbox.activity.Base64Activity
import com.telrelin.toolbox.activity.BlurPictureActivity
import com.telrelin.toolbox.activity.BmiActivity
import com.telrelin.toolbox.activity.CallActivity
import com.telrelin.toolbox.activity.CallDetailActivity
import com.telrelin.toolbox.activity.ColorPickerActivity
import com.telrelin.toolbox.activity.CountdownActivity
import com.telrelin.toolbox.activity.DayEnglishActivity
import com.telrelin.toolbox.activity.DecibelActivity
import com.telrelin.toolbox.activity.DrawActivity
import com.telrelin.toolbox.activity.DspQsyActivity
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.view.ColorPickerDialog
import com.telrelin.toolbox.view.drawboard.DrawBoardView
import com.telrelin.video.drama.DramaHistoryFragment
import com.telrelin.video.drama.HongguoTabFragment
import app.dispatch2.EventDispatcher
import app.call.CallTimerTask
import dialog.AlertDialogBuilder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * `kind` selects the branch in `onClick` and fixes the class `target` is cast to. Kinds 9, 12 and
 * any value above 28 are not listed, so they fall to the final branch and need a `DspQsyActivity`
 * target.
 */
class ViewClickDispatcher(
    val kind: Int,
    val target: Any) : View.OnClickListener {
    
    /**
     * Each click re-runs the whole `when` on the stored `kind`. The dispatcher keeps nothing
     * between clicks, so any effect that lasts lives on the target.
     */
    @Suppress("NON_EXHAUSTIVE_WHEN", "NON_EXHAUSTIVE_WHEN_STATEMENT", "NON_EXHAUSTIVE_WHEN_TYPE", "UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            // Sends a back event through the activity's dispatcher, so registered back callbacks
            // run before any default finish.
            0 -> { MhdHistoryActivity.DEFAULT_ID
                (target as MhdHistoryActivity).onBackPressedDispatcher.onBackPressed() }
            1 -> { 
                
                // Hides the sheet only when the activity has created its `bottomSheet`. If it is
                // null, the click does nothing.
                val b = (target as MhdReadActivity).bottomSheet
                if (b != null) b.state = BottomSheetBehavior.STATE_HIDDEN}
            // A detached fragment has no activity, and then the click is ignored.
            2 -> { val activity: FragmentActivity? = (target as  
                MhdHistoryFragment).activity
                if (activity != null) {
                    // The host must be MhdMainActivity. Setting selectedItemId runs the same
                    // selection handling as tapping the home tab, as the hub's own back does from this page.
                    val navView = (activity as MhdMainActivity).findViewById<View>(R.id.bottom_nav) as NavigationBarView
                    navView.selectedItemId = R.id.menu_home
                }
}
            // The notice shows only when both the global config and its `mhdNoticeConfig` are
            // non-null. If either is missing, the click does nothing.
            3 -> { val appConfig: AppConfigBean? = FirstActivity.appConfig
                
                if (appConfig != null && appConfig.mhdNoticeConfig != null) {
                    // 显示通知弹窗
                    val context = (target as MhdHomeFragment).getContext()
                    // `context!!` throws if the fragment is not attached, so this branch relies on
                    // the click arriving while the fragment is on screen.
                    val builder = AlertDialogBuilder(context!!, 0)
                    builder.setTitle(appConfig.mhdNoticeConfig!!.title)
                    builder.params.message = (appConfig.mhdNoticeConfig!!.content)
                    builder.setPositiveButton(appConfig.mhdNoticeConfig!!.positiveButton, null)
                    builder.show()
                }}
            4 -> { QmxsActivity.INITIAL_VALUE
                (target as QmxsActivity).onBackPressed() }
            // Does nothing until the activity has a `mediaPlayer`. Otherwise it flips between
            // pause and start using the activity's `isPlaying` flag, not the player's own state,
            // so the flag must be kept in step elsewhere.
            5 -> { // Handle play/pause button click
                val activity = (target as QmxsAudioDetailActivity)
                activity.mediaPlayer?.let {
                    if (activity.isPlaying) {
                        it.pause()
                        activity.isPlaying = false
                        // The button view must be an `AppCompatImageView` for the cast. When the
                        // view is absent, only the player and the flag change.
                        activity.findViewById<View>(R.id.play_pause_button)?.let { button ->
                            (button as AppCompatImageView).setImageResource(R.drawable.qmxs_ic_play)
                        }
                    } else {
                        it.start()
                        activity.isPlaying = true
                        activity.findViewById<View>(R.id.play_pause_button)?.let { button ->
                            (button as AppCompatImageView).setImageResource(R.drawable.qmxs_ic_pause)
                        }
                    }
                }}
            // The safe call makes the click a no-op when the fragment has no host activity.
            6 -> { val activity = (target as QmxsAudioFragment).activity
                activity?.finish() }
            7 -> { val activity = (target as QmxsTwoFragment).activity
                activity?.onBackPressed() }
            8 -> {
                // This branch needs `target` to be a `Context` itself, usually the activity,
                // because it is used both to build views and to read preferences.
                val ctx = target as Context
                val dp = ctx.resources.displayMetrics.density

                val layout = android.widget.LinearLayout(ctx)
                layout.orientation = android.widget.LinearLayout.VERTICAL
                // Padding is converted from dp to pixels. At density 2.0, for example, the sides
                // get 48 px, the top gets 16 px and the bottom gets none.
                layout.setPadding((24 * dp).toInt(), (8 * dp).toInt(), (24 * dp).toInt(), 0)

                val introLayout = TextInputLayout(ctx)
                val introEdit = com.google.android.material.textfield.TextInputEditText(ctx)
                introEdit.hint = "片头跳过时长（秒）"
                introEdit.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                // Reads the `intro_seconds` value from the `skip_config` preferences, defaulting
                // to 15 when nothing is stored yet. A negative stored value is shown as 0.
                val savedIntro = ctx.getSharedPreferences("skip_config", Context.MODE_PRIVATE).getInt("intro_seconds", 15)
                introEdit.setText((Math.max(0, savedIntro) * 1000 / 1000).toString())
                introLayout.addView(introEdit)
                layout.addView(introLayout)

                val outroLayout = TextInputLayout(ctx)
                val outroEdit = com.google.android.material.textfield.TextInputEditText(ctx)
                outroEdit.hint = "片尾跳过时长（秒）"
                outroEdit.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                // The outro field follows the same rules as the intro field, using the
                // `outro_seconds` key.
                val savedOutro = ctx.getSharedPreferences("skip_config", Context.MODE_PRIVATE).getInt("outro_seconds", 15)
                outroEdit.setText((Math.max(0, savedOutro) * 1000 / 1000).toString())
                outroLayout.addView(outroEdit)
                layout.addView(outroLayout)

                // On confirm, each field is parsed as an integer and empty or non-numeric text
                // counts as 0. The value is scaled to milliseconds and back, so "20" becomes 20000
                // and is stored as 20. Cancel leaves both stored values unchanged.
                AlertDialogBuilder(ctx, 0)
                    .setTitle("跳过片头片尾设置")
                    .setMessage("播放时：片头自动快进 N 秒，片尾剩余 N 秒自动切集")
                    .setView(layout)
                    .setPositiveButton("确定", DialogInterface.OnClickListener { _, _ ->  val intro = (introEdit.text?.toString()?.toIntOrNull() ?: 0) * 1000
                        val outro = (outroEdit.text?.toString()?.toIntOrNull() ?: 0) * 1000
                        // `apply()` writes the preferences asynchronously. A reader elsewhere sees
                        // the new values in memory at once, even before they reach disk.
                        ctx.getSharedPreferences("skip_config", Context.MODE_PRIVATE)
                            .edit()
                            .putInt("intro_seconds", intro / 1000)
                            .putInt("outro_seconds", outro / 1000)
                            .apply()})
                    .setNegativeButton("取消", DialogInterface.OnClickListener { _, _ -> })
                    .show()
            }
            10 -> { // Finish the host activity
                val activity = (target as DramaHistoryFragment).activity
                // `activity!!` throws if the fragment is detached. This differs from kinds 6 and
                // 7, which skip the call instead.
                activity!!.finish() }
            11 -> { // Finish the host activity
                val activity = (target as HongguoTabFragment).activity
                activity!!.finish() }
            // Copies the field text into `activity.query`. `toString()` never returns null, so the
            // `!!` check on the next line cannot fail.
            13 -> { AbbreviationActivity.DEFAULT
                val activity = (target as AbbreviationActivity)
                activity.query = activity.getBinding().textInputEditText.getText().toString()
                // Empty input only shows a toast. No keyboard hiding, clearing or request takes
                // place.
                if (activity.query!!.isEmpty()) {
                    Toast.makeText(activity.getActivityContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show()
                } else {
                    // Hide keyboard
                    app.support.DialogHelper2.CommonUtils.hideKeyboard(activity.getActivityContext())
                    val text = activity.query
                    // Clear previous results
                    activity.getBinding().group.removeAllViews()
                    app.support.DialogHelper2.CommonUtils.showLoadingDialog(activity.getActivityContext())
                    // The query is sent as the `text` parameter. The response is handled by the
                    // activity's inner `TranslateCallback`, which is expected to dismiss the
                    // loading dialog.
                    val request = HttpRequestBuilder()
                    request.url("https://lab.magiconch.com/api/nbnhhsh/guess")
                    request.param("text", text)
                    request.build().enqueue(activity.TranslateCallback())
                }}
            14 -> { AgreementActivity.DEFAULT
                (target as AgreementActivity).finish() }
            15 -> { ApkDetailActivity.DOWNLOAD_MENU_ID
                (target as ApkDetailActivity).onBackPressed() }
            16 -> { 
                (target as ApkScannerActivity).onBackPressedDispatcher.onBackPressed() }
            17 -> { 
                (target as AppManagerActivity).onViewClicked(v) }
            18 -> { 
                (target as ArgbColorActivity).onBackPressedDispatcher.onBackPressed() }
            19 -> { Base64Activity.DEFAULT_MODE
                val activity = (target as Base64Activity)
                // Empty input does nothing. Otherwise the result card is revealed with an animated
                // transition, and the `mode` chooses whether to encode or decode.
                if (!TextUtils.isEmpty(activity.getBinding().textInputEditText.getText())) {
                    val autoTransition = AutoTransition()
                    TransitionManager.beginDelayedTransition(activity.getBinding().root
                        , autoTransition)
                    activity.getBinding().resultCard.visibility = View.VISIBLE
                    // Mode 0 encodes the input's UTF-8 bytes. `Base64.DEFAULT` wraps long output
                    // and ends it with a newline, so "hi" gives "aGk=" followed by a line break.
                    // Any mode other than 0 or 1 shows the card without changing its text.
                    if (activity.mode == 0) {
                        try {
                            val input = activity.getBinding().textInputEditText.getText().toString()
                            val encodedString = Base64.encodeToString(input.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
                            activity.getBinding().text.text = encodedString
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.getBinding().text.text = "加密失败"
                        }
                    }
                    if (activity.mode == 1) {
                        try {
                            // Mode 1 decodes the input. Text that is not valid Base64 throws and
                            // shows the failure message. Bytes that are not valid UTF-8 do not
                            // throw and come out with replacement characters.
                            val decode = Base64.decode(activity.getBinding()
                                .textInputEditText.getText().toString(), Base64.DEFAULT)
                            activity.getBinding().text.text = String(decode, Charset.forName("UTF-8"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.getBinding().text.text = "解密失败"
                        }
                    }
                }}
            20 -> { // Handle back press
                
                (target as BlurPictureActivity).onBackPressedDispatcher.onBackPressed() }
            21 -> { 
                val activity = (target as BmiActivity)
                val context = activity.getActivityContext()
                val text = activity.getBinding().text.text.toString()
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text)
                    .putExtra(Intent.EXTRA_SUBJECT, "分享标题")
                // Wraps the send intent in a chooser, so the user picks the target app each time.
                // The subject extra is ignored by apps that do not read it.
                context.startActivity(Intent.createChooser(intent, "分享到")) }
            22 -> { // Request permission
                CallActivity.DEFAULT_INDEX
                val activity = (target as CallActivity)
                // Requests the image-reading permission for the activity. The result goes to an
                // `EventDispatcher` built with kind 23 and this activity.
                PermissionManager.forActivity(activity.getActivityContext())
                    .permissions(PermissionRegistry.readMediaImages())
                    .listen(EventDispatcher(23, activity))
                }
            23 -> { CallDetailActivity.DEFAULT
                val activity = (target as CallDetailActivity)
                // Sets `keepRinging` before calling `stopAlerts()`, so `stopAlerts` runs with the
                // flag already true.
                activity.keepRinging = true
                activity.stopAlerts()

                val autoTransition = AutoTransition()
                TransitionManager.beginDelayedTransition(activity.getBinding().root
                    , autoTransition)

                // Each click creates a new main-thread handler and stores it on the activity,
                // replacing any handler stored earlier.
                activity.handler = Handler(Looper.getMainLooper())

                // The timer task is stored with the handler on the activity, so the activity can
                // reach both later. The display is reset to "00:00" before the first post, so the
                // task starts from a clean readout.
                activity.stopRunnable = CallTimerTask(1, activity)
                // 开始计时
                activity.getBinding().sj.text = "00:00"
                activity.handler!!.post(activity.stopRunnable!!)

                // 更新UI
                activity.getBinding().jtCard.visibility = View.GONE
                // Hides both cards and shows the timer and the layout. The delayed transition
                // started above animates these visibility changes together.
                activity.getBinding().gdCard.visibility = View.GONE
                activity.getBinding().sj.visibility = View.VISIBLE
                activity.getBinding().layout.visibility = View.VISIBLE }
            24 -> { ColorPickerActivity.DEFAULT
                // Copies the current text of `tv2` to the system clipboard as plain text,
                // replacing whatever was there, then confirms with a toast.
                val activity = (target as ColorPickerActivity)
                val clipboard = activity.getActivityContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("clipboard", activity.getBinding().tv2.text.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity.getActivityContext(), "复制成功", Toast.LENGTH_SHORT).show() }
            25 -> { CountdownActivity.INITIAL_STATE
                (target as CountdownActivity).setPresetTime(1, 0) }
            26 -> { DayEnglishActivity.menuDateId
                (target as DayEnglishActivity).onBackPressedDispatcher.onBackPressed() }
            27 -> { DecibelActivity.DEFAULT_STATE
                (target as DecibelActivity).onBackPressedDispatcher.onBackPressed() }
            28 -> { // Clear the drawing board
                DrawActivity.DEFAULT_ID
                val paletteView: DrawBoardView = (target as DrawActivity).getBinding().paletteView
                // Clears only when the bitmap canvas exists. `cacheCanvas`, `undoStack` and
                // `strokeList` are then assumed non-null, and any of them being null throws.
                paletteView.bitmapCanvas?.let { canvas ->
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    // `PorterDuff.Mode.CLEAR` wipes pixels to fully transparent whatever color is
                    // passed. Both canvases are cleared so the cached layer does not keep old
                    // strokes.
                    val cacheCanvas = paletteView.cacheCanvas!!
                    cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    // The undo history and stroke list are emptied along with the pixels, so undo
                    // cannot bring back what was cleared. `invalidate()` then redraws the empty
                    // board.
                    paletteView.undoStack!!.clear()
                    paletteView.strokeList!!.clear()
                    paletteView.currentPath = null
                    paletteView.invalidate()
                } }
            else -> { DspQsyActivity.DEFAULT_ID
                // Runs only with non-empty input and a `selectedIndex` below the number of parsed
                // APIs. The chosen entry supplies the URL, method, header template, parameter
                // template and result regex.
                val activity = (target as DspQsyActivity)
                if (!TextUtils.isEmpty(activity.getBinding().textInputEditText.getText())) {
                    if (activity.selectedIndex < activity.parseApis!!.size) {
                        val apiUrl: String = activity.parseApis!!.get(activity.selectedIndex).url.toString()
                        val apiMethod: String = activity.parseApis!!.get(activity.selectedIndex).requestMethod.toString()
                        val apiHeaderStr: String = activity.parseApis!!.get(activity.selectedIndex).headers.toString()
                        val type = object : TypeToken<HashMap<String, String>?>() {}.type
                        val gson: Gson = activity.gson
                        // The header template must be a JSON object of string values. The string
                        // "null" yields null and no headers are set. Malformed JSON throws here,
                        // before the loading dialog is shown.
                        val apiHeader: HashMap<String, String>? = gson.fromJson(apiHeaderStr, type)
                        var apiParamStr: String = activity.parseApis!!.get(activity.selectedIndex).requestParams.toString()
                        // Each occurrence of the placeholder "链接" in the parameter template is
                        // replaced with the link taken from the input text. For example, a
                        // template `{"u":"链接"}` becomes a JSON object whose `u` value is that
                        // link. `extractUrl(...)!!` throws if no link is found.
                        apiParamStr = apiParamStr.replace("链接", UrlUtils.extractUrl(activity.getBinding().textInputEditText.getText().toString())!!)
                        val stringHashMapType = object : TypeToken<HashMap<String, String>?>() {}.type
                        val apiParam: HashMap<String, String>? = gson.fromJson(apiParamStr, stringHashMapType)
                        val url = activity.getBinding().textInputEditText.getText().toString()
                        val regex = activity.parseApis!!.get(activity.selectedIndex).regex.toString()
                        // The entry's regex is handed to `ParseCallback`, which handles the
                        // response of whichever request is built below.
                        val callback = activity.ParseCallback(regex)
                        val call: RequestCall
                        if ("GET".equals(apiMethod, ignoreCase = true)) {
                            // For GET, the extracted link is URL-encoded and appended to apiUrl, so
                            // apiUrl must end where the link belongs, for example with "?url=".
                            // The parsed params are added on top of that.
                            val request = GetRequestBuilder().url(apiUrl + URLEncoder.encode(UrlUtils.extractUrl(url), "UTF-8")) as GetRequestBuilder
                            if (apiHeader != null) {
                                request.headers(apiHeader)
                            }
                            if (apiParam != null) {
                                request.params(apiParam)
                            }
                            call = request.build()
                        } else {
                            // A method other than GET or POST, compared case-insensitively,
                            // returns before the loading dialog is shown, so nothing is sent.
                            if (!"POST".equals(apiMethod, ignoreCase = true)) {
                                return
                            }
                            val request = HttpRequestBuilder()
                            request.url(apiUrl)
                            if (apiHeader != null) {
                                request.headers(apiHeader)
                            }
                            if (apiParam != null) {
                                // For POST, the parsed parameters are assigned as the builder's
                                // parameter map, and `apiUrl` is used unchanged without the link
                                // appended.
                                request.paramMap = apiParam
                            }
                            call = request.build()
                        }
                        // The loading dialog is shown only after the request is fully built, so a
                        // parsing failure above never leaves a dialog open.
                        app.support.DialogHelper2.CommonUtils.showLoadingDialog(activity.getActivityContext())
                        call.enqueue(callback)
                    }
                } }
        }
    }
}
