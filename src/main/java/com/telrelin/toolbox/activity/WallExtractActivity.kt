/*
 * Builds the wallpaper extraction screen: a toolbar with back navigation, two cards that open
 * other activities, and a picture that starts reading the system wallpaper. showPermissionDialog
 * asks for gallery access through a themed dialog and the permission manager, and the screen
 * closes if the user declines or if any permission is denied. showNormalPreview sends either the
 * wallpaper as a bitmap or an error text to a preview-save listener.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import app.support.DialogCallback
import app.support.DialogHelper
import com.telrelin.toolbox.R
import com.velmetra.libs.permission.PermissionManager
import com.velmetra.libs.permission.PermissionCallback
import com.velmetra.libs.p9662.PermissionRegistry
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityWallExtractBinding
import theme.ThemeUtils
import androidx.core.graphics.drawable.toBitmap

class WallExtractActivity : BaseActivity<ActivityWallExtractBinding>() {

    override fun initContent() {
        //设置边到边
        ViewCompat.setOnApplyWindowInsetsListener(binding().linear, SystemBarsPaddingListener(19))
        binding().toolbar.title = "壁纸提取"
        //填充为ActionBar
        setSupportActionBar(binding().toolbar)
        //返回键单击事件
        binding().toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding().card1.setOnClickListener { startActivity(Intent(context(), RecipeSearchPlusActivity::class.java)) }

        binding().card2.setOnClickListener { startActivity(Intent(context(), AnimeSearchActivity::class.java)) }

        // The first card's picture reads the current wallpaper and saves it (ActivityActionListener kind 7).
        binding().iv1.setOnClickListener(ActivityActionListener(7, this))
    }

    fun showPermissionDialog() {
        val color = context().getColor(R.color.color_primary)
        // The message is HTML-coloured text. The theme colour from that attribute id is used, or
        // color_primary if the theme lacks the attribute, and it is masked to its low 24 bits so
        // that %06X prints six hex digits with no alpha. For example, 0xFF6200EE becomes 6200EE.
        DialogHelper.show(
            context(),
            "权限申请",
            "提取壁纸需要<font color=\"#%06X\">【图库访问权限】</font>才能正常工作，是否授予该权限？".format(
                0xffffff and (ThemeUtils.getColorOrNull(context(), 2130968925) ?: color)
            ),
            "授权",
            "取消",
            object : DialogCallback {
                override fun onPositiveClick(dialog: AlertDialog) {
                    // The dialog is dismissed before the request, so the system permission prompt
                    // is not shown on top of it.
                    dialog.dismiss()
                    PermissionManager.with(context())
                        .permission(PermissionRegistry.getImagePermissions())
                        .request(object : PermissionCallback {
                            override fun onResult(
                                granted: MutableList<Any>,
                                denied: MutableList<Any>
                            ) {
                                // Only the denied list is checked. Any denial counts as a failure,
                                // even if other permissions were granted, and the screen closes; a
                                // full grant does nothing more here.
                                if (!denied.isEmpty()) {
                                    Toast.makeText(context(), "申请权限失败", Toast.LENGTH_SHORT).show()
                                    onBackPressedDispatcher.onBackPressed()
                                }
                            }
                        })
                }

                override fun onNeutralClick(dialog: AlertDialog) {}

                // Declining ends the same way as a denied permission: the screen closes.
                override fun onNegativeClick(dialog: AlertDialog) {
                    dialog.dismiss()
                    onBackPressedDispatcher.onBackPressed()
                }
            })
    }

    companion object {
        @JvmStatic
        fun clickOne(view: View) {
        }

        @JvmStatic
        fun clickTwo(view: View) {
        }
    }

    /** The system wallpaper read by ActivityActionListener kind 7: saved as a picture, or the error shown. */
    fun showNormalPreview(wallpaper: android.graphics.drawable.Drawable?) {
        val listener = WallExtractPreviewSaveListener(this)
        // When the drawable exists, toBitmap rasterizes it at its intrinsic size, and the bitmap
        // is passed with a null first argument.
        if (wallpaper == null) listener.onError("无法读取壁纸") else listener.onSuccess(null, wallpaper.toBitmap())
    }
}
