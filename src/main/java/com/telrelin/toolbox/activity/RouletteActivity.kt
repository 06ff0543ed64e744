/*
 * Weighted random wheel screen. items is the single list behind both the wheel and the option
 * list. initContent loads it from the "items_json" key in "roulette_config", and the adapter's row
 * actions and the add/edit dialog change it in place. Every change then goes through refreshItems,
 * which recomputes totalWeight, pushes the list to rouletteView and the adapter, and writes the
 * whole list back as JSON. items must be set before refreshItems runs, because refreshItems
 * dereferences it with !!.
 */
package com.telrelin.toolbox.activity

import app.adapter2.RouletteOptionAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.bean.RouletteItem
import com.telrelin.toolbox.databinding.ActivityRouletteBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.ArrayList
import java.util.Random
import org.json.JSONArray
import org.json.JSONObject

class RouletteActivity : BaseActivity<ActivityRouletteBinding>() {

    /**
     * Null until initContent assigns it; after that the same instance is mutated in place and
     * never replaced.
     */
    var items: ArrayList<RouletteItem>? = null
    /**
     * Sum of all weights, recomputed from scratch by refreshItems; the four defaults give 1 + 2 +
     * 3 + 4 = 10.
     */
    var totalWeight = 0
    val random = Random()

    private var adapter: RouletteOptionAdapter? = null
    
    // 生成选项颜色时使用的色相游标
    private var hue = Random().nextFloat()

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.toolbar.title = "随机转盘"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {finish() }

        adapter = RouletteOptionAdapter(ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The rows' edit and delete listeners reach this screen through the callback's owner.
        adapter!!.callback = app.dispatch.ReaderHolder(0, this)

        // position indexes items directly, which relies on the adapter rows having the same order
        // as items, since setData receives that list.
        adapter!!.onItemAction = { position: Int, delete: Boolean ->
            if (delete) {
                items!!.removeAt(position)
                refreshItems()
            } else {
                showItemDialog(items!![position])
            }
        }

        val sp = getSharedPreferences("roulette_config", MODE_PRIVATE)
        val json = sp.getString("items_json", null)
        items = ArrayList<RouletteItem>()
        
        // If parsing throws partway, the entries added before the failure are kept; if none were
        // added, the defaults below are used.
        if (json != null) {
            try {
                val array = JSONArray(json)
                // Each entry must have name, weight and color; a missing key throws and ends the
                // loop at that entry.
                for (i in 0..<array.length()) {
                    val obj = array.getJSONObject(i)
                    items!!.add(RouletteItem(obj.getString("name"), obj.getInt("weight"), obj.getInt("color")))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each default calls nextColor, which advances hue, so the four options get different
        // colours.
        if (items!!.isEmpty()) {
            items!!.add(RouletteItem("一等奖", 1, nextColor()))
            items!!.add(RouletteItem("二等奖", 2, nextColor()))
            items!!.add(RouletteItem("三等奖", 3, nextColor()))
            items!!.add(RouletteItem("谢谢参与", 4, nextColor()))
        }
        
        refreshItems()

        binding.rouletteView.setOnSpinEndListener { _ ->
            binding.tvStatus.text = "开始抽奖"
        }

        val startRoulette = View.OnClickListener {
            val res = binding.rouletteView.startRoulette()
            // The status text changes only when startRoulette returns 1; any other result leaves
            // it unchanged.
            if (res == 1) {
                binding.tvStatus.text = "正在转动..."
            }
        }
        binding.btnStart.setOnClickListener(startRoulette)
        binding.cardGo.setOnClickListener(startRoulette)

        binding.toggleGroup.addOnButtonCheckedListener({ _, id, isChecked ->

            if (!isChecked) return@addOnButtonCheckedListener
            
            if (id == binding.btn1.id) {
                binding.rouletteView.duration = 0.5f
                binding.rouletteView.minRounds = 3
                binding.rouletteView.maxRounds = 5
            } else if (id == binding.btn2.id) {
                binding.rouletteView.duration = 1.5f
                binding.rouletteView.minRounds = 5
                binding.rouletteView.maxRounds = 8
            }
        })

        binding.fabAdd.setOnClickListener { showItemDialog(null) }
    }

    /**
     * Each call steps hue by the golden-ratio fraction modulo 1, so consecutive hues spread out;
     * for example 0.5 becomes 0.118 and then 0.736. Saturation falls in [0.15, 0.25) and value in
     * [0.90, 1.0), which gives pale colours.
     */
    fun nextColor(): Int {
        val phi = 0.618033988749895f
        hue = (hue + phi) % 1f
        val h = hue * 360f
        val s = 0.15f + (random.nextFloat() * 0.10f)
        val l = 0.90f + (random.nextFloat() * 0.10f)
        return Color.HSVToColor(floatArrayOf(h, s, l))
    }

    /**
     * A null item means adding a new option; a non-null item is edited in place, so its colour is
     * kept.
     */
    fun showItemDialog(item: RouletteItem?) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_roulette_item, null)
        val etName = dialogView.findViewById<TextInputEditText>(R.id.etName)
        val etWeight = dialogView.findViewById<TextInputEditText>(R.id.etWeight)

        if (item != null) {
            etName.setText(item.name)
            etWeight.setText(item.weight.toString())
        } else {
            etWeight.setText("1")
        }

        val title = (if (item != null) "编辑选项" else "添加选项")
        
        MaterialAlertDialogBuilder(this, 0).setTitle(title)
            .setView(dialogView)
            .setNegativeButton("取消", null)
            .setPositiveButton("保存", { _, _ ->
                val name = etName.text.toString().trim()
                val weightStr = etWeight.text.toString().trim()

                // An empty name or weight closes the dialog without changing anything.
                if (name.isEmpty() || weightStr.isEmpty()) {
                    return@setPositiveButton
                }

                // Input such as "2.5" or "abc" fails toIntOrNull and saves nothing.
                val weight = weightStr.toIntOrNull() ?: return@setPositiveButton

                if (item != null) {
                    item.name = name
                    item.weight = weight
                } else {
                    items!!.add(RouletteItem(name, weight, nextColor()))
                }
                refreshItems()
            })
            .show()
    }

    @SuppressLint("SetTextI18n")
    fun refreshItems() {
        totalWeight = 0
        for (i in items!!) {
            totalWeight += i.weight
        }
        binding.tvOptionsSummary.text = "共 ${items!!.size} 个选项 · 总权重 ${totalWeight}"

        binding.rouletteView.setItems(items!!)
        adapter?.setData(items)
        
        if (items != null) {
            val sp = getSharedPreferences("roulette_config", MODE_PRIVATE)
            val array = JSONArray()
            try {
                for (item in items!!) {
                    val obj = JSONObject()
                    obj.put("name", item.name)
                    obj.put("weight", item.weight)
                    obj.put("color", item.color)
                    array.put(obj)
                }
                // apply() writes in the background; the whole list is serialised again on each
                // change.
                sp.edit().putString("items_json", array.toString()).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
