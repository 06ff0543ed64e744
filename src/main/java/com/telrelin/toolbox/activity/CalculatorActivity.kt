/*
 * Runs a button-driven calculator. Every key press edits the input buffer, redraws the expression
 * and re-evaluates it at once, so the result line always tracks the current text. Display symbols
 * (×, ÷, π, √, %) are rewritten into a form the Calculator engine parses, and a custom "!"
 * factorial token is added to the engine. The last successful result is kept in lastResult so a
 * key can load it back as the new input. Any evaluation failure simply blanks the result instead
 * of showing an error.
 */
package com.telrelin.toolbox.activity

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.textview.MaterialTextView
import com.velmetra.libs.calculator.Calculator
import com.velmetra.libs.expression.Token
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityCalculatorBinding

class CalculatorActivity : BaseActivity<ActivityCalculatorBinding>(), View.OnClickListener {
    lateinit var tvExpression: MaterialTextView
    lateinit var tvResult: MaterialTextView
    /**
     * This buffer is the single source of the expression. The expression view only mirrors it
     * through showExpression.
     */
    val input = StringBuilder()

    override fun initContent() {
        // 按系统栏为布局设置内边距
        ViewCompat.setOnApplyWindowInsetsListener(binding.layout) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }

        val binding = binding
        val toolbar = binding.toolbar
        toolbar.setTitle("计算器")
        this.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        tvExpression = findViewById<MaterialTextView>(R.id.expressionView)!!
        tvResult = findViewById<MaterialTextView>(R.id.resultView)!!

        // Every id here gets this activity as its click listener. Ids with no special branch in
        // onClick append their own button text.
        val buttonIds = intArrayOf(
            R.id.c0, R.id.c1, R.id.c2, R.id.c3, R.id.c4,
            R.id.c5, R.id.c6, R.id.c7, R.id.c8, R.id.c9, R.id.c10,
            R.id.c13, R.id.c11, R.id.c12, R.id.c14, R.id.c15,
            R.id.c16, R.id.c18, R.id.c19, R.id.c20, R.id.c17,
            R.id.c21, R.id.c22, R.id.c23
        )
        for (buttonId in buttonIds) {
            findViewById<View>(buttonId)!!.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // c16 clears everything; c18 removes one character; c19 reloads lastResult; c22 appends π;
        // c21 appends "√("; c23 inserts a smart parenthesis. Other keys append their label.
        if (id == R.id.c16) {
            clearAll()
            return
        } else if (id == R.id.c18) {
            // 还原 -> 删除最后一个字符
            if (!TextUtils.isEmpty(input)) {
                input.deleteCharAt(input.length - 1)
            }
            // Deleting the last remaining character resets to the "0" display instead of showing
            // an empty expression.
            if (TextUtils.isEmpty(input)) {
                clearAll()
                return
            } else {
                showExpression(input.toString())
                evaluate()
                return
            }
        } else if (id == R.id.c19) {
            // 使用上一次计算结果
            if (lastResult.length == 0) return

            input.setLength(0)
            input.append(lastResult)
            showExpression(input.toString())
            // The result line is blanked without re-evaluating, so the reloaded number shows only
            // as the expression.
            tvResult.setText("")
            return
        } else if (id == R.id.c22) {
            // π 常数
            input.append("π")
            showExpression(input.toString())
            evaluate()
            return
        } else if (id == R.id.c21) {
            // √ 根号：插入 √(
            input.append("√(")
        } else if (id == R.id.c23) {
            // 对括号
            var left = 0
            var right = 0
            // This counts every "(" and ")" in the buffer. Nesting order is not checked, only the
            // totals.
            val len = input.length
            for (i in 0..<len) {
                if (input[i] == '(')
                    left++
                if (input[i] == ')')
                    right++
            }
            //如果左括号数和右括号不相等
            if (left != right) {
                //如果上一个字符不是左括号，就填右括号
                if (!input.toString().endsWith("(")) {
                    input.append(")")
                } else {
                    input.append("(")
                }
            } else {
                input.append("(")
            }

            showExpression(input.toString())
            evaluate()

            return
        } else if (v is Button) {
            // Accept textual buttons
            input.append(v.getText())
        } else if (v is TextView) {
            input.append(v.getText())
        }
        showExpression(input.toString())
        evaluate()
    }

    fun clearAll() {
        input.setLength(0)
        showExpression("0")
        tvResult.setText("")
        lastResult = ""
    }

    fun showExpression(expr: String) {
        tvExpression.setText(expr)

        //按表达式长度调整文本大小
        val len = expr.length
        val exprSize: Float
        // Font size steps down as the text grows. A 7-character "12+34×5" shows at 56sp, and a
        // 12-character expression shows at 36sp.
        if (len <= 7) {
            exprSize = 56f
        } else if (len <= 10) {
            exprSize = 46f
        } else if (len <= 14) {
            exprSize = 36f
        } else if (len <= 18) {
            exprSize = 30f
        } else {
            exprSize = 24f // 非常长的表达式，字体安全大小
        }
        tvExpression.setTextSize(TypedValue.COMPLEX_UNIT_SP, exprSize)
    }

    /**
     * This holds the last displayed result as text, or "" after a clear, an empty input or a
     * failed evaluation.
     */
    var lastResult = ""
    fun evaluate() {
        val expr = input.toString()
        if (expr.isEmpty()) {
            tvResult.setText("")
            lastResult = ""
            return
        }
        try {
            // 将展示用的特殊字符替换回可计算形式
            var toEval: String = expr.replace("×", "*").replace("÷", "/")
            toEval = toEval.replace("π", "pi").replace("√", "sqrt")
            // 兼容百分号：将 % 转换为 *0.01
            toEval = toEval.replace("%", "*0.01")

            val engine = Calculator(toEval)
            // The factorial token is registered on each new engine, so "!" is understood in every
            // evaluation.
            val result = engine.addToken(factorial).calculate().getValue()

            var resStr: String?
            if (result == result.toLong().toDouble()) resStr = java.lang.Long.toString(result.toLong())
            else resStr = java.lang.Double.toString(result)

            lastResult = resStr!!
            tvResult.setText("= $resStr")
        } catch (ex: Exception) {
            tvResult.setText("")
            lastResult = ""
        }
    }

    /**
     * Factorial token
     */
    class Factorial(symbol: String, arity: Int, rightAssoc: Boolean, priority: Int) :
        Token(symbol, arity, rightAssoc, priority) {
        /**
         * The argument is truncated toward zero before the product, so 3.7! gives 6.0 and 0! gives
         * 1.0. Above 170 the double product becomes Infinity.
         */
        override fun evaluate(vararg values: Double): Double {
            val n = values[0].toInt()
            if (n < 0) throw IllegalArgumentException("Factorial arg cannot be negative")
            var result = 1.0
            var i = 1
            while (i <= n) {
                result *= i.toDouble()
                i++
            }
            return result
        }
    }

    /**
     * Single-operand, right-associative "!" with priority 10001.
     */
    val factorial =
        Factorial("!", 1, true, 10001)
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
