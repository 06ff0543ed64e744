/*
 * Shows a hint dialog telling how to install an APK by opening it with another app and picking the
 * installer; the positive button dismisses it.
 */
package com.telrelin.toolbox.bean.tool

import android.content.Context

import androidx.appcompat.app.AlertDialog

import app.support.DialogCallback
import app.support.DialogHelper

class ApkInstallToolAction : ToolAction {
    override fun execute(context: Context) {
        DialogHelper.showAcknowledgeDialog(context, "温馨提示", "解决QQ/微信无法直接安装APK的问题<br/><br/>使用方法：用其它应用打开>选择Apk.1安装器>安装", object : DialogCallback {
            override fun onPositiveClick(alertDialog: AlertDialog) {
                alertDialog.dismiss()
            }

            // Cancel and negative clicks are deliberately empty, so they trigger no action here.
            override fun onCancel(alertDialog: AlertDialog) {

            }

            override fun onNegativeClick(alertDialog: AlertDialog) {

            }
        })
    }
}
