/*
 * Decides whether a gallery save may go ahead now. It returns true at once on Android 10 and
 * later, and otherwise checks, and if needed requests, the write-storage permission.
 */
package com.telrelin.toolbox.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 保存图片到相册前的存储权限检查：Android 10 起经 MediaStore 写入无需权限，直接返回 true；
 * 更早的系统需要写存储权限，未授予时发起申请并返回 false（授予后再点一次即可）。
 */
fun ensureFullMediaPermission2(activity: Activity): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
    val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
    // Uses request code 0. The result is not awaited, so the caller gets false this time.
    ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
    return false
}
