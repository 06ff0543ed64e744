package com.telrelin.toolbox.activity

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

/**
 * BMI 结果对话框：数值保留两位小数，并按中国成人标准给出分级（<18.5 偏瘦，18.5–24 正常，24–28 超重，≥28 肥胖）。
 */
fun showBmiResultDialog(context: Context, bmi: Float) {
    val level = when {
        bmi.isNaN() || bmi.isInfinite() -> "无法计算"
        bmi < 18.5f -> "偏瘦"
        bmi < 24f -> "正常"
        bmi < 28f -> "超重"
        else -> "肥胖"
    }
    MaterialAlertDialogBuilder(context)
        .setTitle("BMI指数")
        .setMessage("您的BMI值为 ${String.format(Locale.ROOT, "%.2f", bmi)}，属于【$level】\n\n参考标准：偏瘦 <18.5，正常 18.5~23.9，超重 24~27.9，肥胖 ≥28")
        .setPositiveButton("确定", null)
        .show()
}
