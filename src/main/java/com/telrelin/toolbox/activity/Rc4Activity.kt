/*
 * Encrypts typed text with RC4 and shows the result live. Chip groups set encodingIndex and
 * modeIndex. Every edit, chip change or button press calls process. process encodes the input with
 * the chosen charset, passes it to RC4Util with the second field's text and the mode, and writes
 * the result into the output field. The copy button puts the output field's text on the clipboard.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRc4Binding
import java.io.UnsupportedEncodingException

/**
 * encodingIndex and modeIndex are shared between the chip listeners and process; both start at 0,
 * so until a chip changes, input is encoded as US-ASCII with mode 0.
 */
class Rc4Activity : BaseActivity<ActivityRc4Binding>() {
// UI组件通过binding直接访问，不需要声明

    var encodingIndex = 0 // 编码选项索引
    var modeIndex = 0 // 输出格式索引

    override fun initView() {
        // 设置窗口边距
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.linear
        ) { v: View?, insets: WindowInsetsCompat? ->
            val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content clears the status and navigation
            // bars; returning the insets lets child views still receive them.
            v!!.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // 设置Toolbar
        binding.toolbar.title = "Rc4加解密"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { v: View? -> finish() }

        // 设置输入监听
        binding.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // Recomputes after every edit, so the output follows the current input.
                    process()
                } catch (ignored: UnsupportedEncodingException) {
                }
            }
        })

        // 设置编码选择监听
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            val id = checkedIds.get(0)
            encodingIndex = getEncodingIndex(id)
            try {
                process()
            } catch (ignored: UnsupportedEncodingException) {
            }
        }

        // 设置输出格式监听
        binding.chipGroup1.setOnCheckedStateChangeListener { _, checkedIds ->
            val id = checkedIds.get(0)
            modeIndex = getModeIndex(id)
            try {
                process()
            } catch (ignored: UnsupportedEncodingException) {
            }
        }

        // 设置加密按钮
        binding.button.setOnClickListener { v: View? ->
            try {
                process()
            } catch (ignored: UnsupportedEncodingException) {
            }
        }

        // 设置复制按钮
        binding.copy.setOnClickListener { v: View? ->
            val clipboard =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the output field, not the input, under the clip label rc4.
            val clip = ClipData.newPlainText("rc4", binding.textInputEditText1.getText())
            clipboard.setPrimaryClip(clip)
            MessageDialogUtil.tip("已复制到剪贴板", true)
        }

        // 设置分享按钮
        binding.share.setOnClickListener { v: View? ->
            MessageDialogUtil.tip("功能开发中", false)
        }
    }

    /**
     * Maps the checked encoding chip to an index into charsetNames, e.g. the gbk chip gives 4,
     * which selects GBK; any unknown id falls back to 0, US-ASCII.
     */
    private fun getEncodingIndex(id: Int): Int {
        if (id == R.id.utf8) return 1
        if (id == R.id.utf16) return 2
        if (id == R.id.utf32) return 3
        if (id == R.id.gbk) return 4
        return if (id == R.id.gb2312) 5 else if (id == R.id.gb18030) 6 else 0
    }

    /**
     * Maps the checked output chip to the mode passed to RC4Util: hex 1, base64 2, base64Url 3,
     * any other id 0.
     */
    private fun getModeIndex(id: Int): Int {
        if (id == R.id.hex) return 1
        if (id == R.id.base64) return 2
        return if (id == R.id.base64Url) 3 else 0
    }

    @Throws(UnsupportedEncodingException::class)
    private fun process() {
        // Does nothing until both the input field and textInputEditText2 have text, leaving the
        // last output in place.
        if (binding.textInputEditText.getText().toString().isEmpty() ||
            binding.textInputEditText2.getText().toString().isEmpty()
        ) return

        try {
            // Bytes come from the charset at charsetNames[encodingIndex], so the same text gives
            // different bytes, and a different result, per encoding.
            val encoded = binding.textInputEditText.getText().toString().toByteArray(
                charset(charsetNames.get(encodingIndex))
            )
            binding.textInputEditText1.setText(
                RC4Util.encodeToString(
                    encoded,
                    binding.textInputEditText2.getText().toString(),
                    modeIndex
                )
            )
        } catch (e: UnsupportedEncodingException) {
            // ignore
        }
    }

    companion object {
        /**
         * Charset names in chip index order; getEncodingIndex's return values must stay in step
         * with this array.
         */
        @JvmField
        val charsetNames = arrayOf(
            "US-ASCII", "UTF-8", "UTF-16", "UTF-32", "GBK", "GB2312", "GB18030"
        )
    }
}
