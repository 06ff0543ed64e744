/*
 * Handles two buttons on the translation screen: index 0 goes back, and any other index opens a
 * single-choice dialog for the target language.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.adapter.DialogListAdapter
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class TranslationClickListener(private val activity: TranslationActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // 目标语言单选对话框
                val languageAdapter = DialogListAdapter(activity.context, activity.languages, null, activity.targetLanguageIndex)
                val builder = MaterialAlertDialogBuilder(activity.context, 0)
                // Taps only move the adapter's selection. The activity keeps its old index until
                // the choice is confirmed, and cancelling leaves it unchanged.
                builder.setSingleChoiceItems(languageAdapter, activity.targetLanguageIndex) { _, which ->
                    languageAdapter.selectedPosition = which
                }
                builder.setPositiveButton("确定") { _, _ ->
                    activity.targetLanguageIndex = languageAdapter.selectedPosition
                    // The new index is stored first so that applyTargetLanguage reads it.
                    activity.applyTargetLanguage()
                }
                builder.setNegativeButton("取消", null)
                val dialog = builder.create()
                dialog.setTitle("目标语言")
                dialog.show()
            }
        }
    }
}
