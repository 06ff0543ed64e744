/*
 * Handles clicks for many unrelated screens, chosen by index. Each branch casts the stored
 * activity to one specific activity type and runs that screen's action, so the index and the
 * activity passed in must match or the cast throws ClassCastException. The actions are back
 * navigation, image pickers, color picker dialogs, copying or sharing text, starting a search,
 * network loads and background work. Branches 11, 20 and the final else show a loading dialog and
 * then hand the result to a separate loader, callback or task object. Every index outside 0–28,
 * negatives included, reaches the else branch and treats the activity as SupportActivity.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.telrelin.toolbox.R
import com.velmetra.libs.media2.ClipboardUtils
import com.velmetra.libs.request.GetRequestBuilder
import com.velmetra.libs.request.RequestBuilder as HttpRequest
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityNumTextBinding
import com.telrelin.toolbox.databinding.ActivityNumberBinding
import com.telrelin.toolbox.databinding.ActivityRc4Binding
import com.telrelin.toolbox.databinding.ActivitySpecialTextBinding
import com.telrelin.toolbox.view.ColorPickerDialog
import com.telrelin.toolbox.view.gridpaint.HandWriteEditView
import task.ApiTask
import app.support.ZeppClient
import app.support.DialogHelper2
import java.util.Objects
import java.net.URLEncoder
import com.telrelin.toolbox.activity.ColorSelectionListener
import com.telrelin.toolbox.activity.ColorPickerListener2

class GenerateClickListener(
    val activity: BaseActivity<*>,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> (activity as FuelConsumptionActivity).onBackPressedDispatcher.onBackPressed()
            1 -> (activity as GradientColorActivity).onBackPressedDispatcher.onBackPressed()
            2 -> {
                val edit: HandWriteEditView = (activity as GridPaintActivity).binding().edit
                val context = edit.context
                // Converts 50 dp to pixels for the current screen density and truncates the
                // result. At a density of 3.0 this gives 150, so the blank bitmap is 50 px wide
                // and 150 px tall.
                val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics).toInt()
                // 插入一个透明的空白位图作为空格
                val drawable = ColorDrawable(0)
                val bitmap = Bitmap.createBitmap(50, height, Bitmap.Config.ARGB_4444)
                // Drawing a ColorDrawable with color 0 onto a new bitmap leaves every pixel fully
                // transparent. addBitmap then inserts that blank bitmap into the edit view.
                drawable.draw(Canvas(bitmap))
                edit.addBitmap(bitmap)
            }
            3 -> (activity as HideImageActivity).pickImageLauncher.launch("image/*")
            4 -> (activity as HotNewActivity).onBackPressedDispatcher.onBackPressed()
            5 -> {
                val activity = activity as IconMakeActivity
                val builder = ColorPickerDialog.Builder()
                builder.dialogType = 1
                builder.showAlphaSlider = true
                // The dialog starts at the current icon color and shows an alpha slider. The
                // chosen color comes back through ColorSelectionListener, created with code 1.
                builder.color = activity.iconColor
                val dialog = builder.create()
                dialog.listener = ColorSelectionListener(activity, 1)
                dialog.show(activity.supportFragmentManager, "图标颜色")
            }
            6 -> {
                val activity = activity as IconSearchActivity
                val text = activity.binding().textInputEditText.text.toString()
                // The text is stored on the activity before it is checked, so an empty query is
                // stored too.
                activity.searchText = text
                // Only an empty string is rejected. A query of only spaces passes and starts the
                // refresh.
                if (text.length == 0) {
                    Toast.makeText(activity.context(), "请输入搜索内容", Toast.LENGTH_SHORT).show()
                } else {
                    // INVISIBLE hides the layout but keeps its space, so the views around it do
                    // not shift.
                    activity.binding().layout.visibility = View.INVISIBLE
                    activity.binding().srl.autoRefresh()
                    // 隐藏软键盘
                    val context = activity.context()
                    // If no view has focus, requireNonNull throws NullPointerException, and a
                    // context that is not an Activity fails the cast. Either exception is caught
                    // and printed. The keyboard then stays open, but the refresh has already
                    // started.
                    try {
                        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val currentFocus = (context as Activity).currentFocus
                        Objects.requireNonNull(currentFocus)
                        manager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            7 -> {
                val activity = activity as ImageCompressActivity
                // Does nothing when the list holds no images. Otherwise DelayedAction, with code
                // 1, is handed to the activity's executor.
                if (!activity.imageList.isEmpty()) {
                    val task = DelayedAction(1, activity)
                    activity.executor.execute(task)
                }
            }
            8 -> (activity as ImageExifActivity).pickImageLauncher.launch("image/*")
            9 -> (activity as ImageSketchActivity).pickImageLauncher.launch("image/*")
            10 -> {
                val activity = activity as ImageStitchActivity
                // Builds a photo picker request limited to images. The selection is delivered to
                // pickImagesLauncher.
                val request = androidx.activity.result.PickVisualMediaRequest.Builder().setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly).build()
                activity.pickImagesLauncher.launch(request)
            }
            11 -> {
                val activity = activity as ImageVillainActivity
                if (!TextUtils.isEmpty(activity.binding().textInputEditText.text)) {
                    DialogHelper2.show(activity.context())
                    val context = activity.context()
                    // The raw input text is appended to the URL path. Glide decodes the response
                    // as a Bitmap and passes it to ImageVillainImageLoader, which is given the
                    // target image view.
                    val builder: RequestBuilder<Bitmap> = Glide.with(context).asBitmap()
                        .load("http://sign.example/upword/" + activity.binding().textInputEditText.text)
                    val img: AppCompatImageView = activity.binding().img
                    builder.into(ImageVillainImageLoader(activity, img))
                }
            }
            12 -> (activity as JiugonggeActivity).pickImageLauncher.launch("image/*")
            13 -> {
                val activity = activity as LedActivity
                val builder = ColorPickerDialog.Builder()
                builder.dialogType = 1
                builder.showAlphaSlider = true
                builder.color = activity.backgroundColor
                val dialog = builder.create()
                dialog.listener = ColorPickerListener2(activity, 1)
                dialog.show(activity.supportFragmentManager, "设置背景颜色")
            }
            14 -> (activity as LevelActivity).onBackPressedDispatcher.onBackPressed()
            15 -> (activity as LoudspeakerActivity).playSound(R.raw.redstone1)
            16 -> (activity as MinesweeperActivity).restartGame()
            17 -> {
                // The variable is typed as BaseActivity<*>, so binding() has to be cast to the
                // concrete binding class before the field can be read.
                val activity: BaseActivity<*> = activity as NumTextActivity
                ClipboardUtils.copyText(activity.context(),
                    (activity.binding() as ActivityNumTextBinding).textInputEditText1.text.toString())
                Toast.makeText(activity.context(), "复制成功", Toast.LENGTH_SHORT).show()
            }
            18 -> {
                val activity: BaseActivity<*> = activity as NumberActivity
                ClipboardUtils.copyText(activity.context(), (activity.binding() as ActivityNumberBinding).text.text.toString())
                Toast.makeText(activity.context(), "复制成功", Toast.LENGTH_SHORT).show()
            }
            19 -> (activity as ProfileDetailActivity).onBackPressedDispatcher.onBackPressed()
            20 -> {
                val activity = activity as QqBindActivity
                // The input goes into the query string URL-encoded. The request is enqueued
                // asynchronously and its result reaches QqBindCallback. Nothing here closes the
                // loading dialog.
                if (!TextUtils.isEmpty(activity.binding().textInputEditText.text)) {
                    DialogHelper2.show(activity.context())
                    val request: HttpRequest = GetRequestBuilder()
                        .url("https://detail.aiuys.com/api/query?value="
                                + URLEncoder.encode(activity.binding().textInputEditText.text.toString(), "UTF-8"))
                        .header("referer", "https://detail.aiuys.com/?_=bkB")
                    (request as GetRequestBuilder).build().enqueue(QqBindCallback(activity))
                }
            }
            21 -> {
                val activity = activity as QrCodeActivity
                val binding = activity.binding()
                if (!TextUtils.isEmpty(binding.textInputEditText.text)) {
                    // beginDelayedTransition has to run before the visibility change so that the
                    // card's appearance is animated. The QR code is generated only after the card
                    // is shown.
                    TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                    binding.card.visibility = View.VISIBLE
                    activity.generateQrCode()
                }
            }
            22 -> (activity as QxWallActivity).onBackPressedDispatcher.onBackPressed()
            23 -> {
                val activity: BaseActivity<*> = activity as Rc4Activity
                val context = activity.context()
                val text = (activity.binding() as ActivityRc4Binding).text.text.toString()
                // 分享文本
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享标题")
                // createChooser always shows the system chooser with the given title rather than
                // opening a default app. The subject extra is a fixed string.
                context.startActivity(Intent.createChooser(intent, "分享到"))
            }
            24 -> (activity as RecipeSearchActivity).onBackPressedDispatcher.onBackPressed()
            25 -> (activity as RouletteActivity).showItemDialog(null)
            26 -> (activity as RubbishActivity).onBackPressedDispatcher.onBackPressed()
            27 -> (activity as SgameWallDetailActivity).onBackPressedDispatcher.onBackPressed()
            28 -> {
                val activity: BaseActivity<*> = activity as SpecialTextActivity
                ClipboardUtils.copyText(activity.context(),
                    (activity.binding() as ActivitySpecialTextBinding).text.text.toString())
                Toast.makeText(activity.context(), "复制成功", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val activity = activity as SupportActivity
                val text = activity.binding().textInputEditText3.text.toString().trim()
                // userId, token and the trimmed text must all be non-empty, and the !! on userId
                // and token below depend on this check. client is not checked here and must
                // already be non-null.
                if (!TextUtils.isEmpty(activity.userId) && !TextUtils.isEmpty(activity.token) && !TextUtils.isEmpty(text)) {
                    DialogHelper2.show(activity.context())
                    val client: ZeppClient = activity.client!!
                    val userId = activity.userId!!
                    val token = activity.token!!
                    val callback = activity.SubmitCallback(text)
                    // ApiTask is given the client, the credentials, a SubmitCallback holding the
                    // submitted text, and code 1. It runs on a new plain thread.
                    Thread(ApiTask(client, userId, token, callback, 1)).start()
                } else {
                    Toast.makeText(activity.context(), "输入不完整", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
