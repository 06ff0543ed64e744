/*
 * Hosts a full-screen pager of video pages built from one URL, title and type passed in the
 * intent, and hands playback to a LorbeRoController. onCreate builds the list, the adapter and the
 * controller, wires the overlay's back and speed buttons, and registers a page-change dispatcher
 * for the controller. The lifecycle methods pause and resume the controller's player, and
 * onDestroy releases the player and shuts down the executor.
 */
package com.telrelin.toolbox.player.sjmn

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.velmetra.libs.videocache.TrackInfo
import com.telrelin.toolbox.R
import pager.SjmnPagerAdapter
import app.lorbero.OnPageChangeDispatcher
import app.lorbero.LorbeRoController

class SjmnPlayerActivity : AppCompatActivity() {
    
    private val items = ArrayList<TrackInfo>()
    private lateinit var viewPager: ViewPager2
    private var controller: LorbeRoController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sjmn_player)

        val window = window
        // The screen stays on while this window is shown, and the layout draws behind a
        // transparent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        
        viewPager = findViewById<ViewPager2>(R.id.viewPager)!!
        val overlayView: View? = findViewById(R.id.playerOverlay)
        // All 100 entries share the same intent extras and differ only in their index string id.
        // The adapter and the controller use this same list.
        for (index in 0 until 100) {
            items.add(
                TrackInfo(
                    index.toString(),
                    intent.getStringExtra("url"),
                    intent.getStringExtra("title"),
                    intent.getStringExtra("type"),
                )
            )
        }
        viewPager.adapter = SjmnPagerAdapter(items)

        val controller = LorbeRoController(this).also { this.controller = it }
        controller.viewPager = viewPager
        controller.videoList = items
        // The layout must contain playerOverlay, or this line throws.
        controller.overlayView = overlayView!!
        // 覆盖层随系统栏留出边距
        ViewCompat.setOnApplyWindowInsetsListener(overlayView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding the overlay by the system bar insets keeps its controls clear of the bars
            // that the layout draws under.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val overlay = controller.overlayView
        if (overlay != null) {
            overlay.findViewById<View>(R.id.back)?.setOnClickListener { finish() }
            val speedButton = controller.overlayView!!.findViewById<MaterialButton>(R.id.speed)
            if (speedButton != null) {
                // The label starts from the controller's current speed index. Each tap lets the
                // controller switch the speed and update this button.
                speedButton.text = LorbeRoController.speedText(controller.speedIndex)
                speedButton.setOnClickListener { controller.switchSpeed(speedButton) }
            }
        }
        viewPager.registerOnPageChangeCallback(OnPageChangeDispatcher(controller, viewPager))
    }

    override fun onDestroy() {
        super.onDestroy()
        controller?.apply {
            player?.let {
                it.release()
                player = null
            }
            // The player is released and nulled before the executor stops. The page and view
            // references are then cleared, so the controller no longer holds this activity's
            // views.
            executor.shutdown()
            currentPage = null
            viewPager = null
            overlayView = null
        }
    }

    override fun onPause() {
        super.onPause()
        controller?.player?.pause()
    }

    override fun onResume() {
        super.onResume()
        controller?.player?.play()
    }
}
