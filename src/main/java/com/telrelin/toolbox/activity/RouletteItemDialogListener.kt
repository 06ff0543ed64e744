/*
 * Saves the roulette item dialog. A null item adds a new RouletteItem using the activity's next
 * color; otherwise the given item's name and weight are changed in place. The display is then
 * refreshed. An empty trimmed name shows a toast and changes nothing.
 */
package com.telrelin.toolbox.activity

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.telrelin.toolbox.bean.RouletteItem

class RouletteItemDialogListener(
    val activity: RouletteActivity,
    val nameEdit: TextInputEditText,
    val weightEdit: TextInputEditText,
    val item: RouletteItem?
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val name = nameEdit.text.toString().trim()
        val w = weightEdit.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "选项名称不能为空", Toast.LENGTH_SHORT).show()
        } else {
            // 设置默认值为1
            val weight = try {
                // Any parse failure, such as "abc" or an empty field, gives weight 1, and so do
                // zero and negative numbers: "5" stays 5, while "-2" becomes 1.
                val parsed = Integer.parseInt(w)
                if (parsed > 0) parsed else 1
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }
            
            if (item == null) {
                activity.items!!.add(RouletteItem(name, weight, activity.nextColor()))
            } else {
                item.name = name
                item.weight = weight
            }
            activity.refreshItems()
        }
    }
}
