/*
 * Lets the user keep a list of named dates and shows, for each one, how many days remain until its
 * next yearly occurrence. The list is stored as one newline-joined string in the "anniv_list"
 * preferences. loadEntries splits that string and saveEntries joins it back, and every change
 * rewrites the whole string and then calls refreshList to rebuild the rows from storage. The date
 * picker fills selectedDate and selectedMillis, and save combines the name field with
 * selectedDate. Edit fills the form while editingEntry remembers the stored line that the next
 * save replaces, and row icons carry their entry's index as a view tag, so that index must match
 * the order loadEntries returns.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.transition.platform.MaterialArcMotion
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import theme.SystemBarColor
import theme.SystemColorHelper
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity

import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

/**
 * Serves as the click listener for the date button, the save button and every row's edit and
 * delete icons, so onClick dispatches on the view id; it also receives the picker's chosen day.
 */
class AnniversaryActivity : AppCompatActivity(), View.OnClickListener,
    MaterialPickerOnPositiveButtonClickListener<Long> {

    lateinit var context: AnniversaryActivity
    lateinit var etName: TextInputEditText
    lateinit var linearList: LinearLayout
    lateinit var tvEmpty: MaterialTextView
    lateinit var tvDate: MaterialButton
    /**
     * Holds the picked date as text such as "2024-03-05", or null until a date is picked or loaded
     * by edit; save refuses to proceed while it is null.
     */
    var selectedDate: String? = null
    /**
     * A value of 0 means no date has been picked yet, so the picker opens on today instead.
     */
    var selectedMillis: Long = 0L
    /**
     * Holds the exact stored line being edited; save removes the first equal line before adding
     * the new one, then clears this.
     */
    var editingEntry: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        this.context = this
        super.onCreate(savedInstanceState)
        // A stored theme of -1, or no stored theme, keeps the default system bar colours; any
        // other value picks a status bar colour from the theme table.
        if (getSharedPreferences("config", Context.MODE_PRIVATE).getInt("theme", -1) == -1) {
            SystemColorHelper.changeSystemColor(this, SystemBarColor())
        } else {
            var themeIndex = getSharedPreferences("config", Context.MODE_PRIVATE).getInt("theme", 0)
            // Clamps the index to 0..5, so a stored 7 uses entry 5 and a stored -3 uses entry 0.
            if (themeIndex < 0) {
                themeIndex = 0
            } else if (themeIndex >= 6) {
                themeIndex = 5
            }
            val options = SystemBarColor()
            options.statusBar = Color.parseColor(BaseActivity.THEME_COLORS[themeIndex])
            SystemColorHelper.changeSystemColor(this, options)
        }
        setContentView(R.layout.activity_anniversary)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(resources.configuration.uiMode != 33)
        immersionBar.navigationBarDarkIcon(resources.configuration.uiMode != 33)
        immersionBar.init()

        // Sets up a shared-element container transform in which the whole content view is the
        // element named "transition", with the same transform used for entering and returning.
        val callback = MaterialContainerTransformSharedElementCallback()
        callback.setTransparentWindowBackgroundEnabled(false)
        callback.setShapeProvider(MaterialContainerTransformSharedElementCallback.ShapeableViewShapeProvider())
        callback.setSharedElementReenterTransitionEnabled(true)
        val contentView = findViewById<View>(android.R.id.content)!!
        contentView.transitionName = "transition"
        setExitSharedElementCallback(callback)
        setEnterSharedElementCallback(callback)
        window.setSharedElementEnterTransition(createTransition())
        window.setSharedElementReturnTransition(createTransition())

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
        toolbar.setTitle("纪念日")
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        etName = findViewById(R.id.anniv_name)!!
        val dateBtn = findViewById<MaterialButton>(R.id.date_picker)!!
        dateBtn.setOnClickListener(this)
        tvDate = dateBtn
        findViewById<View>(R.id.save)!!.setOnClickListener(this)
        linearList = findViewById(R.id.anniv_list)!!
        tvEmpty = findViewById(R.id.empty)!!
        // Builds the rows from storage immediately, so saved anniversaries appear on first
        // display.
        refreshList()
    }

    /**
     * The millis are kept so the picker reopens on this selection next time.
     * The picker reports UTC midnight, so the millis are read in UTC.
     */
    override fun onPositiveButtonClick(selection: Long) {
        val millis = selection
        selectedMillis = millis
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = millis
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val sb = StringBuilder()
        sb.append(year)
        sb.append("-")
        // Zero-pads month and day, so March 5 becomes "2024-03-05"; every picked date then has the
        // same fixed-width form.
        if (month < 10) {
            sb.append("0")
        }
        val append = sb.append(month)
        append.append("-")
        if (day < 10) {
            append.append("0")
        }
        append.append(day)
        val dateText = append.toString()
        selectedDate = dateText
        tvDate.setText(dateText)
    }

    /**
     * Rebuilds the rows from storage on each call. Lines without the separator are skipped, but
     * the loop index still counts them, so each tag equals the line's position in loadEntries and
     * edit and delete can use it directly.
     */
    fun refreshList() {
        val list = loadEntries()
        linearList.removeAllViews()
        if (list.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE)
        } else {
            tvEmpty.setVisibility(View.GONE)
        }
        for (index in 0 until list.size) {
            val item = list.get(index) as String
            val trim = item.split("\u0001")
            if (trim.size >= 2) {
                val inflate = layoutInflater.inflate(R.layout.cell_anniversary_item, linearList, false)
                inflate.findViewById<TextView>(R.id.item_name)!!.setText(trim.get(0))
                val editView = inflate.findViewById<ImageView>(R.id.edit)!!
                editView.setOnClickListener(this)
                editView.setTag(index)
                val dateView = inflate.findViewById<TextView>(R.id.date)!!
                val dateParts = trim.get(1).split("-")
                var remainingText = ""
                if (dateParts.size >= 3) {
                    val year = parseNumber(dateParts.get(0))
                    val month = parseNumber(dateParts.get(1))
                    val day = parseNumber(dateParts.get(2))
                    // Only a date whose parts parse to positive values, with month up to 12 and
                    // day up to 31, gets a countdown; any other row shows the stored date after an
                    // empty prefix.
                    if (year > 0 && month > 0 && day > 0 && month <= 12 && day <= 31) {
                        val today = Calendar.getInstance()
                        // Sets today to local midnight; target is also built in local time, so the
                        // stored date string is compared as a plain calendar date.
                        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0)
                        today.set(Calendar.SECOND, 0)
                        today.set(Calendar.MILLISECOND, 0)
                        val target = Calendar.getInstance()
                        target.set(Calendar.YEAR, year)
                        target.set(Calendar.MONTH, month - 1)
                        target.set(Calendar.DAY_OF_MONTH, day)
                        target.set(Calendar.HOUR_OF_DAY, 0)
                        target.set(Calendar.MINUTE, 0)
                        target.set(Calendar.SECOND, 0)
                        target.set(Calendar.MILLISECOND, 0)
                        // Move the anniversary forward to its next occurrence
                        while (target.before(today)) {
                            // A date already past, such as January 1 checked on March 1, moves to
                            // next January 1; a date falling today stays at 0 days, because
                            // before() is false when both times are equal.
                            target.add(Calendar.YEAR, 1)
                        }
                        // 86400000 is the number of milliseconds in a day. A target three days
                        // ahead gives 259200000 / 86400000 = 3. Rounding absorbs a daylight-saving hour.
                        val daysDiff = Math.round((target.timeInMillis - today.timeInMillis).toDouble() / 86400000.0)
                        // A difference of 0 days reads as today and 1 as tomorrow; any other value
                        // shows the count, for example 3 days.
                        remainingText = when {
                            daysDiff == 0L -> "就是今天"
                            daysDiff == 1L -> "明天"
                            else -> "还有 " + daysDiff + " 天"
                        }
                    }
                }
                // Builds the row text from the countdown text, a middle dot, then the stored date
                // string.
                dateView.setText(remainingText + " \u00b7 " + trim.get(1))
                val deleteView = inflate.findViewById<ImageView>(R.id.delete)!!
                deleteView.setOnClickListener(this)
                deleteView.setTag(index)
                linearList.addView(inflate)
            }
        }
    }

    // Entries are stored as "name\u0001date" lines joined by newlines
    fun loadEntries(): ArrayList<Any> {
        // A missing key falls back to the empty default, which returns an empty list; blank lines
        // are dropped, so "a\n\nb" yields two entries.
        val prefs = getSharedPreferences("anniv_list", Context.MODE_PRIVATE)
        val data = prefs.getString("anniv_list", "")!!
        return if (data.isEmpty()) {
            ArrayList<Any>()
        } else {
            val entries = data.split("\n")
            val items = ArrayList<Any>()
            for (element in entries) {
                if (element.isEmpty()) {
                    continue
                }
                items.add(element)
            }
            items
        }
    }

    /**
     * Reverses loadEntries by putting a newline between items with none at the end, so three items
     * give two separators; commit writes synchronously before refreshList reads the data back.
     */
    fun saveEntries(entries: ArrayList<Any>) {
        val builder = StringBuilder()
        val size = entries.size
        for (idx in 0 until size) {
            if (idx != 0) {
                builder.append("\n")
            }
            builder.append(entries.get(idx) as String)
        }
        getSharedPreferences("anniv_list", Context.MODE_PRIVATE).edit().putString("anniv_list", builder.toString()).commit()
    }

    override fun onClick(view: View) {
        val viewId = view.getId()
        if (viewId == R.id.date_picker) {
            val builder = MaterialDatePicker.Builder.datePicker()
            builder.setTitleText("选择日期")
            // Reopens the picker on the last selection, or on today when nothing has been picked
            // yet.
            var startMillis = selectedMillis
            if (startMillis == 0L) {
                startMillis = MaterialDatePicker.todayInUtcMilliseconds()
            }
            builder.setSelection(startMillis)
            val picker = builder.build()
            // The chosen day comes back to this activity through onPositiveButtonClick.
            picker.addOnPositiveButtonClickListener(this)
            picker.show(getSupportFragmentManager(), "anniv_date")
        } else if (viewId == R.id.save) {
            // Trims the name; an empty name or a missing date each stops with a toast and leaves
            // storage unchanged.
            val name = etName.getText().toString().trim()
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(context, "请输入纪念日名称", Toast.LENGTH_SHORT).show()
            } else {
                val datePart = selectedDate
                if (datePart == null) {
                    Toast.makeText(context, "请先选择日期", Toast.LENGTH_SHORT).show()
                } else {
                    val entry = "$name\u0001$datePart"
                    val entries = loadEntries()
                    // Removes the first stored line equal to the one loaded by edit; if no such
                    // line is found, nothing is removed and the save simply adds a new line.
                    editingEntry?.let { entries.remove(it) }
                    editingEntry = null
                    entries.add(entry)
                    saveEntries(entries)
                    // Resets the form after saving; selectedMillis is kept, so the picker next
                    // opens on the last pick.
                    etName.setText("")
                    selectedDate = null
                    tvDate.setText("选择日期")
                    refreshList()
                }
            }
        } else if (viewId == R.id.edit) {
            val tagValue = view.getTag()
            if (tagValue != null && tagValue is Int) {
                val index = tagValue
                val entries = loadEntries()
                // Only the upper bound is checked, because tags are always set from non-negative
                // loop indices.
                if (index < entries.size) {
                    val pair = (entries.get(index) as String).split("\u0001")
                    if (pair.size >= 2) {
                        etName.setText(pair.get(0))
                        val dateStr = pair.get(1)
                        selectedDate = dateStr
                        tvDate.setText(dateStr)
                        // Editing loads the entry into the form and leaves it in storage until
                        // save replaces it, so an edited entry moves to the end of the list.
                        editingEntry = entries.get(index) as String
                    }
                }
            }
        } else if (viewId == R.id.delete) {
            val obj = view.getTag()
            if (obj != null && obj is Int) {
                val index = obj
                val entries = loadEntries()
                if (index < entries.size) {
                    // Removes by position, which matches the tag set in refreshList.
                    entries.removeAt(index)
                    saveEntries(entries)
                    refreshList()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the back dispatcher, exactly like pressing back.
        return if (item.getItemId() == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private val DEFAULT_ZERO = 0

        /**
         * Builds a fresh transform for each of the enter and return transitions; it targets only
         * the content view and runs for 600 ms along an arc path.
         */
        fun createTransition(): MaterialContainerTransform {
            val transform = MaterialContainerTransform()
            // A scrim colour of 0 is fully transparent.
            transform.scrimColor = DEFAULT_ZERO
            transform.addTarget(android.R.id.content)
            transform.setDuration(600L)
            transform.isHoldAtEndEnabled = false
            transform.fadeMode = 3
            transform.setInterpolator(FastOutSlowInInterpolator())
            transform.setPathMotion(MaterialArcMotion())
            return transform
        }

        /**
         * Keeps only digit characters and parses them, so " 2024 " gives 2024, "12a" gives 12 and
         * "-5" gives 5. No digits, or a number too large for Int, gives 0, which refreshList then
         * treats as invalid.
         */
        fun parseNumber(value: String): Int {
            val cleaned = value.trim().replace("\n", "")
            val buffer = StringBuilder()
            for (char in cleaned) {
                if (Character.isDigit(char)) {
                    buffer.append(char)
                }
            }
            val digits = buffer.toString()
            if (digits.length == 0) {
                return 0
            }
            return try {
                digits.toInt()
            } catch (exception: NumberFormatException) {
                0
            }
        }
    }
}
