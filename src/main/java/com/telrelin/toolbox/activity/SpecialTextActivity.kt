/*
 * Converts typed text with one of several string formatters picked from a dropdown, and lets the
 * result be copied or shared. initContent fills items with label and formatter pairs and binds
 * their labels to the dropdown. It reformats the output field on every edit of the input field and
 * on each button press. selectedIndex is the shared state: the dropdown writes it, and every
 * formatting call reads items at that index.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivitySpecialTextBinding

class SpecialTextActivity : BaseActivity<ActivitySpecialTextBinding>() {

    /**
     * Index into items; starts at the first formatter and changes only when a dropdown entry is
     * picked.
     */
    var selectedIndex: Int = DEFAULT_INDEX

    /**
     * Order matters: a dropdown position is used directly as an index into this list.
     */
    val items = ArrayList<TextItem>()

    override fun initContent() {

        // Eleven formatters, each given as a lambda that SAM conversion turns into a
        // TextFormatter.
        items.add(
            TextItem(label = "", formatter = { it.toBianMa() })
        )
        items.add(
            TextItem(label = "", formatter = { it.toUTF7() })
        )
        items.add(
            TextItem(label = "", formatter = { it.toUtf8() })
        )
        items.add(
            TextItem(label = "", formatter = { it.toUnicode() })
        )
        items.add(
            TextItem(label = "", formatter = { it.toJson() })
        )
        items.add(
            TextItem(label = "", formatter = { it.toDSJ() })
        )
        items.add(
            TextItem(label = "", formatter = { it.toBase64() })
        )
        items.add(
            TextItem(label = "", formatter = { it.toEmoji() })
        )
        items.add(
            TextItem(label = "", formatter = { it.toHttp() })
        )
        items.add(
            TextItem(label = "", formatter = { it.unicodeToGbK() })
        )
        items.add(
            TextItem(label = "", formatter = { it.toSuoBian() })
        )


        // Pads the root by the system bars and the keyboard together, so the fields and buttons
        // stay above the soft keyboard when it opens.
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            v.updatePadding(top = inset.top, left = inset.left, right = inset.right, bottom = inset.bottom)
            insets
        }

        binding.toolbar.setTitle("")
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The dropdown entries are built from items in the same order, so a clicked position
        // matches the same index in items.
        binding.textInputEditText1.setAdapter(
            ArrayAdapter(
                this@SpecialTextActivity, android.R.layout.simple_dropdown_item_1line,
                items.map { it.label }.toTypedArray()
            )
        )
        // Picking an entry only switches the formatter and the hint; the output stays as it is
        // until the next edit or button press.
        binding.textInputEditText1.setOnItemClickListener { _, _, position, _ ->
            selectedIndex = position
            binding.textInputLayout1.setHint(items[selectedIndex].label)
        }

        // Fires on every change, deletions included, so the output keeps following the current
        // input with the current formatter.
        binding.textInputEditText.addTextChangedListener {
            binding.textInputEditText2.setText(items[selectedIndex].formatter.format(it.toString()))
        }

        // Reformats on demand, which applies a newly picked formatter to the existing input.
        binding.button.setOnClickListener {
            binding.textInputEditText2.setText(
                items[selectedIndex].formatter.format(binding.textInputEditText.text.toString())
            )
        }

        binding.copy.setOnClickListener {
            val result = getTextContent(binding.textInputEditText2)
            // An empty result is neither copied nor shared.
            if (result.isNotEmpty()) {
                getClipboard()!!.setPrimaryClip(ClipData.newPlainText("", result))
                showToast("已复制")
            }
        }

        binding.share.setOnClickListener {
            val result = getTextContent(binding.textInputEditText2)
            if (result.isNotEmpty()) {
                // Opens the system chooser with the result as plain text.
                ShareCompat.IntentBuilder.from(this)
                    .setText(result)
                    .setType("text/plain")
                    .startChooser()
            }
        }

    }

    /** The view's text, "" when it has none. */
    fun getTextContent(view: TextView): String = view.text?.toString() ?: ""

    /** The system clipboard, null when the service is not there. */
    fun getClipboard(): ClipboardManager? = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager

    /**
     * Short toast tied to this activity.
     */
    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Pairs a dropdown label with the conversion it selects.
     */
    class TextItem(
        val label: String,
        val formatter: TextFormatter,
    )

    /**
     * A fun interface, so the Kotlin lambdas passed to TextItem convert to it directly.
     */
    fun interface TextFormatter {
        fun format(text: String): String
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
