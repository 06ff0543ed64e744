/*
 * Computes BMI live from the weight and height fields and offers a result dialog, a clipboard copy
 * and sharing. One text watcher is attached to both inputs and writes into the result field, whose
 * text copy and share then read.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityBmiBinding
import kotlin.math.pow

class BmiActivity : BaseActivity<ActivityBmiBinding>() {
    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "BMI指数"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        val textWatcher = object : TextWatcherAdapter() {
            // Reads both fields instead of s because the same watcher serves both inputs; nothing
            // is written until both parse as floats. Height is in centimetres: weight 70 and
            // height 175 give 70 / (1.75 × 1.75) ≈ 22.857143. Because this is float division, a
            // height of 0 produces Infinity.
            override fun afterTextChanged(s: Editable) {
                (binding.textInputEditText.text.toString().toFloatOrNull())?.let { currentWeight ->
                    (binding.textInputEditText1.text.toString().toFloatOrNull())?.let { currentHeight ->
                        binding.textInputEditText2.setText(
                            (currentWeight / ((currentHeight / 100) * (currentHeight / 100))).toString())
                    }
                }
            }
        }
        binding.textInputEditText.addTextChangedListener(textWatcher)
        binding.textInputEditText1.addTextChangedListener(textWatcher)
        binding.button.setOnClickListener {
            // Recomputes from the two inputs instead of reading the result field. Nothing is
            // shown while either input is empty or non-numeric.
            val weight = binding.textInputEditText.text.toString().toFloatOrNull()
            val height = binding.textInputEditText1.text.toString().toFloatOrNull()
            if (weight != null && height != null) {
                // Here this is the activity, because the click lambda has no receiver of its own.
                showBmiResultDialog(this, weight / (height / 100).pow(2))
            }
        }
        binding.copy.setOnClickListener {
            // Copies whatever the result field holds, even when it is empty.
            ClipData.newPlainText("BMI", binding.textInputEditText2.text.toString()).also {
                (getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                    .setPrimaryClip(it) }
            Toast.makeText(context, "BMI值已复制", Toast.LENGTH_SHORT).show()
        }
        binding.share.setOnClickListener {
            // The shared text is built from the raw field contents, not from a recomputed value.
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT,
                    "身高${binding.textInputEditText1.text}，体重${binding.textInputEditText.text}，BMI值${binding.textInputEditText2.text}")
            }.also {
                startActivity(Intent.createChooser(it, "BMI值分享"))
            }
        }
    }

    /**
     * Supplies empty bodies for the other two TextWatcher callbacks, so subclasses implement only
     * afterTextChanged.
     */
    abstract class TextWatcherAdapter : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }
}
