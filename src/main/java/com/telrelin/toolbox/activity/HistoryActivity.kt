/*
 * Shows a list of historical events for one calendar day, with a toolbar date picker to change the
 * day. initContent sets up insets, the toolbar, a RecyclerView with an empty adapter and a
 * divider, then loads today's page. Picking a date stores it in selectedDate, rewrites the
 * subtitle and calls loadPage with a page name built from the month and day. loadPage hides the
 * list, shows the loading layout and runs a SwitchTask on a new thread, handing it a main-looper
 * Handler and a LoadCallback.
 */
package com.telrelin.toolbox.activity

import android.icu.text.SimpleDateFormat
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import adapter.MultiTypeAdapter
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.background.SwitchTask
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRvLoadBinding
import theme.ThemeUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import com.telrelin.toolbox.activity.MultiListener

class HistoryActivity : BaseActivity<ActivityRvLoadBinding>() {
    var history = ArrayList<HashMap<String, Any>>()
    /**
     * Picker selection in UTC milliseconds at midnight; it starts at today and is passed back to
     * the picker, so reopening the picker highlights the last choice.
     */
    var selectedDate: Long = MaterialDatePicker.todayInUtcMilliseconds()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, MultiListener(8, this))
        binding.toolbar.title = "历史上的今天"
        // This first subtitle uses the device's local time zone, while subtitles set from the
        // picker are formatted in UTC.
        binding.toolbar.subtitle = "今天日期：" + SimpleDateFormat("yyyy年MM月dd日").format(Date())
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener2(this, 5))

        binding.rv.adapter = MultiTypeAdapter(ArrayList<HashMap<String, Any>>(), false)
        // Keeps up to 30 off-screen rows before they go to the recycled pool.
        binding.rv.setItemViewCacheSize(30)
        binding.rv.layoutManager = LinearLayoutManager(getContext())

        val divider = MaterialDividerItemDecoration(getContext(), null, MaterialDividerItemDecoration.VERTICAL)
        val context = getContext()
        val divideColor = context.getColor(R.color.med_grey_300_alpha_60)
        // Uses the theme's colorOutlineVariant, falling back to the translucent grey resource when
        // the lookup returns null.
        divider.dividerColor = ThemeUtils.resolveColor(context, com.google.android.material.R.attr.colorOutlineVariant)?:divideColor
        // Sizes are given in dp and converted to pixels; at density 2.0 the 16dp insets become
        // 32px and the 1dp line becomes 2px.
        divider.dividerInsetStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getContext().resources.displayMetrics).toInt()
        divider.dividerInsetEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getContext().resources.displayMetrics).toInt()
        divider.dividerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getContext().resources.displayMetrics).toInt()
        // No line is drawn below the final row.
        divider.isLastItemDecorated = false
        binding.rv.addItemDecoration(divider)

        binding.srl.setRefreshHeader(FalsifyHeader(getContext()))
        binding.srl.setRefreshFooter(FalsifyFooter(getContext()))

        // The first load uses the base page, with no month-day suffix.
        loadPage("http://hao.360.com/histoday/")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Id 0 is the id matched in onOptionsItemSelected.
        menu.add(0, 0, 0, "切换日期")
            .setIcon(R.drawable.icon_date)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            0 -> {
                val selector = SingleDateSelector()
                val builder = MaterialDatePicker.Builder.customDatePicker(selector)
                builder.setTitleText("选择日期")
                builder.setSelection(selectedDate)
                val picker = builder.build()
                picker.show(supportFragmentManager, "选择日期")
                val listener = object : MaterialPickerOnPositiveButtonClickListener<Any> {

                    override fun onPositiveButtonClick(selection: Any) {
                        val selectedDate = (selection as Number).toLong()
                        this@HistoryActivity.selectedDate = selectedDate
                        // The selection is midnight UTC, so formatting it in UTC keeps the picked
                        // day; a local zone west of UTC would show the previous day.
                        val utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        utcDay.timeInMillis = selectedDate
                        binding.toolbar.subtitle =
                            "当前日期：" + DateFormat.format("MM月dd日", utcDay)
                        // MMdd gives a four-digit page name; month 3, day 5 becomes 0305.html.
                        loadPage("http://hao.360.com/histoday/" + DateFormat.format("MMdd", utcDay) + ".html")
                    }
                }
                picker.addOnPositiveButtonClickListener(listener)
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    fun loadPage(url: String) {
        val root = binding.root
        val transition = AutoTransition()
        // 0 is TransitionSet.ORDERING_TOGETHER, so all the child transitions run at the same time.
        transition.setOrdering(0)
        // Must come before the visibility changes so the transition records the old state and
        // animates the swap.
        TransitionManager.beginDelayedTransition(root, transition)
        binding.rv.visibility = View.INVISIBLE
        binding.loadLayout.visibility = View.VISIBLE
        // Each call starts its own thread; SwitchTask gets the URL, a Handler on the main looper,
        // a new LoadCallback and the value 5.
        Thread(
            SwitchTask(
                url, Handler(Looper.getMainLooper()),
                LoadCallback(), 5
            )
        ).start()
    }

    /** Receives the day's events; `outer` is this screen. */
    inner class LoadCallback {
        val outer: HistoryActivity
            get() = this@HistoryActivity
        /**
         * Returns the same enclosing instance as outer under this literal name; the annotation
         * only silences the property-naming warning.
         */
        @Suppress("PropertyName")
        val `this$0`: HistoryActivity
            get() = this@HistoryActivity
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
