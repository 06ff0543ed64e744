package com.telrelin.toolbox.activity

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityHideImageBinding

/**
 * 隐藏图制作页面。
 * 该 Activity 继承自 BaseActivity，使用视图绑定来管理 UI 组件。
 */
class HideImageActivity : BaseActivity<ActivityHideImageBinding>() {

  // 第一张图片的 Uri
  var imageUri: Uri? = null
  // 第二张图片的 Uri
  var secondImageUri: Uri? = null

  // 为选择第一张图片注册活动结果启动器
  val pickFirstImage = registerForActivityResult(ActivityResultContracts.GetContent(), MultiListener(7, this))

  // 为选择第二张图片注册活动结果启动器
  val pickSecondImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> ActivityCallbackHub(0, this).onActivityResult(uri) }
  /** The second picker under the name the generate-button handler uses. */
  val pickImageLauncher get() = pickSecondImage

  /**
   * The pick launchers above are property initializers, so they are registered before the activity
   * starts, as the Activity Result API requires. The first pick is handled by MultiListener kind
   * 7.
   */
  override fun initContent() {
    ViewCompat.setOnApplyWindowInsetsListener(binding.linear, ViewCallbackDispatcher(10, this));

    // 设置工具栏标题
    binding.toolbar.title = "隐藏图制作"
    setSupportActionBar(binding.toolbar)
    binding.toolbar.setNavigationOnClickListener(
      ActivityClickListener3(
        12,
        this
      )
    )
    // 隐藏 FloatingActionButton
    binding.fab.hide()
    // 为 FloatingActionButton 设置点击监听器
    binding.fab.setOnClickListener(ActivityClickHandler(this, 5));

    binding.button1.setOnClickListener(ActivityClickListener2(this, 4));
    binding.button2.setOnClickListener(GenerateClickListener(this, 3));
  }
}
