package com.telrelin.toolbox.activity

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.os.Looper

/** The user page: its change-password dialog checks the new password against its confirmation. */
@RunWith(RobolectricTestRunner::class)
class UserActivityTest {
    @Test
    fun theChangePasswordDialogComparesTheNewPasswordWithItsConfirmation() {
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.resetPasswordBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_new_pwd)!!.setText("secret1")
        dialog.findViewById<EditText>(R.id.et_confirm_pwd)!!.setText("secret2")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast())
    }
}
