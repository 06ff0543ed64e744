/*
 * One listener class serves several RelationActivity buttons, and mode selects the behaviour.
 * Every branch works on the activity's shared state: binding, inputBuffer, history, current and
 * state. Mode 1 and the fallback branch delegate to addRelation with a text suffix, a one-letter
 * code and two flags. Mode 0 shows computeResult() and rewinds the input, while mode 2 clears the
 * input and the result.
 */
package com.telrelin.toolbox.activity

import android.view.View

/**
 * RelationActivity 按钮的点击监听。
 * mode 0：计算结果。
 * mode 1：添加女儿。
 * mode 2：重置。
 * 其他：添加爸爸。
 */
class RelationClickListener(
    private val activity: RelationActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            when (mode) {
                0 -> { // 计算结果
                    binding.backButton.isEnabled = false
                    val text = computeResult()
                    // An empty result falls back to the fixed "relation is too distant" message
                    // instead of showing a blank field.
                    if (text.length == 0) {
                        binding.result.setText("关系有点远，年长的就叫老祖宗，同龄人就叫帅哥美女吧~")
                    } else {
                        binding.result.setText(text)
                    }
                    inputBuffer.setLength(0)
                    inputBuffer.append("我")
                    // current is rewound to history's first entry before history is cleared.
                    // history must be non-null and non-empty at this point, or this throws
                    // NullPointerException or IndexOutOfBoundsException.
                    current = history!!.get(0)
                    history!!.clear()
                    // -1 sets state.position back to its start value for the next chain.
                    state.position = -1
                    binding.wife.isEnabled = true
                    binding.husband.isEnabled = true
                    binding.mutualView.isEnabled = true
                }
                1 -> { // 女儿
                    addRelation("的女儿", "d", false, true)
                }
                2 -> { // 重置
                    binding.wife.isEnabled = true
                    binding.husband.isEnabled = true
                    binding.backButton.isEnabled = true
                    binding.mutualView.isEnabled = false
                    binding.equal.isEnabled = true
                    inputBuffer.setLength(0)
                    inputBuffer.append("我")
                    binding.input.setText("我")
                    binding.result.setText("")
                    history!!.clear()
                }
                else -> { // 爸爸
                    addRelation("的爸爸", "f", true, false)
                }
            }
        }
    }
}
