package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.addTextChangedListener
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityMorseCodeBinding

class MorseCodeActivity : BaseActivity<ActivityMorseCodeBinding>() {

    /**
     * 0 selects encode and 1 selects decode. The value is set from the chip group.
     */
    var selectedIndex: Int = DEFAULT_VALUE

    /** The mode the convert case (ActivityClickListener3 #24) reads: 0 encode, 1 decode. */
    val pendingValue: Int get() = selectedIndex

    /** The chip position the chip-group case (ViewCallbackDispatcher #17) writes: the same mode. */
    var encodingMethod: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.title = "摩斯电码"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.textInputEditText.addTextChangedListener { text ->
            binding.button.isEnabled = !text.isNullOrEmpty()
        }

        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            selectedIndex = if (checkedIds.contains(R.id.chip2)) 1 else 0
            // Clearing the input on a mode switch also disables the button through the text
            // listener.
            binding.textInputEditText.text?.clear()
        }

        binding.button.setOnClickListener { pressButton() }
        binding.copy.setOnClickListener { copyOutputText() }
        binding.share.setOnClickListener { shareOutputText() }
    }

    private fun pressButton() {
        ActivityClickListener3(24, this).onClick(binding.button)
    }

    private fun copyOutputText() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the current output text with no clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, binding.text.text))
    }

    private fun shareOutputText() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, binding.text.text.toString())
        }
        startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

}
