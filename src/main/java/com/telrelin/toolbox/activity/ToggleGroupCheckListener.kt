/*
 * Routes checks in a two-button MaterialButtonToggleGroup to one of four screens chosen by mode: 0
 * sets the piano waveform, 1 the pinyin mode, 2 switches the protractor between a plain view and a
 * camera preview, and any other value redraws the picked picture as rounded or circular. Each
 * branch acts only when a button becomes checked, so the matching uncheck events are ignored. Each
 * branch casts the activity, so a mode paired with the wrong activity throws ClassCastException.
 */
package com.telrelin.toolbox.activity

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import audio.Synthesizer
import androidx.core.content.ContextCompat
import androidx.camera.lifecycle.ProcessCameraProvider
import app.support.DialogHelper
import com.telrelin.toolbox.R
import theme.ThemeUtils
import com.google.android.material.button.MaterialButtonToggleGroup
import com.velmetra.libs.media2.ImageUtils
import com.velmetra.libs.permission.PermissionManager
import com.velmetra.libs.p9662.PermissionRegistry
import com.telrelin.toolbox.base.BaseActivity

class ToggleGroupCheckListener(
    val activity: BaseActivity<*>,
    val mode: Int) : MaterialButtonToggleGroup.OnButtonCheckedListener {

    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (mode == 0) {
            val instance = activity as PianoActivity
            if (checkedId == R.id.toggle_button_first && isChecked) {
                instance.toneEngine.waveform = Synthesizer.Waveform.ACOUSTIC
            }
            if (checkedId == R.id.toggle_button_second && isChecked) {
                instance.toneEngine.waveform = Synthesizer.Waveform.ELECTRIC
            }
        } else if (mode == 1) {
            val instance = activity as PinyinActivity
            if (checkedId == R.id.toggle_button_first && isChecked) {
                // Pinyin mode is stored as the strings "0" and "1", not as integers.
                instance.pinyinMode = "0"
            }
            if (checkedId == R.id.toggle_button_second && isChecked) {
                instance.pinyinMode = "1"
            }
        } else if (mode == 2) {
            val instance = activity as ProtractorActivity
            if (checkedId == R.id.toggle_button_first && isChecked) {
                // Turning the camera off calls unbindAll and hides the preview; when the helper is
                // null neither happens, so the preview keeps its current visibility.
                val helper = instance.permissionHelper
                if (helper != null) {
                    helper.unbindAll()
                    instance.binding.cameraPreview.visibility = View.INVISIBLE
                }
            }
            if (checkedId == R.id.toggle_button_second && isChecked) {
                // With camera permission, TaskRunnable with code 0 runs on the main executor once
                // the provider future completes; without it, a dialog explains the need and
                // PermissionDialogCallback handles the answer.
                if (PermissionManager.hasPermission(instance.context, PermissionRegistry.getCamera())) {
                    ProcessCameraProvider.getInstance(instance).also {
                        it.addListener(TaskRunnable(0, instance, it), ContextCompat.getMainExecutor(instance))
                    }
                } else {
                    val context = instance.context
                    val color = context.getColor(R.color.color_primary)
                    // Theme attribute color if resolvable, otherwise the fallback color resource
                    val attrColor = ThemeUtils.resolveColor(context, 2130968925)
                    // Masking with 0xFFFFFF drops the alpha byte so the value fits the six-digit
                    // form, e.g. 0xFF6200EE formats as #6200EE.
                    DialogHelper.showDialog(
                        instance.context,
                        "权限申请",
                        "该功能需要使用<font color=\"${String.format("#%06X",
                            0xFFFFFF and (attrColor ?: color)
                        )}\">【相机权限】</font>来预览画面，请授权后才能正常使用该功能",
                        "授权",
                        "取消",
                        instance.PermissionDialogCallback()
                    )
                }
            }
        } else {
            val instance = activity as RoundPictureActivity
            val uri = instance.selectedUri
            // Without a selected image neither button does anything.
            if (uri != null) {
                if (checkedId == R.id.toggle_button_first && isChecked) {
                    val bindingHelper = instance.binding
                    // The delayed transition animates the card appearing; ordering 0 is
                    // TransitionSet.ORDERING_TOGETHER, so its transitions run at once.
                    TransitionManager.beginDelayedTransition(bindingHelper.root, AutoTransition().also {
                        it.setOrdering(0)
                    })
                    bindingHelper.card.visibility = View.VISIBLE
                    // The rounded bitmap is rebuilt from the selected uri each time, using
                    // seekbar1's current value.
                    bindingHelper.image.setImageBitmap(
                        ImageUtils.toRoundedBitmap(
                            instance.context,
                            uri,
                            bindingHelper.seekbar1.value
                        )
                    )
                }
                if (checkedId == R.id.toggle_button_second && isChecked) {
                    val bindingHelper = instance.binding
                    TransitionManager.beginDelayedTransition(bindingHelper.root, AutoTransition().also {
                        it.setOrdering(0)
                    })
                    // Circle mode hides the card and draws a circle bitmap from the uri, without
                    // reading the seekbar.
                    bindingHelper.card.visibility = View.GONE
                    bindingHelper.image.setImageBitmap(ImageUtils.toCircleBitmap(instance.context, uri))
                }
            }
        }
    }
}
