/*
 * Groups UI helpers behind DialogHelper2: one shared loading dialog, dialog sizing, version
 * comparison, substring extraction, wallpaper capture, FileProvider-based file opening and
 * cropping, an app deep link and a container-transform view swap. The logic lives in CommonUtils,
 * and the companion object and TextHelper expose JVM-static methods that forward to it under
 * several names. The loading dialog is shared state: the companion field loadingDialog, the
 * companion property dialog and CommonUtils.loadingDialog all read and write that one field.
 * showLoadingDialog puts a new dialog in it on each call, and the dialog's dismiss listener clears
 * it only while it still holds that dialog.
 */
package app.support

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.transition.ArcMotion
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.net.toUri

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.velmetra.libs.media2.MimeTypes
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.telrelin.toolbox.databinding.DialogLoadBinding
import dialog.AlertDialogBuilder
import com.google.android.material.transition.platform.MaterialContainerTransform

import java.io.File
import java.io.IOException
import java.util.Objects

abstract class DialogHelper2 {

    companion object {
        // Currently shown loading dialog
        @JvmField
        var loadingDialog: AlertDialog? = null

        /** The loading dialog, under the name some callers use. */
        @JvmStatic
        var dialog: AlertDialog?
            get() = loadingDialog
            set(value) {
                loadingDialog = value
            }

        @JvmStatic
        fun showLoadingDialog(context: Context) = CommonUtils.showLoadingDialog(context)

        /** Shows the loading dialog; [cancelable] lets back or an outside tap close it. */
        @JvmStatic
        fun showLoadingDialog(context: Context, message: String?, cancelable: Boolean) {
            // CommonUtils.showLoadingDialog stores the new dialog in loadingDialog before
            // returning, so the setCancelable call below reaches the dialog just shown.
            CommonUtils.showLoadingDialog(context)
            loadingDialog?.setCancelable(cancelable)
        }

        @JvmStatic
        fun show(context: Context) = CommonUtils.showLoadingDialog(context)

        /**
         * substringBetween, getCLSubstringBetween, TextHelper.formatTitle and
         * CommonUtils.extractBetween all forward to CommonUtils.substringBetween, so a change
         * there affects every one of them.
         */
        @JvmStatic
        fun substringBetween(str: String, open: String, close: String) = CommonUtils.substringBetween(str, open, close)

        @JvmStatic
        fun getCLSubstringBetween(str: String, open: String, close: String) = CommonUtils.substringBetween(str, open, close)

        @JvmStatic
        fun setDialogWidth(context: Context, dialog: AlertDialog, widthScale: Float) =
            CommonUtils.setDialogWidth(context, dialog, widthScale)

        @JvmStatic
        fun openFile(context: Context, inputFile: String) = CommonUtils.openFile(context, inputFile)

        @JvmStatic
        fun animateViewSwap(layout: CoordinatorLayout, from: View, to: View) =
            CommonUtils.startContainerTransform(layout, from, to)

        /** The wallpaper as a bitmap (see CommonUtils.getWallpaperBitmap). */
        @JvmStatic
        fun quantify(context: Context): Bitmap? = CommonUtils.getWallpaperBitmap(context)
    }

    /** Title text helpers. */
    object TextHelper {
        @JvmStatic
        fun formatTitle(str: String, open: String, close: String) = CommonUtils.substringBetween(str, open, close)
    }

