package com.telrelin.toolbox.activity

import android.view.View
import androidx.core.view.ViewCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityNumTextBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Writes a number in Chinese: lower-case numerals, upper-case (financial) numerals, and as an
 * upper-case RMB amount. The button runs ActivityClickListener2 kind 19; each output field has a
 * copy icon.
 */
class NumTextActivity : BaseActivity<ActivityNumTextBinding>() {

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, CallbackDispatcher(12, this))
        binding.toolbar.title = "数字转中文"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(NumTextClickListener(this, 0))
        binding.resultCard.visibility = View.GONE
        binding.button.setOnClickListener(ActivityClickListener2(this, 19))
        binding.textInputLayout1.setEndIconOnClickListener(GenerateClickListener(this, 17))
        binding.textInputLayout2.setEndIconOnClickListener(ActivityClickListener3(25, this))
        binding.textInputLayout3.setEndIconOnClickListener(NumTextClickListener(this, 1))
    }

    companion object {
        private const val LOWER_DIGITS = "零一二三四五六七八九"
        private const val UPPER_DIGITS = "零壹贰叁肆伍陆柒捌玖"
        private val LOWER_UNITS = arrayOf("", "十", "百", "千")
        private val UPPER_UNITS = arrayOf("", "拾", "佰", "仟")
        private val GROUP_UNITS = arrayOf("", "万", "亿", "万亿", "亿亿")
        private val NUMBER = Regex("-?\\d+(\\.\\d+)?")

        /**
         * Reads a number in Chinese numerals, upper-case (壹贰叁) when [upper] is set:
         * "1234.5" gives "一千二百三十四点五", "-10" gives "负十". Text that is not a plain number
         * has each digit replaced and everything else kept.
         */
        @JvmStatic
        fun toScript(upper: Boolean, text: String): String {
            val digits = if (upper) UPPER_DIGITS else LOWER_DIGITS
            val input = text.trim()
            val intPart = input.removePrefix("-").substringBefore('.').trimStart('0')
            if (!NUMBER.matches(input) || intPart.length > GROUP_UNITS.size * 4) {
                val builder = StringBuilder()
                for (c in text) builder.append(if (c in '0'..'9') digits[c - '0'] else c)
                return builder.toString()
            }
            val builder = StringBuilder()
            if (input.startsWith("-")) builder.append("负")
            builder.append(readInteger(intPart, upper))
            if (input.contains('.')) {
                builder.append("点")
                for (c in input.substringAfter('.')) builder.append(digits[c - '0'])
            }
            return builder.toString()
        }

        /**
         * Writes an amount as upper-case RMB, rounded to the fen: 1234.5 gives
         * "壹仟贰佰叁拾肆元伍角", 100 gives "壹佰元整", 0.05 gives "伍分".
         */
        @JvmStatic
        fun formatNumber(value: Double): String {
            val amount = BigDecimal.valueOf(value).abs().setScale(2, RoundingMode.HALF_UP)
            val yuan = amount.toBigInteger().toString()
            val fen = amount.movePointRight(2).toBigInteger().remainder(BigDecimal(100).toBigInteger()).toInt()
            val jiao = fen / 10
            val cent = fen % 10
            val builder = StringBuilder()
            if (value < 0 && amount.signum() != 0) builder.append("负")
            if (yuan.length > GROUP_UNITS.size * 4) {
                return toScript(true, amount.toPlainString())
            }
            if (yuan != "0" || fen == 0) {
                builder.append(readInteger(yuan, true)).append("元")
            }
            if (fen == 0) {
                builder.append("整")
            } else {
                if (jiao != 0) {
                    builder.append(UPPER_DIGITS[jiao]).append("角")
                } else if (yuan != "0") {
                    builder.append("零")
                }
                if (cent != 0) builder.append(UPPER_DIGITS[cent]).append("分")
            }
            return builder.toString()
        }

        /**
         * Reads an unsigned integer given as digits, in groups of four (万, 亿, ...). Zeros inside
         * the number read as one 零: 10010 gives 一万零一十; leading 一十 reads 十 in lower case.
         */
        private fun readInteger(number: String, upper: Boolean): String {
            val digits = if (upper) UPPER_DIGITS else LOWER_DIGITS
            val units = if (upper) UPPER_UNITS else LOWER_UNITS
            val value = number.trimStart('0')
            if (value.isEmpty()) return digits[0].toString()
            val builder = StringBuilder()
            var pendingZero = false
            val groups = (value.length + 3) / 4
            for (group in groups - 1 downTo 0) {
                val end = value.length - group * 4
                val part = value.substring(maxOf(0, end - 4), end).padStart(4, '0')
                if (part == "0000") {
                    if (builder.isNotEmpty()) pendingZero = true
                    continue
                }
                for (i in 0 until 4) {
                    val d = part[i] - '0'
                    if (d == 0) {
                        if (builder.isNotEmpty()) pendingZero = true
                    } else {
                        if (pendingZero) builder.append(digits[0])
                        pendingZero = false
                        builder.append(digits[d]).append(units[3 - i])
                    }
                }
                builder.append(GROUP_UNITS[group])
            }
            if (!upper && builder.startsWith("一十")) builder.deleteCharAt(0)
            return builder.toString()
        }
    }
}
