/*
 * Runs the click actions for many tool screens from one shared View.OnClickListener. Each instance
 * pairs an activity with an actionId, and onClick picks a branch by that id, casts the activity to
 * the screen type that branch expects and then uses that screen's binding, launchers, fields or
 * helpers. Many branches only forward to the back-press dispatcher. Others open pickers, dialogs
 * or share sheets, or write results into the screen. The image-link branch builds a multipart
 * upload and hands the response to ImageUrlCallback. The listener keeps no state of its own.
 * Anything that changes lives on the activity.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import app.dispatch3.ListenerAdapter
import com.velmetra.libs.window.WindowRegistry
import com.velmetra.libs.permission.PermissionManager
import com.velmetra.libs.p9662.PermissionRegistry
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.view.ColorPickerDialog
import http.HttpRequestBuilder
import theme.ThemeUtils
import app.support.DialogHelper2.CommonUtils
import app.support.DialogHelper
import java.io.File

/**
 * The actionId must match the activity's concrete type. Each branch casts with as, so a wrong
 * pairing throws ClassCastException on click.
 */
class ActivityClickListener2(@JvmField val activity: BaseActivity<*>, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any id not listed, including negative ones, falls through to the else branch and is
        // treated as a StickerActivity.
        when (actionId) {
            0 -> {
                // The message uses <br/> markup for line breaks. The last argument is passed as
                // null.
                DialogHelper.showAcknowledgeDialog((activity as FangtoupaiActivity).getContext(), "使用帮助","1.关闭房间所有光源，把窗帘拉上，让房间暗下来<br/>2.对着房间扫一遍反光的物体，就会显现出来<br/>3.重点排查：插头、空调出风口、路由器、电视、螺丝以及一切对着床的地方<br/>4.偷拍设备在暗光环境下会反射红外光或发出微弱光芒<br/>5.可切换红色/黄色滤镜以获得更好的检测效果<br/><br/>【检测原理】 <br/>·偷拍设备通常使用红外LED补光灯在暗光环境下工作<br/>·这些红外光虽然人眼看不见，但会被手机摄像头捕捉到<br/>·红色和黄色滤镜可以增强红外光的可见性<br/>·在完全黑暗的环境中，偷拍设备的镜头和LED会反射光线<br/>·通过滤镜观察，这些反射点会呈现为明显的亮点", null)
            }

            1 -> {
                val activity = activity as FontSizeActivity
                // The write-settings permission request reports its outcome to a ListenerAdapter
                // built with 14 and the activity. This branch does nothing else.
                PermissionManager.requestBuilder(activity)
                    .permission(PermissionRegistry.getWriteSettings())
                    .request(ListenerAdapter(14, activity))
            }

            2 -> {
                val activity = activity as FuelConsumptionActivity
                val text = activity.getContext()
                val binding = activity.getBinding()
                val shareText = binding.text.text.toString()
                // The literal action and extra strings are the platform's ACTION_SEND, EXTRA_TEXT
                // and EXTRA_SUBJECT values. The chooser shows the app picker on every share.
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", shareText)
                intent.putExtra("android.intent.extra.SUBJECT", "分享标题")
                text.startActivity(Intent.createChooser(intent, "分享到"))
            }

            // These return branches go through the dispatcher, so any registered back callbacks
            // run before the default finish.
            3 -> {
                (activity as GameSearchActivity).onBackPressedDispatcher.onBackPressed()
            }

            // The launcher's input is a MIME filter. The picked result is handled by the
            // activity's registered callback.
            4 -> {
                (activity as HideImageActivity).pickFirstImage.launch("image/*")
            }

            5 -> {
                val activity = activity as HistoryActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            6 -> {
                val activity = activity as IconMakeActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            7 -> {
                (activity as IconSearchActivity).onBackPressedDispatcher.onBackPressed()
            }

            8 -> {
                val activity = activity as ImageColorActivity
                // This launcher takes a full GET_CONTENT intent rather than a MIME string.
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.setType("image/*")
                activity.pickImageLauncher.launch(intent)
            }

            9 -> {
                val activity = activity as ImageCompressActivity
                // The request limits the photo picker to images only.
                activity.pickMediaLauncher.launch(androidx.activity.result.PickVisualMediaRequest.Builder().setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly).build())
            }

            10 -> {
                val activity = activity as ImageExifActivity
                try {
                    // Any Throwable is caught here. If the message is null, string concatenation
                    // shows "保存失败: null".
                    activity.saveExif()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Toast.makeText(activity, "保存失败: " + e.message, Toast.LENGTH_LONG).show()
                }
            }

            11 -> {
                val activity = activity as ImageSketchActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            12 -> {
                val activity = activity as ImageUrlActivity
                // isEmpty is true for both null and "", so the !! below only runs on a non-empty
                // path.
                if (TextUtils.isEmpty(activity.imagePath)) {
                    Toast.makeText(activity.getContext(), "请先选择图片", Toast.LENGTH_SHORT).show()
                } else {
                    val imviewPath = activity.imagePath
                    val imageFile = File(imviewPath!!)
                    // The path may still point to a file deleted since it was picked, so it is
                    // checked before uploading.
                    if (!imageFile.exists()) {
                        Toast.makeText(activity.getContext(), "图片文件不存在或已被删除", Toast.LENGTH_SHORT).show()
                    } else {
                        // 显示进度对话框
                        CommonUtils.showLoadingDialog(activity.getContext())
                        // 创建请求构建器
                        val requestBuilder = HttpRequestBuilder()
                        requestBuilder.url("https://img.scdn.io/api/v1.php")
                        val fileName = imageFile.getName()
                        val files = requestBuilder.files
                        // The file is sent as a multipart part under field "image", keeping its
                        // on-disk file name.
                        val filePart = HttpRequestBuilder.FilePart()
                        filePart.fieldName = "image"
                        filePart.fileName = fileName
                        filePart.file = imageFile
                        files.add(filePart)
                        // selectedIndex must be a valid index into cdnHosts, or this throws before
                        // the request is built.
                        requestBuilder.addParam("cdn_domain", activity.cdnHosts[activity.selectedIndex])
                        requestBuilder.addParam("outputFormat", "auto")
                        requestBuilder.addParam("storage_destination", "local")
                        requestBuilder.addHeader("User-Agent", "okhttp/5.4.0")
                        val dataHttpRequest = requestBuilder.build()
                        // The request runs asynchronously. The loading dialog shown above is left
                        // for ImageUrlCallback to deal with.
                        dataHttpRequest.enqueue(ImageUrlCallback(activity))
                    }
                }
            }

            13 -> {
                val activity = activity as ImageVillainActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            14 -> {
                val activity = activity as JianShenDetailActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            15 -> {
                val activity = activity as JiugonggeActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            16 -> {
                val activity = activity as LedActivity
                val builder = ColorPickerDialog.Builder()
                // The picker starts from the current text colour with alpha editing enabled. The
                // chosen colour reaches the activity through ColorSelectionListener with 3.
                builder.mode = 1
                builder.showAlpha = true
                builder.color = activity.textColor
                val dialog = builder.build()
                dialog.listener = ColorSelectionListener(activity, 3)
                // The string is the fragment tag used by the fragment manager.
                dialog.show(activity.supportFragmentManager, "设置文字颜色")
            }

            17 -> {
                (activity as MinesweeperActivity).onBackPressedDispatcher.onBackPressed()
            }

            18 -> {
                val activity = activity as MotionCueActivity
                // The button acts as a toggle. If a window named "防晕车" is visible, dismissAll is
                // called and the fab icon goes back to the floating-window drawable.
                if (WindowRegistry.hasVisibleWindow("防晕车")) {
                    WindowRegistry.dismissAll()
                    activity.getBinding().fab.setImageResource(R.drawable.ic_floating_window)
                } else if (PermissionManager.isGranted(activity.getContext(), PermissionRegistry.getSystemAlertWindow())) {
                    activity.showFloatingWindow()
                } else {
                    val context = activity.getContext()
                    val colorContext = activity.getContext()
                    // This fallback colour is used only when the theme has no colorAccent.
                    val color = colorContext.getColor(R.color.relative_init_mask_color)
                    // 优先使用主题强调色，取不到时用默认颜色
                    val accent = ThemeUtils.resolveColorOrNull(colorContext, androidx.appcompat.R.attr.colorAccent)
                    // Masking with 0xFFFFFF drops alpha before formatting. For example, 0xFF2196F3
                    // becomes "#2196F3", which colours the permission name in the dialog.
                    DialogHelper.showDialog(context,"权限申请","防晕车功能需要<font color=\""+String.format("#%06X", 0xFFFFFF and (accent ?: color))+"\">【悬浮窗权限】</font>才能正常工作，请在接下来的页面中授予这些权限",
                        "授权",
                        "取消",activity.PermissionDialogListener())
                }
            }

            19 -> {
                val activity = activity as NumTextActivity
                // Empty input does nothing, so the result card stays hidden.
                if (!TextUtils.isEmpty((activity.getBinding().textInputEditText.text))) {
                    // beginDelayedTransition must come before the visibility change so
                    // AutoTransition animates the card appearing.
                    TransitionManager.beginDelayedTransition(activity.getBinding().root, AutoTransition())
                    activity.getBinding().resultCard.visibility = View.VISIBLE
                    activity.getBinding().textInputEditText1.setText(NumTextActivity.toScript(false, activity.getBinding().textInputEditText.text.toString()))
                    activity.getBinding().textInputEditText2.setText(NumTextActivity.toScript(true, activity.getBinding().textInputEditText.text.toString()))
                    try {
                        activity.getBinding().textInputEditText3.setText(NumTextActivity.formatNumber(activity.getBinding().textInputEditText.text.toString().toDouble()))
                    } catch (e: NumberFormatException) {
                        Toast.makeText(activity.getContext(), "请输入有效数字", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            20 -> {
                val activity = activity as NumberActivity
                if (!TextUtils.isEmpty((activity.getBinding().textInputEditText.text))) {
                    TransitionManager.beginDelayedTransition(activity.getBinding().root, AutoTransition())
                    activity.getBinding().resultCard.visibility = View.VISIBLE
                    val text = activity.getBinding()
                    val obj = text.text
                    val input =  activity.getBinding().textInputEditText.text
                    // Each character maps to exactly one character, so the builder is sized to the
                    // input length.
                    obj.text = if (input == null) {""}else{
                        val builder = StringBuilder(input.length)
                        for (char in input) {
                            var i = char
                            // mode 0 maps digits, + - and parentheses to superscripts, and any
                            // other mode maps them to subscripts. For example, "x2+1" becomes
                            // "x²⁺¹" in mode 0.
                            if (activity.mode== 0) {
                                when (i) {
                                    '0' -> i = '⁰'
                                    '1' -> i = '¹'
                                    '2' -> i = '²'
                                    '3' -> i = '³'
                                    '4' -> i = '⁴'
                                    '5' -> i = '⁵'
                                    '6' -> i = '⁶'
                                    '7' -> i = '⁷'
                                    '8' -> i = '⁸'
                                    '9' -> i = '⁹'
                                    '+' -> i = '⁺'
                                    '-' -> i = '⁻'
                                    '(' -> i = '⁽'
                                    ')' -> i = '⁾'
                                    else -> {}
                                }
                            } else {
                                when (i) {
                                    '0' -> i = '₀'
                                    '1' -> i = '₁'
                                    '2' -> i = '₂'
                                    '3' -> i = '₃'
                                    '4' -> i = '₄'
                                    '5' -> i = '₅'
                                    '6' -> i = '₆'
                                    '7' -> i = '₇'
                                    '8' -> i = '₈'
                                    '9' -> i = '₉'
                                    '+' -> i = '₊'
                                    '-' -> i = '₋'
                                    '(' -> i = '₍'
                                    ')' -> i = '₎'
                                    else -> {}
                                }
                            }
                            // Characters with no mapping are appended unchanged.
                            builder.append(i)
                        }
                        builder.toString()
                    }
                }
            }

            21 -> {
                (activity as OilPriceActivity).onBackPressedDispatcher.onBackPressed()
            }

            22 -> {
                val activity = activity as PianoActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            23 -> {
                (activity as ProtractorActivity).onBackPressedDispatcher.onBackPressed()
            }

            24 -> {
                val activity = activity as QqBindActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            25 -> {
                val activity = activity as QrCodeActivity
                // Picker failures are only printed. The user sees no message.
                try {
                    val builder = ColorPickerDialog.Builder()
                    builder.mode = 1
                    builder.showAlpha = true
                    builder.color = activity.qrColor
                    val dialog = builder.build()
                    dialog.listener = QrColorListener(activity)
                    dialog.show(activity.supportFragmentManager, "二维码颜色")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            26 -> {
                val activity = activity as RoundPictureActivity
                activity.pickerLauncher.launch("image/*")
            }

            27 -> { val activity = activity as ScreenActivity
                // Each click shows the next colour, and the click after the last one leaves the
                // screen. With three colours, clicks one to three set indices 0 to 2, and the
                // fourth click goes back.
                if (activity.currentColorIndex >= activity.colors.size) {
                    activity.onBackPressedDispatcher.onBackPressed()
                } else {
                    // Each colours entry is resolved through ThemeUtils.resolveColor with the
                    // activity context before it is applied.
                    activity.getBinding().root.setBackgroundColor(ThemeUtils.resolveColor(activity.getContext(), activity.colors[activity.currentColorIndex]))
                    activity.currentColorIndex++
                }
            }

            28 -> {
                val activity = activity as SpecialTextActivity
                val input =  activity.getBinding().textInputEditText.text.toString()
                if (!TextUtils.isEmpty(input)) {
                    TransitionManager.beginDelayedTransition(activity.getBinding().root, AutoTransition())
                    activity.getBinding().resultCard.visibility = View.VISIBLE
                    // If selectedIndex is out of range, for example -1, the card is still shown
                    // but the text keeps its previous value.
                    if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.items.size) activity.getBinding().text.text = activity.items[activity.selectedIndex].formatter.format(input)
                }
            }

            else -> {
                (activity as StickerActivity).onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
