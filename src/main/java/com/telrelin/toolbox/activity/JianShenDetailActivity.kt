/*
 * Shows one fitness article. The toolbar takes the title extra, and the id extra is placed into
 * the article request, whose response goes to FitnessDetailCallback.
 */
package com.telrelin.toolbox.activity

import androidx.core.view.ViewCompat
import com.velmetra.libs.request.Request
import com.velmetra.libs.request.RequestBuilder
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityJianshenDetailBinding
import com.telrelin.toolbox.activity.MultiListener

class JianShenDetailActivity : BaseActivity<ActivityJianshenDetailBinding>() {

    companion object {
        @JvmField
        val defaultValue: Int = 0
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, MultiListener(15, this))
        binding.toolbar.title = intent.getStringExtra("title")
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActivityClickListener2(this, 14))

        val id = intent.getStringExtra("id")
        // A missing id extra is interpolated as the text null.
        val request: Request = RequestBuilder().url("https://api.fitness.example/jianapi/index/getArticle?id=$id")
        (request as RequestBuilder).build().execute(FitnessDetailCallback(this))
    }
}
