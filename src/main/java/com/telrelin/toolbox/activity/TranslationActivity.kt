/*
 * Provides an online translation screen. The edit field holds the source text, and the result view
 * shows the translation or the placeholder "翻译结果". Language choice lives in two indexes:
 * sourceIndex into allLanguageLabels and allLanguageCodes, and targetIndex into
 * targetLanguageLabels and targetLanguageCodes. Each label array must stay aligned with its code
 * array position by position. performTranslation sends the text and the two codes to
 * TranslationClient on a new thread, and TranslationCallback shows the reply. Copy, share, swap
 * and translate all treat the placeholder as no text.
 */
package com.telrelin.toolbox.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.widget.Toast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityTranslationBinding
import kotlinx.coroutines.launch
import app.translate.TranslationClient

class TranslationActivity : BaseActivity<ActivityTranslationBinding>() {

    lateinit var translator: TranslationClient

    /**
     * Index 0 is "自动检测", which maps to code "auto".
     */
    var sourceIndex = 0
    /**
     * Index 2 in the target list is "英语", which maps to code "en".
     */
    var targetIndex = 2

    /**
     * The full list has "自动检测" first, so each language sits one index higher here than in the
     * target list. For example, "英语" is 3 here and 2 there.
     */
    val allLanguageLabels = arrayOf("自动检测", "简体中文", "繁体中文", "英语", "日语", "韩语", "法语", "俄语")
    val allLanguageCodes = arrayOf("auto", "zh", "cht", "en", "jp", "kor", "fra", "ru")
    val targetLanguageLabels = arrayOf("简体中文", "繁体中文", "英语", "日语", "韩语", "法语", "俄语")
    val targetLanguageCodes = arrayOf("zh", "cht", "en", "jp", "kor", "fra", "ru")

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v: View, insets: WindowInsetsCompat ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right, bottom = 0)
            insets
        }
        binding.toolbar.title = "在线翻译"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        translator = TranslationClient()

        binding.button1.setOnClickListener { performTranslation() }
        binding.switching.setOnClickListener { swapLanguages() }
        binding.leftCard.setOnClickListener { showSourceLanguagePicker() }
        binding.rightCard.setOnClickListener { showTargetLanguagePicker() }
        binding.button2.setOnClickListener { clearAll() }
        binding.copy.setOnClickListener { copyTranslatedText() }
        binding.share.setOnClickListener { shareTranslatedText() }
    }

    /**
     * Swaps by label because the two lists are offset, and a label absent from the other list
     * leaves that index unchanged. For example, source "简体中文" (1) with target "英语" (2) becomes
     * source 3 and target 0.
     */
    private fun swapLanguages() {
        val currentSourceLabel = allLanguageLabels[sourceIndex]
        val currentTargetLabel = targetLanguageLabels[targetIndex]
        val currentSourceResult = binding.textInputEditText.text.toString()
        val currentTargetResultText = binding.text.text.toString()

        val newSourceIndex = allLanguageLabels.indexOf(currentTargetLabel)
        if (newSourceIndex >= 0) {
            sourceIndex = newSourceIndex
        }

        val newTargetIndex = targetLanguageLabels.indexOf(currentSourceLabel)
        if (newTargetIndex >= 0) {
            targetIndex = newTargetIndex
        }
        binding.leftText.text = allLanguageLabels[sourceIndex]
        binding.rightText.text = targetLanguageLabels[targetIndex]

        // Moves the previous result into the input unless it is the placeholder.
        if (currentTargetResultText != "翻译结果") {
            binding.textInputEditText.setText(currentTargetResultText)
        }

        // performTranslation reads the field as it is now, which is the former result whenever one
        // was moved in.
        if (currentSourceResult != "翻译结果" && currentSourceResult != currentTargetResultText) {
            performTranslation()
        }
    }

    private fun showSourceLanguagePicker() {
        val options = allLanguageLabels.toList()
        showLanguagePickerSheet(options, sourceIndex) { index ->
            sourceIndex = index
            binding.leftText.text = allLanguageLabels[sourceIndex]
        }
    }

    private fun showTargetLanguagePicker() {
        val options = targetLanguageLabels.toList()
        showLanguagePickerSheet(options, targetIndex) { index ->
            targetIndex = index
            binding.rightText.text = targetLanguageLabels[targetIndex]
            // Retranslates right away only when there is real input, not when the field is empty
            // or holds the placeholder.
            if (binding.textInputEditText.text.toString() != "翻译结果" && binding.textInputEditText.text.toString().isNotEmpty()) {
                performTranslation()
            }
        }
    }

    /**
     * Shows a bottom sheet whose row 0 is a title and whose rows 1 to n show options[position -
     * 1]. The check mark marks the current choice. Tapping a row reports its data index and
     * dismisses the sheet.
     */
    private fun showLanguagePickerSheet(options: List<String>, selectedIndex: Int, onSelected: (Int) -> Unit) {
        val sheetView = layoutInflater.inflate(R.layout.bottom_sheet_select, null)

        val dialog = BottomSheetDialog(this).apply {
            setContentView(sheetView)
            setCanceledOnTouchOutside(true)
        }

        val rv = sheetView.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(sheetView.context)

        // Clamps the index into range. For example, 9 with 8 options gives 7, and empty options
        // give 0 with only the title row shown.
        var currentIndex = selectedIndex.coerceIn(0, (options.size - 1).coerceAtLeast(0))

        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            inner class TypeHolder(view: View) : RecyclerView.ViewHolder(view) {
                val check: ImageView   = view.findViewById(R.id.check)
                    val text:TextView = view.findViewById(R.id.text)
            }

            override fun getItemViewType(position: Int): Int {
                return if (position == 0) 0 else 1
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val layoutRes = if (viewType == 0) R.layout.bottom_sheet_title else R.layout.bottom_sheet_item
                val view = LayoutInflater.from(sheetView.context).inflate(layoutRes, parent, false)
                // The title row uses a bare holder because nothing is bound to it.
                return if (viewType == 0) object : RecyclerView.ViewHolder(view) {} else TypeHolder(view)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (getItemViewType(position) == 1) {
                    // Skips the title row, so position 3 shows options[2].
                    val dataIndex = position - 1
                    val item = options[dataIndex]
                    val holder = holder as TypeHolder
                    holder.text.text = item
                    holder.check.visibility = if (dataIndex == currentIndex) View.VISIBLE else View.GONE
                    holder.itemView.setOnClickListener {
                        onSelected(dataIndex)
                        dialog.dismiss()
                    }
                }
            }

            // The extra row is the title.
            override fun getItemCount(): Int = options.size + 1
        }
        rv.adapter = adapter

        sheetView.findViewById<Button>(R.id.cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun performTranslation() {
        // Null text becomes "", and trimming means a whitespace-only entry counts as empty.
        val sourceText = binding.textInputEditText.text?.trim()?.toString() ?: ""
        if (sourceText.isEmpty()) {
            showToast("请输入要翻译的文本")
            return
        }

        // The placeholder is rejected just like empty input.
        if (sourceText == "翻译结果") {
            showToast("请输入要翻译的文本")
            return
        }

        // The indexes select codes from the parallel arrays, so source 0 sends "auto".
        val fromLang = allLanguageCodes[sourceIndex]
        val toLang = targetLanguageCodes[targetIndex]

        // The request blocks, so it runs on its own thread; TranslationCallback shows the answer.
        Thread {
            translator.translate(sourceText, fromLang, toLang, TranslationCallback(this))
        }.start()
    }

    /**
     * Restores the placeholder, which copy, share and swap treat as no result.
     */
    private fun clearAll() {
        binding.textInputEditText.setText("")
        binding.text.text = "翻译结果"
    }

    private fun copyTranslatedText() {
        // Copy and share do nothing while only the placeholder or nothing is shown.
        val text = binding.text.text?.toString() ?: return
        if (text == "翻译结果" || text.isEmpty()) return

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("翻译结果", text)
        clipboard.setPrimaryClip(clip)
        showToast("已复制到剪贴板")
    }

    private fun shareTranslatedText() {
        val text = binding.text.text?.toString() ?: return
        if (text == "翻译结果" || text.isEmpty()) return

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Uses a chooser so the user picks the app to share with.
        startActivity(Intent.createChooser(intent, "分享翻译结果"))
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** The target languages' labels and the picked one, as the language dialog reads them. */
    val languages: Array<String> get() = targetLanguageLabels
    /**
     * Setting this changes only the index. The label and the translation update only when
     * applyTargetLanguage runs afterwards.
     */
    var targetLanguageIndex: Int
        get() = targetIndex
        set(value) {
            targetIndex = value
        }

    /** Shows the picked target language and translates the current text into it. */
    fun applyTargetLanguage() {
        binding.rightText.text = targetLanguageLabels[targetIndex]
        val text = binding.textInputEditText.text?.toString().orEmpty()
        // A whitespace-only field passes this check, and performTranslation then trims it and
        // shows the empty-input toast.
        if (text.isNotEmpty() && text != "翻译结果") performTranslation()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
