/*
 * Builds a screen that lists earthquake records. It sets up the toolbar, an empty list adapter,
 * and a non-loading refresh header and footer. It then requests the catalog for the last month and
 * passes the response to EarthquakeDataCallback.
 */
package com.telrelin.toolbox.activity

import adapter.ItemListAdapter
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.measure.DateFormats
import com.velmetra.libs.request.GetRequestBuilder
import com.scwang.smart.refresh.header.FalsifyFooter
import com.scwang.smart.refresh.header.FalsifyHeader
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityRvLoadBinding
import java.time.LocalDate

class EarthquakeActivity : BaseActivity<ActivityRvLoadBinding>() {

    init {
        com.google.android.material.datepicker.MaterialDatePicker.todayInUtcMilliseconds()
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, ViewCallbackDispatcher(6, this))
        binding.toolbar.setTitle("地震数据")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener3(2, this))
        binding.rv.setAdapter(ItemListAdapter(ArrayList<Any>(), false))
        binding.rv.setItemViewCacheSize(30)
        binding.rv.setLayoutManager(LinearLayoutManager(getContext()))
        binding.srl.setRefreshHeader(FalsifyHeader(getContext()))
        binding.srl.setRefreshFooter(FalsifyFooter(getContext()))

        // The window runs from one month before today at 00:00:00 to today at 23:59:59, so both
        // end days are covered in full.
        val endDate = LocalDate.now()
        val startDate = CompatUtils.minusOneMonth(endDate)
        val formatter = DateFormats.dateFormatter()
        val startTime = "${startDate.format(formatter)}+00:00:00"
        val endTime = "${endDate.format(formatter)}+23:59:59"
        // The query asks for magnitudes 3 to 10, ordered by id with the highest first.
        val url = "https://www.cenc.ac.cn/prodlaunch-web-backend/open/data/catalogs?orderBy=id&isAsc=false&startMg=3&endMg=10&startTime=$startTime&endTime=$endTime&locationRange=1"
        val request = GetRequestBuilder().url(url) as GetRequestBuilder
        request.build().execute(EarthquakeDataCallback(this))
    }
}
