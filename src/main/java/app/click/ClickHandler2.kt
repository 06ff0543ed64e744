package app.click

import http.HttpRequestBuilder

import app.support.DialogHelper2
import app.support.ImageSaver
import app.support.Track

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.media3.ui.PlayerControlView

import com.google.android.material.button.MaterialButtonGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.textfield.TextInputLayout
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.media2.UrlUtils
import com.velmetra.libs.media2.ClipboardUtils
import com.lxj.xpopup.enums.PopupPosition
import com.velmetra.libs.request.GetRequestBuilder
import com.lxj.xpopup.XPopup
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.comic.mhd.MhdSearchActivity
import com.telrelin.comic.mhd.fragment.MhdCategoryFragment
import com.telrelin.comic.mhd.fragment.MhdHomeFragment
import com.telrelin.comic.mhd.fragment.MhdSearchFragment
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.novel.qmxs.QmxsSearchActivity
import com.telrelin.novel.qmxs.fragment.QmxsAudioFragment
import com.telrelin.novel.qmxs.fragment.QmxsHomeFragment
import com.telrelin.toolbox.AaaActivity
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.AbbreviationActivity
import com.telrelin.toolbox.activity.StringMapTypeToken2
import com.telrelin.toolbox.activity.BingWallActivity
import com.telrelin.toolbox.activity.BloodTypeActivity
import com.telrelin.toolbox.activity.BmiActivity
import com.telrelin.toolbox.activity.StringMapTypeToken3
import com.telrelin.toolbox.activity.CalculatorActivity
import com.telrelin.toolbox.activity.CallActivity
import com.telrelin.toolbox.activity.CallDetailActivity
import com.telrelin.toolbox.activity.ColorImageActivity
import com.telrelin.toolbox.activity.ColorPickerActivity
import com.telrelin.toolbox.activity.CompassActivity
import com.telrelin.toolbox.activity.DspQsyFragment
import com.telrelin.toolbox.activity.DszbActivity
import com.telrelin.toolbox.activity.FirstActivity
import com.telrelin.toolbox.activity.HashMapTypeToken
import com.telrelin.toolbox.player.VideoPlayerHelper
import com.telrelin.toolbox.view.ColorPickerDialog
import com.telrelin.video.hmdj.player.HemaPlayerActivity

import java.util.Objects

