/*
 * Handles a choice in an app's action dialog by reading which list row is checked and acting on
 * the AppEntry it was built with. Rows 0 to 2 pass the package name to system intents that launch
 * the app, uninstall it or open its settings details. Rows 3 and 5 start background runnables, row
 * 4 exports the icon as an image, and row 6 copies the package name. The activity supplies the
 * context, startActivity and the image save callback.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import common.ConvertApk23
import app.dispatch.ActionRunnable
import app.support.AppEntry
import app.support.DialogHelper2.CommonUtils
import app.support.ImageSaver

class AppManagerMenuListener(val activity: AppManagerActivity, val appInfo: AppEntry) : DialogInterface.OnClickListener {

    override
    fun onClick(dialog: DialogInterface, which: Int) {
        // The clicked index `which` is ignored; the choice comes from the list view's checked
        // position, and this cast requires an androidx AlertDialog.
        val checkedItemPosition = (dialog as AlertDialog).listView.checkedItemPosition
        // A position of -1 means no row is checked, so nothing happens.
        if (checkedItemPosition != -1) {
            if (checkedItemPosition == 0) {
                // A package with no launcher activity returns null here and gets a short failure
                // toast instead.
                if (activity.packageManager.getLaunchIntentForPackage(appInfo.packageName!!) != null) {
                    val intent = activity.packageManager.getLaunchIntentForPackage(appInfo.packageName!!)!!
                    activity.startActivity(intent)

                } else {

                    Toast.makeText(activity.context, "打开失败", Toast.LENGTH_SHORT).show()
                }

            }
            if (checkedItemPosition == 1) {
                val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:" + appInfo.packageName))
                activity.startActivity(intent)
            }
            if (checkedItemPosition == 2) {
                val packageName = appInfo.packageName
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                activity.startActivity(intent)
            }
            if (checkedItemPosition == 3) {
                // The loading dialog is shown on the calling thread before the work moves to a new
                // thread.
                CommonUtils.showLoadingDialog(activity.context)
                Thread(ConvertApk23(23, activity, appInfo)).start()
            }
            if (checkedItemPosition == 4) {
                val context: Context = activity.context
                val icon: Drawable = appInfo.icon!!
                val bitmap: Bitmap
                // A BitmapDrawable's own bitmap is reused. Any other drawable is drawn at its
                // intrinsic size, which must be positive in both dimensions for createBitmap.
                if (icon is BitmapDrawable) {
                    bitmap = icon.bitmap
                } else {
                    // 非位图图标先绘制到画布上
                    bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    icon.setBounds(0, 0, canvas.width, canvas.height)
                    icon.draw(canvas)
                }
                // The bitmap is written as JPEG, and the activity's callback receives the outcome.
                ImageSaver.saveBitmap(
                    context,
                    bitmap,
                    Bitmap.CompressFormat.JPEG,
                    activity.ImageSaveCallback(),
                )
            }
            if (checkedItemPosition == 5) {
                Thread(ActionRunnable(25, activity, appInfo)).start()
            }
            if (checkedItemPosition == 6) {
                val clipboard =
                    activity.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData
                    .newPlainText("clipboard", appInfo.packageName)
                // The package name goes on the clipboard as plain text under the label
                // "clipboard", then a confirmation toast appears.
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    activity.context, "复制成功",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
