/*
 * Routes paging callbacks from a pull-to-refresh layout and window-inset callbacks to many
 * screens, choosing the behaviour from the integer kind given at construction. Each branch casts
 * target to the screen class that kind expects, so a mismatched kind and target throws a
 * ClassCastException when the callback fires. Load-more either advances a page number by one or an
 * offset by 20 before the screen fetches, and refresh resets a wallpaper screen to page 1. Inset
 * callbacks pad the view, or for one kind set a button margin, from fixed dp values plus the
 * bottom of the insets for type mask 519. They then return the incoming insets unchanged.
 */
package app.dispatch

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import app.support.DialogHelper2.CommonUtils
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.search.SearchView
import com.telrelin.comic.mhd.fragment.MhdFragment
import com.telrelin.novel.qmxs.QmxsHistoryActivity
import com.telrelin.toolbox.activity.AnimeAtlasActivity
import com.telrelin.toolbox.activity.ApkSearchActivity
import com.telrelin.toolbox.activity.AppManagerActivity
import com.telrelin.toolbox.activity.BingNewActivity
import com.telrelin.toolbox.activity.BingWallActivity
import com.telrelin.toolbox.activity.BmiActivity
import com.telrelin.toolbox.activity.ColorImageActivity
import com.telrelin.toolbox.activity.ColorPickerActivity
import com.telrelin.toolbox.activity.CountdownActivity
import com.telrelin.toolbox.activity.DspQsyFragment
import com.telrelin.toolbox.activity.ExtractAudioActivity
import com.telrelin.toolbox.activity.FuelConsumptionActivity
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.fragment.HotNewFragment
import com.telrelin.toolbox.fragment.ProfileTwoFragment
import com.telrelin.toolbox.fragment.RecipeFragment
import com.telrelin.toolbox.fragment.WallHorizontalFragment
import com.telrelin.toolbox.fragment.WeatherRankingFragment

/**
 * Shared listener implementation; [kind] selects which callback body runs for [target].
 *
 * @property kind selects the behaviour of each callback.
 * @property target the object the callback works on.
 */