class ClickHandler2(val action: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as MhdSearchActivity
                activity.keyword = activity.binding.textInputEditText.text.toString()
                if (activity.keyword!!.isEmpty()) {
                    Toast.makeText(activity.context, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                } else {
                    activity.binding.layout.visibility = View.INVISIBLE
                    activity.binding.srl.autoRefresh()
                    val context = activity.context
                    try {
                        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val currentFocus = Objects.requireNonNull<View>((context as Activity).currentFocus)
                        manager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            1 -> {
                (target as MhdCategoryFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
            2 -> {
                val fragment = target as MhdHomeFragment
                val inputEditText = fragment.view!!.findViewById<TextInputLayout>(R.id.text_input_layout)!!.editText!!
                val search = inputEditText.text.toString() //text: 搜索内容
                val searchFragment = MhdSearchFragment()
                val bundle = Bundle()
                bundle.putString("keyword", search)
                searchFragment.arguments = bundle

                val activity = fragment.activity as MhdMainActivity
                activity.findViewById<NavigationBarView>(R.id.bottom_nav)!!.selectedItemId = R.id.item_763

                val bundle2 = searchFragment.arguments
                if (bundle2 != null) {
                    activity.searchKeyword = bundle2.getString("keyword")
                }
                val viewPager = activity.viewPager
                if (viewPager != null) {
                    viewPager.setCurrentItem(2, true)
                    activity.updateHeaderOffset(2)
                }
            }
            3 -> {
                val fragment = target as MhdSearchFragment
                fragment.keyword = fragment.binding.textInputEditText.text.toString()
                if (fragment.keyword!!.isEmpty()) {
                    Toast.makeText(fragment.context, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                } else {
                    fragment.binding.layout.visibility = View.INVISIBLE
                    fragment.binding.srl.autoRefresh()
                    val context = fragment.context!!
                    try {
                        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val currentFocus = Objects.requireNonNull<View>((context as Activity).currentFocus)
                        manager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            4 -> {
                val activity = target as QmxsReadActivity
                activity.letterSpacing = 0.1f
                activity.refreshPages()
            }
            5 -> {
                val activity = target as QmxsSearchActivity
                activity.keyword = activity.binding.textInputEditText.text.toString()
                if (activity.keyword!!.isEmpty()) {
                    Toast.makeText(activity.context, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                } else {
                    activity.binding.layout.visibility = View.INVISIBLE
                    activity.binding.srl.autoRefresh()
                    val context = activity.context
                    try {
                        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val currentFocus = Objects.requireNonNull<View>((context as Activity).currentFocus)
                        manager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            6 -> {
                val fragment = target as QmxsAudioFragment
                if (fragment.ranks != null && fragment.ranks!!.size > 2) {
                    val rank = fragment.ranks!![2] as Map<*, *>
                    val rid = rank["id"]!!.toString()
                    if (rid != fragment.rankId) {
                        fragment.rankId = rid
                        fragment.highlightTab(2)
                        fragment.loadBooks()
                    }
                }
            }
            7 -> {
                val appConfig = FirstActivity.appConfig
                val noticeConfig = appConfig?.qmxsNoticeConfig
                if (appConfig != null && noticeConfig != null) {
                    val fragment = target as QmxsHomeFragment
                    val ctx = fragment.requireContext()
                    val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(ctx, 0)
                    builder.setTitle(noticeConfig.title)
                    builder.setMessage(noticeConfig.content)
                    builder.setPositiveButton(noticeConfig.positiveButton, null)
                    builder.show()
                }
            }
            8 -> {
                val helper = target as VideoPlayerHelper
                val activity = helper.activity
                XPopup.Builder(activity).popupPosition(PopupPosition.Right).hasShadowBg(false).isDestroyOnDismiss(false)
                    .asCustom(helper.CustomDrawerPopupView(activity)).show()
            }
            9 -> {
                var context: Context? = view.context
                var activity: Activity? = null
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                if (activity is ComponentActivity) {
                    activity.onBackPressedDispatcher.onBackPressed()
                } else {
                    activity?.finish()
                }
            }
            13 -> {
                val context = view.context
                val list = target as HashMap<*, *>
                val intent = Intent(context, HemaPlayerActivity::class.java)
                intent.putExtra("id", list["series_id"].toString())
                intent.putExtra("title", list["title"].toString())
                intent.putExtra("cover", list["cover"].toString())
                intent.putExtra("content", list["video_desc"].toString())
                context.startActivity(intent)
            }
            17 -> {
                (target as AaaActivity).onBackPressedDispatcher.onBackPressed()
            }
            18 -> {
                (target as AbbreviationActivity).onBackPressedDispatcher.onBackPressed()
            }
            19 -> {
                (target as BingWallActivity).onBackPressedDispatcher.onBackPressed()
            }
            20 -> {
                (target as BloodTypeActivity).onBackPressedDispatcher.onBackPressed()
            }
            21 -> {
                val activity = target as BmiActivity
                ClipboardUtils.copyToClipboard(activity.context, activity.binding.text.text.toString())
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show()
            }
            22 -> {
                (target as CalculatorActivity).onBackPressedDispatcher.onBackPressed()
            }
            23 -> {
                (target as CallActivity).onBackPressedDispatcher.onBackPressed()
            }
            24 -> {
                (target as CallDetailActivity).finish()
            }
            25 -> {
                val activity = target as ColorImageActivity
                if (activity.resultBitmap != null) {
                    ImageSaver.saveBitmap(activity.context, activity.resultBitmap!!, Bitmap.CompressFormat.JPEG, activity.SaveListener())
                }
            }
            26 -> {
                // 选择图片
                val activity = target as ColorPickerActivity
                activity.pickImageLauncher.launch("image/*")
            }
            27 -> {
                (target as CompassActivity).onBackPressedDispatcher.onBackPressed()
            }
            28 -> {
                val fragment = target as DspQsyFragment
                if (!TextUtils.isEmpty(fragment.binding.textInputEditText.text)) {
                    if (fragment.apiIndex < fragment.apiList!!.size) {
                        val parseApiBean = fragment.apiList!![fragment.apiIndex]
                        val apiUrl = parseApiBean.url.toString()
                        val requestMethod = parseApiBean.requestMethod.toString()
                        val headers0: HashMap<String, String>? = fragment.gson.fromJson(parseApiBean.headers.toString(), StringMapTypeToken2().type)
                        val requestParams0: HashMap<String, String>? = fragment.gson.fromJson(parseApiBean.requestParams.toString().replace("链接", UrlUtils.extractUrl(fragment.binding.textInputEditText.text.toString())), StringMapTypeToken3().type)
                        val keyword = fragment.binding.textInputEditText.text.toString()
                        val parseApi = parseApiBean.regex.toString()

                        val requestListener = fragment.ParseCallback(parseApi)
                        val request = if ("GET".equals(requestMethod, ignoreCase = true)) {
                            val getRequest = GetRequestBuilder().url(apiUrl + java.net.URLEncoder.encode(UrlUtils.extractUrl(keyword), "UTF-8")) as GetRequestBuilder
                            if (headers0 != null) {
                                getRequest.headers(headers0)
                            }
                            if (requestParams0 != null) {
                                getRequest.params(requestParams0)
                            }
                            getRequest.build()
                        } else if ("POST".equals(requestMethod, ignoreCase = true)) {
                            val postRequest = HttpRequestBuilder()
                            postRequest.url(apiUrl)
                            if (headers0 != null) {
                                postRequest.headers(headers0)
                            }
                            if (requestParams0 != null) {
                                postRequest.paramMap = requestParams0
                            }
                            postRequest.build()
                        } else {
                            return
                        }
                        DialogHelper2.CommonUtils.showLoadingDialog(fragment.requireContext())
                        request.execute(requestListener)
                    }
                }
            }
            else -> {
                val activity = target as DszbActivity
                val s1 = activity.binding.textInputEditText1.text.toString().trim()
                val s2 = activity.binding.textInputEditText2.text.toString().trim()
                if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
                    Toast.makeText(activity.context, "输入不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    try {
                        val entity = Track.Channel(s1, s2)
                        val addItem: Boolean = activity.channelRepository.addChannel(entity)
                        if (!addItem) {
                            Toast.makeText(activity.context, "失败，存在同名称频道", Toast.LENGTH_SHORT).show()
                        } else {
                            //刷新适配器
                            activity.channels.add(0, GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(GsonFactory.getSingletonGson().toJson(entity), HashMapTypeToken().type))
                            activity.channelAdapter.notifyItemInserted(0)
                            activity.channelAdapter.notifyItemRangeChanged(0, activity.channels.size)
                            activity.switchChannel(0)
                            Toast.makeText(activity.context, "添加成功", Toast.LENGTH_SHORT).show()
                            activity.binding.textInputEditText1.setText("")
                            activity.binding.textInputEditText2.setText("")

                            val drawer = activity.binding.drawer
                            drawer.closeDrawer(Gravity.START, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
