/*
 * Lists recent daily English sentences and opens a detail screen for the chosen day. initContent
 * prepares the toolbar and an empty RecyclerView, then requests the last 30 entries.
 * SentenceCallback parses them into maps and swaps in a populated MultiTypeAdapter. The detail
 * screen can be reached in two ways: by tapping a list entry, which passes its "title", or by
 * picking a date in the calendar menu, which passes a yyyy-MM-dd string. selectedDate keeps the
 * last picked date so the picker reopens on it.
 */
package com.telrelin.toolbox.activity

import android.content.Intent
import android.text.format.DateFormat
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.MultiTypeAdapter
import app.adapter.BaseBindingAdapter
import app.click.ViewClickDispatcher
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.velmetra.libs.request.HttpRequestBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRvLoadBinding
import okhttp3.Call
import java.util.ArrayList
import java.util.HashMap
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import com.telrelin.toolbox.activity.MultiListener

class DayEnglishActivity : BaseActivity<ActivityRvLoadBinding>() {
    companion object {
        const val menuDateId = 0
    }

    /**
     * Epoch milliseconds at UTC midnight of today. It is overwritten on each confirmed pick and
     * reused as the picker's initial selection.
     */
    var selectedDate = MaterialDatePicker.todayInUtcMilliseconds()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.rv,
            MultiListener(
                2,
                this
            )
        )
        binding.toolbar.title = "每日英语"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(
            ViewClickDispatcher(
                26,
                this
            )
        )
        // An empty adapter is attached so the list has one before the response arrives; onResponse
        // replaces it.
        binding.rv.setAdapter(MultiTypeAdapter(ArrayList<Any>(), false))
        binding.rv.setItemViewCacheSize(30)
        binding.rv.setLayoutManager(LinearLayoutManager(getContext()))
        binding.srl.setRefreshHeader(FalsifyHeader(getContext()))
        binding.srl.setRefreshFooter(FalsifyFooter(getContext()))

        // recentDay=30 asks the server for the most recent 30 days. The JSON array is handled by
        // SentenceCallback.
        val request: HttpRequestBuilder = GetRequestBuilder().url("https://sentence.iciba.com/api/system/sentence/m/list?recentDay=30")
        (request as GetRequestBuilder).build().execute(SentenceCallback())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, menuDateId, Menu.NONE, "切换日期")
            .setIcon(R.drawable.ic_calendar_2_line).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == menuDateId) {
            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("选择日期")
                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                .setSelection(selectedDate)
                .build()
            picker.show(getSupportFragmentManager(), "选择日期")
            // Runs only when the user confirms a date. It both stores the date and immediately
            // opens the detail screen for it.
            picker.addOnPositiveButtonClickListener(object : MaterialPickerOnPositiveButtonClickListener<Any> {
                override fun onPositiveButtonClick(selection: Any) {
                    // The selection arrives boxed. It is widened to Long and treated as epoch
                    // milliseconds at UTC midnight, so it is formatted in UTC.
                    selectedDate = (selection as Number).toLong()
                    val intent = Intent(getContext(), DayEnglishDetailActivity::class.java)
                    // Formatting in UTC keeps the calendar day the user picked. For example,
                    // 86400000 formats as "1970-01-02". Formatting in a UTC-5 zone would give
                    // "1970-01-01".
                    intent.putExtra("date", SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(selectedDate))
                    startActivity(intent)
                }
            })
        }
        return super.onOptionsItemSelected(item)
    }

    inner class SentenceCallback : StringNetworkRequest() {
        override fun onError(call: Call, e: Exception, index: Int) {

        }

        override fun onResponse(response: Any, index: Int) {
            try {
                // The body must be a JSON array of objects. An empty body parses to null, and the
                // !! then throws a NullPointerException, which the first catch handles.
                val dataList = GsonFactory.getSingletonGson().fromJson<ArrayList<HashMap<String, Any>>>(response as String, DataListType().type)!!
                // The transition starts before the visibility swap, so loadLayout fading out and
                // rv appearing animate together.
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER))
                binding.loadLayout.visibility = View.INVISIBLE
                binding.rv.visibility = View.VISIBLE
                val adapter = MultiTypeAdapter(3, dataList, false)
                adapter.onItemClickListener = ItemClickListener()
                binding.rv.setLayoutManager(LinearLayoutManager(getContext()))
                binding.rv.setAdapter(adapter)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: com.google.gson.JsonSyntaxException) {
                e.printStackTrace()
            }
        }

        // 内部自定义 TypeToken 子类
        private inner class DataListType : TypeToken<ArrayList<HashMap<String, Any>>>()

        inner class ItemClickListener : BaseBindingAdapter.ItemClickListener<Any> {
            override fun onItemClick(view: View, index: Int, entity: Any) {
                @Suppress("UNCHECKED_CAST")
                val item = entity as HashMap<String, Any>
                val intent = Intent(getContext(), DayEnglishDetailActivity::class.java)
                // The entry's "title" is sent as the "date" extra, which the detail screen uses
                // both as its toolbar title and in its request URL. A missing title becomes the
                // string "null".
                intent.putExtra("date", item["title"].toString())
                startActivity(intent)
            }
        }
    }
}
