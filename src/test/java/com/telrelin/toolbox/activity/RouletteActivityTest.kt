/*
 * Drives the roulette screen under Robolectric, advancing the main looper's fake clock with idle()
 * after each action so posted work and animations run. The activity is created in a field
 * initializer, and JUnit makes a new test-class instance per test, so every test starts from the
 * default four options. Option rows are read by forcing a measure and layout of the RecyclerView.
 * Dialogs are found as the latest shown AlertDialog. The option test also checks the list written
 * to shared preferences as JSON.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telrelin.toolbox.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** 随机转盘: GO spins the wheel until it rests; options are added, edited and deleted in their rows and kept. */
@RunWith(RobolectricTestRunner::class)
class RouletteActivityTest {
    private val activity = Robolectric.buildActivity(RouletteActivity::class.java).setup().get()
    private val b = activity.binding

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun names(): List<String> {
        // A fixed 1000×3000 layout makes the RecyclerView bind rows for its items. Only bound
        // children are read, so a list longer than that area would be cut off.
        b.recyclerView.measure(0, 0)
        b.recyclerView.layout(0, 0, 1000, 3000)
        return (0 until b.recyclerView.childCount).map { b.recyclerView.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    /**
     * Reads a laid-out child, so it is only valid after a layout such as the one names() performs.
     */
    private fun row(i: Int) = b.recyclerView.getChildAt(i)

    private fun fillDialog(name: String, weight: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etName)!!.setText(name)
        dialog.findViewById<EditText>(R.id.etWeight)!!.setText(weight)
        // The positive button submits, and the idle lets the list and summary update before the
        // caller checks them.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
    }

    @Test
    fun goSpinsTheWheelUntilItRests() {
        b.btn1.performClick()
        b.cardGo.performClick()
        assertEquals("正在转动...", b.tvStatus.text.toString())
        // Ten seconds of fake time let the spin finish and the status return to its idle text.
        idle(10_000)
        assertEquals("开始抽奖", b.tvStatus.text.toString())
        assertNotEquals(0f, b.rouletteView.wheelAngle)
    }

    @Test
    fun optionsAreAddedEditedDeletedAndKept() {
        assertEquals(listOf("一等奖", "二等奖", "三等奖", "谢谢参与"), names())
        b.fabAdd.performClick()
        fillDialog("再来一次", "5")
        // Adding weight 5 gives a total of 15, so the default four options weigh 10 together.
        assertEquals("共 5 个选项 · 总权重 15", b.tvOptionsSummary.text.toString())
        // Called for its layout, so that row(0) exists again after the dialog closed.
        names()
        row(0).findViewById<android.view.View>(R.id.iv_edit).performClick()
        fillDialog("特等奖", "2")
        // Row 3 is 谢谢参与; it is removed only after the confirmation dialog's positive button.
        row(3).findViewById<android.view.View>(R.id.iv_delete).performClick()
        confirm()
        assertEquals(listOf("特等奖", "二等奖", "三等奖", "再来一次"), names())
        // 15 − old first weight + 2 − 谢谢参与's weight = 12, which the stored weights 2+2+3+5
        // confirm.
        assertEquals("共 4 个选项 · 总权重 12", b.tvOptionsSummary.text.toString())
        val stored = JSONArray(activity.getSharedPreferences("roulette_config", Context.MODE_PRIVATE).getString("items_json", null))
        assertEquals(listOf("特等奖" to 2, "二等奖" to 2, "三等奖" to 3, "再来一次" to 5),
            (0 until stored.length()).map { stored.getJSONObject(it).let { o -> o.getString("name") to o.getInt("weight") } })
    }

    @Test
    fun aWeightTooLargeForANumberIsNotSaved() {
        b.fabAdd.performClick()
        // 99999999999 exceeds Int's maximum of 2147483647, so the option must be rejected and the
        // list and the total of 10 stay as they were.
        fillDialog("再来一次", "99999999999")
        assertEquals(listOf("一等奖", "二等奖", "三等奖", "谢谢参与"), names())
        assertEquals("共 4 个选项 · 总权重 10", b.tvOptionsSummary.text.toString())
    }
}
