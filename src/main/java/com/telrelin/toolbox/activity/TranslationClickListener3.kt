/*
 * Handles two clicks on TranslationActivity, chosen by caseIndex. Case 0 opens a single-choice
 * dialog for picking the source language. Any other index shares the translated text through the
 * system chooser.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.view.View

import com.telrelin.toolbox.adapter.DialogListAdapter
import dialog.AlertDialogBuilder
import app.ui.listeners.DialogClickListener
import com.telrelin.toolbox.activity.ChoiceClickListener2

class TranslationClickListener3(
    val activity: TranslationActivity,
    val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // The adapter and the dialog both receive sourceIndex, so the current source
                // language is preselected.
                val languageAdapter = DialogListAdapter(
                    activity.context,
                    activity.allLanguageLabels,
                    null,
                    activity.sourceIndex,
                )
                // ChoiceClickListener2 with 1 handles row taps, and confirming goes to
                // DialogClickListener(1, activity). The title is set after create and before show.
                AlertDialogBuilder(activity.context, 0)
                    .setSingleChoiceItems(
                        languageAdapter,
                        activity.sourceIndex,
                        ChoiceClickListener2(languageAdapter, 1),
                    )
                    .setPositiveButton("确定", DialogClickListener(1, activity))
                    .setNegativeButton("取消", null)
                    .create()
                    .apply { setTitle("源语言") }
                    .show()
                return
            }
            else -> {
                Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    // The shared text is taken from binding.text at click time, so it reflects
                    // whatever is displayed then.
                    putExtra(Intent.EXTRA_TEXT, activity.binding.text.text.toString())
                    putExtra(Intent.EXTRA_SUBJECT, "分享标题")
                }.also { shareIntent ->
                    activity.context.startActivity(Intent.createChooser(shareIntent, "分享到"))
                }
                return
            }
        }
    }
}
