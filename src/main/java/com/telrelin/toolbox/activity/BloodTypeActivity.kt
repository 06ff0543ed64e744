/*
 * Shows blood type inheritance results in a list driven by two chip groups. Both chip listeners
 * receive this activity and the shared adapter. initContent fills the adapter once with the
 * results for the starting indexes.
 */
package com.telrelin.toolbox.activity

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import chip.ChipGroupListener
import chip.ChipStateListener
import chip.ResultListAdapter
import app.support.InheritanceCalculator
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityBloodTypeBinding

class BloodTypeActivity : BaseActivity<ActivityBloodTypeBinding>() {
    var bloodTypeIndex = 0 // 默认 A 型
    /**
     * Both indexes select from bloodTypes, so with both at 0 the first query passes "A" and "A".
     */
    var rhIndex = 0

    val bloodTypes = arrayOf("A", "B", "AB", "O")
    val gson: Gson = GsonFactory.getSingletonGson()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.title = "血型遗传查询"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val adapter = ResultListAdapter(0, ArrayList<Any?>())
        binding.rv.adapter = adapter

        binding.chipGroup.setOnCheckedStateChangeListener(
            ChipGroupListener(this, adapter)
        )
        binding.chipGroup2.setOnCheckedStateChangeListener(
            ChipStateListener(4, this, adapter)
        )
        // The calculator's result is parsed with BloodMapToken. Its possibleList entry is
        // serialized again and parsed with PossibleListToken before it reaches setData.
        adapter.setData(gson.fromJson<List<Any?>>(gson.toJson(
            gson.fromJson<HashMap<String, Any>>(InheritanceCalculator.calculateProbabilities(bloodTypes[bloodTypeIndex],
                bloodTypes[rhIndex]), BloodMapToken().type)["possibleList"]),
            PossibleListToken().type))
    }
}