    /**
     * Holds the implementations that the forwarding methods call; several of them catch exceptions
     * and print the stack trace instead of throwing.
     */
    object CommonUtils {
        /**
         * Compares dot-separated numeric versions part by part and returns true only when ver1 is
         * lower. Missing parts count as 0, so "1.0" against "1" is equal and gives false, while
         * "1.2" against "1.10" compares 2 with 10 and gives true. A null ver1 gives false, and a
         * part that is not an integer makes toInt throw, which the catch turns into false.
         */
        fun isVersionOlder(ver1: String?, ver2: String): Boolean {
            return try {
                if (ver1!=null) {
                    val vals1 = ver1.split("\\.".toRegex()).toTypedArray()
                    val vals2 = ver2.split("\\.".toRegex()).toTypedArray()
                    val maxLength = maxOf(vals1.size, vals2.size)
                    var i = 0
                    while (i < maxLength) {
                        val v1 = if (i < vals1.size) vals1[i].toInt() else 0
                        val v2 = if (i < vals2.size) vals2[i].toInt() else 0
                        if (v1 < v2) return true
                        if (v1 > v2) return false
                        i++
                    }
                } else return false
                // Every part was equal, so ver1 is not older.
                false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }


        /**
         * Hides the soft keyboard for the focused view of the Activity; if context is not an
         * Activity or nothing has focus, the cast or requireNonNull throws and the catch only
         * prints it.
         */
        fun hideKeyboard(context: Context) {
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    Objects.requireNonNull<View>((context as Activity?)!!.currentFocus).windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Sets the dialog window width to widthScale times the current display width in portrait,
         * or the current display height in landscape; for example, 1080 px wide in portrait with
         * 0.6 gives 648 px. A dialog without a window throws at window!!, and the catch leaves the
         * width unchanged.
         */
        fun setDialogWidth(context: Context, dialog: AlertDialog, widthScale: Float) {
            try {
                val lp = dialog.window!!.attributes
                val displayMetrics = context.resources.displayMetrics
                val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                val screenWidth = if (isLandscape) displayMetrics.heightPixels else displayMetrics.widthPixels
                lp.width = (screenWidth * widthScale).toInt()
                // Assigning the attributes back is what applies the new width to the window.
                dialog.window!!.attributes = lp
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns the home-screen wallpaper by decoding the FLAG_SYSTEM wallpaper file; a
         * descriptor that decodes to nothing returns null without a second try. If there is no
         * descriptor, or an IOException or SecurityException is thrown, it draws
         * wallpaperManager.drawable into an ARGB_8888 bitmap of its intrinsic size instead. That
         * fallback returns null when the drawable is null (the !! fails) or when a non-positive
         * intrinsic size makes createBitmap throw IllegalArgumentException.
         */
        fun getWallpaperBitmap(context: Context): Bitmap? {
            val wallpaperManager = WallpaperManager.getInstance(context)
            try {
                val pfd: ParcelFileDescriptor? = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)
                if (pfd != null) {
                    val image = BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)
                    pfd.close()
                    return image
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

            return try {
                val wallpaperDrawable = wallpaperManager.drawable!!
                val bitmap = Bitmap.createBitmap(
                    wallpaperDrawable.intrinsicWidth,
                    wallpaperDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // The bounds match the bitmap so that draw fills all of it.
                wallpaperDrawable.setBounds(0, 0, canvas.width, canvas.height)
                wallpaperDrawable.draw(canvas)
                bitmap
            } catch (e: SecurityException) {
                e.printStackTrace()
                null
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Converts dp to pixels with the display density and truncates toward zero, so 7 dp at
         * density 1.5 gives 10.5 and returns 10; a null context throws at !!.
         */
        fun dpToPx(context: Context?, dp: Float): Int {
            val displayMetrics = context!!.resources.displayMetrics
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics
            ).toInt()
        }

        /**
         * Creates a new loading dialog on each call and stores it in the shared field, which
         * replaces the reference to any earlier dialog without dismissing it.
         */
        fun showLoadingDialog(context: Context) {
            hideKeyboard(context)

            loadingDialog = AlertDialogBuilder(context, 0).create()
            val binding = DialogLoadBinding.inflate(LayoutInflater.from(context))
            loadingDialog!!.setView(binding.root)
            // The identity check keeps the reference to a newer dialog when an older, replaced one
            // is dismissed.
            loadingDialog!!.setOnDismissListener { if (loadingDialog === it) loadingDialog = null }
            loadingDialog!!.show()
            // The transparent background and zero dim show only the inflated layout, without
            // darkening the screen behind it, in a window 60% as wide as the width setDialogWidth
            // computes.
            loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDialogWidth(context, loadingDialog!!, 0.6f)
            loadingDialog!!.window!!.setDimAmount(0.0f)
        }


        /**
         * Starts a square 1:1 crop of the file at file2 and writes the result to .Crop.jpg in the
         * public Pictures directory. Both URIs come from the FileProvider with authority
         * packageName + ".fileprovider", so that provider must cover both paths or getUriForFile
         * throws IllegalArgumentException. The crop screen is started from context, which must be
         * an Activity or the cast throws.
         */
        fun cropImage(context: Context, file2: String) {
            val file = File(file2)
            val authority = context.packageName + ".fileprovider"
            val sourceUri = FileProvider.getUriForFile(context, authority, file)

            val GalleryDataFolder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // Creates the Pictures directory when it is absent, because the crop output file is
            // placed there.
            if (!GalleryDataFolder.exists()) {
                GalleryDataFolder.mkdirs()
            }

            val destinationUri = FileProvider.getUriForFile(
                context,
                authority,
                File(GalleryDataFolder, ".Crop.jpg")
            )

            val options = UCrop.Options()
            // The three arguments set the gestures allowed on the scale, rotate and aspect-ratio
            // tabs in that order.
            options.setAllowedGestures(
                UCropActivity.SCALE,
                UCropActivity.ROTATE,
                UCropActivity.ALL
            )
            options.setHideBottomControls(false)

            UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .withAspectRatio(1f, 1f)
                .start(context as Activity)
        }


        /**
         * Returns the text after the first occurrence of open, up to the first occurrence of close
         * after it; "a[b]c" with "[" and "]" gives "b". A missing open gives "" and an empty close
         * gives everything after open. When close is not found, end is -1, substring throws and
         * the catch returns "".
         */
        fun substringBetween(str: String, open: String, close: String):
                String {
            val start = str.indexOf(open)
            if (start < 0) {
                return ""
            }
            val startLength = str.substring(start + open.length)
            if (close.isEmpty()) {
                return startLength
            }
            val end = startLength.indexOf(close)

            return try {
                startLength.substring(0, end)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Opens inputFile in whichever app handles ACTION_VIEW for the MIME type from
         * MimeTypes.getMimeType, passing a FileProvider content URI with read permission.
         * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. Failures such as a
         * path the provider does not cover, or no matching app, are printed and otherwise ignored.
         */
        fun openFile(con: Context, inputFile: String) {
            try {
                val file = File(inputFile)
                val uri = FileProvider.getUriForFile(
                    con, con.packageName + ".fileprovider",
                    file
                )
                con.grantUriPermission(con.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val mimeType = MimeTypes.getMimeType(inputFile)
                intent.setDataAndType(uri, mimeType)
                con.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * getPackageInfo throws NameNotFoundException when the checked package is not installed,
         * and the outer catch then shows a toast. An http value is URL-encoded whole and passed as
         * the url parameter, and any other value is appended to a fixed, already percent-encoded
         * URL prefix. If starting the activity fails, the inner catch handles it, so no toast
         * appears in that case.
         */
        fun openQqLink(context: Context, qq: String?) {
            try {
                context.packageManager.getPackageInfo("com.tencent.mobileqq", 0)
                val intent = Intent()
                try {
                    if (qq?.startsWith("http") == true) {
                        val encodedUrl = Uri.encode(qq)
                        intent.data =
                            ("mqqopensdkapi://bizAgent/qm/qr?url=" + encodedUrl).toUri()
                    } else {
                        intent.data =
                            ("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                                    + qq).toUri()
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show()
            }
        }

        /** The loading dialog, as DialogHelper2.loadingDialog. */
        var loadingDialog: AlertDialog?
            get() = DialogHelper2.loadingDialog
            set(value) {
                DialogHelper2.loadingDialog = value
            }

        fun extractBetween(str: String, open: String, close: String) = substringBetween(str, open, close)

        fun animateViewSwap(layout: CoordinatorLayout, view2: View, view3: View) = startContainerTransform(layout, view2, view3)

        // Animates view2 into view3 with a container transform and swaps their visibility
        fun startContainerTransform(layout: CoordinatorLayout, view2: View, view3: View) {
            // The transform morphs view2's bounds into view3's over 600 ms along an arc path with
            // a fast-out-slow-in curve; scrim color 0 and the disabled elevation shadow leave the
            // surrounding content unchanged.
            val transform = MaterialContainerTransform()
            transform.fadeMode = 2
            transform.setInterpolator(FastOutSlowInInterpolator())
            transform.setPathMotion(ArcMotion())
            transform.isElevationShadowEnabled = false
            transform.scrimColor = 0
            transform.setDuration(600L)
            transform.startView = view2
            transform.endView = view3
            // Because only view3 is targeted, other changes inside layout are not animated by this
            // transition.
            transform.addTarget(view3)
            // beginDelayedTransition records the current layout state, so the visibility changes
            // must come after it for the swap to animate.
            TransitionManager.beginDelayedTransition(layout, transform)
            view2.visibility = View.INVISIBLE
            view3.visibility = View.VISIBLE
        }

        /**
         * Reads versionName from this app's own package info, or returns null if the lookup throws
         * NameNotFoundException.
         */
        fun getVersionName(context: Context): String? {
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                return packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                return null
            }
        }
    }
}