class ListenerDispatcher(val kind: Int, val target: Any?) : androidx.core.view.OnApplyWindowInsetsListener, com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    /**
     * Called by the refresh layout to load the next batch. Kind 18 pages an anime screen by page
     * number, and every other kind is treated as an app search that pages by offset.
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        when (kind) {
            18 -> {
                val defaultPosition = AnimeAtlasActivity.DEFAULT
                val activity = target as AnimeAtlasActivity
                // The pre-increment stores the new page in the activity before loading starts, so
                // a page of 3 becomes 4 and page 4 is requested, with false as the second
                // argument.
                val nextPage = ++activity.page
                activity.loadPage(nextPage, false)
            }
            else -> {
                // Any kind other than 18 lands here, so target must be an ApkSearchActivity or
                // this cast throws.
                val activity = target as ApkSearchActivity
                // The page field grows by 20 per call, so from 0 the requests use 20, 40, 60. It
                // is written back before searchApps reads it, and the stored keyword is reused so
                // the next batch continues the same query.
                activity.page = activity.page + 20
                activity.searchApps(activity.page, activity.keyword, false)
            }
        }
    }

    /**
     * Ignores kind entirely: every refresh treats target as a BingWallActivity, so this listener
     * may only be registered for refresh on that screen.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val activity = target as BingWallActivity
        // currentPage is reset to 1 before the load, so any later paging on that activity counts
        // again from the first page.
        activity.currentPage = 1
        activity.loadWallpapers(1, true)
    }

    /**
     * Chooses a layout rule by kind. Each branch recomputes its values from constant dp amounts
     * whenever insets arrive, so repeated dispatches overwrite the padding rather than add to it.
     * Kinds not listed fall through to the last branch.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            3 -> {
                // Only the bottom edge of these insets is used below. The left, top and right
                // sides of the view get plain 12dp.
                val insets = windowInsets.getInsets(519)
                val fragment = target as MhdFragment
                // This is 12dp in pixels. toInt() truncates, so at
                // density 2.625 the value 31.5 becomes 31.
                var paddingDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.requireHostActivity().resources.displayMetrics)
                val padding = paddingDimension.toInt()
                // An extra 100dp is added below the inset. At density 3.0 with a 63px bottom
                // inset, the sides get 36 and the bottom gets 63 + 300 = 363.
                var bottomDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, fragment.requireHostActivity().resources.displayMetrics)
                val bottomExtra = bottomDimension.toInt()
                view.setPadding(padding, padding, padding, insets.bottom + bottomExtra)
                windowInsets
            }
            5 -> {
                val initialValue = QmxsHistoryActivity.INITIAL_VALUE
                val insets = windowInsets.getInsets(519)
                val activity = target as QmxsHistoryActivity
                // Same 12dp on every side as kind 3 but with no extra bottom space. At density 2.0
                // with a 48px inset, the bottom padding is 48 + 24 = 72.
                var paddingDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.getContext().resources.displayMetrics)
                val padding = paddingDimension.toInt()
                view.setPadding(padding, padding, padding, insets.bottom + padding)
                windowInsets
            }
            8 -> {
                // Kinds 8 to 12 and 20 share one shape: four separate 12dp conversions, each
                // truncated by toInt(), with the bottom inset added to the bottom side only. They
                // differ only in how the display metrics are reached.
                val fragment = target as HotNewFragment
                var leftDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.requireHostActivity().resources.displayMetrics)
                val left = leftDimension.toInt()
                var topDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.requireHostActivity().resources.displayMetrics)
                val top = topDimension.toInt()
                var rightDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.requireHostActivity().resources.displayMetrics)
                val right = rightDimension.toInt()
                var bottomDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.requireHostActivity().resources.displayMetrics)
                val bottom = bottomDimension.toInt()
                // Example at density 2.75: 12dp is 33.0, so left, top and right are 33, and a 66px
                // inset makes the bottom 99.
                view.setPadding(left, top, right, bottom + windowInsets.getInsets(519).bottom)
                windowInsets
            }
            9 -> {
                val fragment = target as ProfileTwoFragment
                // All four conversions read hostActivity and use the same 12dp, so the base
                // padding is equal on every side.
                var leftDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val left = leftDimension.toInt()
                var topDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val top = topDimension.toInt()
                var rightDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val right = rightDimension.toInt()
                var bottomDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val bottom = bottomDimension.toInt()
                view.setPadding(left, top, right, bottom + windowInsets.getInsets(519).bottom)
                windowInsets
            }
            10 -> {
                val fragment = target as RecipeFragment
                // Metrics come from getHostActivity() here, but the padding rule is the same as in
                // kinds 8 and 9.
                var leftDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.getHostActivity().resources.displayMetrics)
                val left = leftDimension.toInt()
                var topDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.getHostActivity().resources.displayMetrics)
                val top = topDimension.toInt()
                var rightDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.getHostActivity().resources.displayMetrics)
                val right = rightDimension.toInt()
                var bottomDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.getHostActivity().resources.displayMetrics)
                val bottom = bottomDimension.toInt()
                view.setPadding(left, top, right, bottom + windowInsets.getInsets(519).bottom)
                windowInsets
            }
            11 -> {
                val fragment = target as WallHorizontalFragment
                // Same rule for WallHorizontalFragment: 12dp on each side, with the bottom inset
                // added below.
                var leftDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val left = leftDimension.toInt()
                var topDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val top = topDimension.toInt()
                var rightDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val right = rightDimension.toInt()
                var bottomDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val bottom = bottomDimension.toInt()
                view.setPadding(left, top, right, bottom + windowInsets.getInsets(519).bottom)
                windowInsets
            }
            12 -> {
                val fragment = target as WeatherRankingFragment
                // Same rule for WeatherRankingFragment, again reading hostActivity for each of the
                // four sides.
                var leftDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val left = leftDimension.toInt()
                var topDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val top = topDimension.toInt()
                var rightDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val right = rightDimension.toInt()
                var bottomDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, fragment.hostActivity.resources.displayMetrics)
                val bottom = bottomDimension.toInt()
                view.setPadding(left, top, right, bottom + windowInsets.getInsets(519).bottom)
                windowInsets
            }
            20 -> {
                val activity = target as AppManagerActivity
                // Same 12dp rule as the fragment kinds, but the metrics come from the activity's
                // getContext().
                var leftDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.getContext().resources.displayMetrics)
                val left = leftDimension.toInt()
                var topDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.getContext().resources.displayMetrics)
                val top = topDimension.toInt()
                var rightDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.getContext().resources.displayMetrics)
                val right = rightDimension.toInt()
                var bottomDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, activity.getContext().resources.displayMetrics)
                val bottom = bottomDimension.toInt()
                view.setPadding(left, top, right, bottom + windowInsets.getInsets(519).bottom)
                windowInsets
            }
            21 -> {
                val insets = windowInsets.getInsets(519)
                val activity = target as BingNewActivity
                // Conversion here goes through CommonUtils.dpToPx instead of TypedValue, so
                // rounding follows that helper rather than the truncating toInt() used in the
                // other branches.
                val left = CommonUtils.dpToPx(activity.getContext(), 12.0f)
                val top = CommonUtils.dpToPx(activity.getContext(), 12.0f)
                val right = CommonUtils.dpToPx(activity.getContext(), 12.0f)
                view.setPadding(left, top, right, CommonUtils.dpToPx(activity.getContext(), 12.0f) + insets.bottom)
                // The binding's loadLayout is padded in the same callback, so it only updates when
                // insets reach the view this listener is attached to.
                val binding = activity.getBinding()
                val loadLeft = CommonUtils.dpToPx(activity.getContext(), 0.0f)
                val loadTop = CommonUtils.dpToPx(activity.getContext(), 0.0f)
                val loadRight = CommonUtils.dpToPx(activity.getContext(), 0.0f)
                // loadLayout gets 0dp base padding on every side plus the same bottom inset, so
                // its content also clears the bottom edge without the 12dp margin.
                binding.loadLayout.setPadding(loadLeft, loadTop, loadRight, CommonUtils.dpToPx(activity.getContext(), 0.0f) + insets.bottom)
                windowInsets
            }
            23 -> {
                val insets = windowInsets.getInsets(519)
                val activity = target as BmiActivity
                // Kind 23 uses 8dp. At density 2.0 the padding is 16, and a 48px inset makes the
                // bottom 64.
                var paddingDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.getContext().resources.displayMetrics)
                val padding = paddingDimension.toInt()
                view.setPadding(padding, padding, padding, insets.bottom + padding)
                windowInsets
            }
            24 -> {
                val defaultValue = ColorImageActivity.DEFAULT
                val activity = target as ColorImageActivity
                // applyDimension of 0dp is 0 at any density, so left, top and right stay 0 and the
                // bottom padding equals the inset alone, for example 48.
                var leftDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getContext().resources.displayMetrics)
                val left = leftDimension.toInt()
                var topDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getContext().resources.displayMetrics)
                val top = topDimension.toInt()
                var rightDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getContext().resources.displayMetrics)
                val right = rightDimension.toInt()
                var bottomDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getContext().resources.displayMetrics)
                val bottom = bottomDimension.toInt()
                view.setPadding(left, top, right, bottom + windowInsets.getInsets(519).bottom)
                windowInsets
            }
            25 -> {
                val defaultValue = ColorPickerActivity.DEFAULT
                val activity = target as ColorPickerActivity
                // Identical to kind 24: all base padding is 0, so only the bottom inset pads the
                // view.
                var leftDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getContext().resources.displayMetrics)
                val left = leftDimension.toInt()
                var topDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getContext().resources.displayMetrics)
                val top = topDimension.toInt()
                var rightDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getContext().resources.displayMetrics)
                val right = rightDimension.toInt()
                var bottomDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, activity.getContext().resources.displayMetrics)
                val bottom = bottomDimension.toInt()
                view.setPadding(left, top, right, bottom + windowInsets.getInsets(519).bottom)
                windowInsets
            }
            26 -> {
                val initialState = CountdownActivity.INITIAL_STATE
                val activity = target as CountdownActivity
                // Instead of padding the view, this branch changes the bottom margin of the
                // binding's button. The cast requires the button's layout params to be
                // ConstraintLayout params.
                val layoutParams = activity.getBinding().button.layoutParams as ConstraintLayout.LayoutParams
                val bottomInset = windowInsets.getInsets(519).bottom
                var marginDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, activity.getContext().resources.displayMetrics)
                // The margin is rebuilt from scratch on each dispatch, so it never grows. For
                // example, 16dp at density 2.5 is 40, and with a 60px inset the margin is 100.
                layoutParams.bottomMargin = bottomInset + marginDimension.toInt()
                windowInsets
            }
            27 -> {
                val fragment = target as DspQsyFragment
                val insets = windowInsets.getInsets(519)
                // requireContext() throws if the fragment is not attached, so this branch assumes
                // insets only arrive while DspQsyFragment is attached.
                val context = fragment.requireContext()
                var paddingDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, context.resources.displayMetrics)
                val padding = paddingDimension.toInt()
                // 8dp on every side, with the bottom inset added. At density 3.0 with a 72px
                // inset, the sides are 24 and the bottom is 96.
                view.setPadding(padding, padding, padding, padding + insets.bottom)
                windowInsets
            }
            28 -> {
                val insets = windowInsets.getInsets(519)
                val activity = target as ExtractAudioActivity
                // Same 8dp rule as kinds 23 and 27, with the metrics read from the activity's
                // getContext().
                var paddingDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.getContext().resources.displayMetrics)
                val padding = paddingDimension.toInt()
                view.setPadding(padding, padding, padding, insets.bottom + padding)
                windowInsets
            }
            else -> {
                val initialValue = FuelConsumptionActivity.initialValue
                // Every kind not matched above reaches this branch, so target must be a
                // FuelConsumptionActivity. It applies 8dp on each side plus the bottom inset.
                val insets = windowInsets.getInsets(519)
                val activity = target as FuelConsumptionActivity
                var paddingDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, activity.getContext().resources.displayMetrics)
                val padding = paddingDimension.toInt()
                view.setPadding(padding, padding, padding, insets.bottom + padding)
                windowInsets
            }
        }
    }
}
