/*
 * Routes four Android callback interfaces through one object. An integer kind picks the branch,
 * and the untyped target is cast to the screen that branch expects. An instance can serve as
 * TabLayoutMediator's tab strategy, a view's insets listener, an activity-result callback or a
 * bottom navigation listener. The pairing of kind and target is fixed by whoever constructs it. A
 * mismatch shows up as a ClassCastException when the callback fires, not at construction. In the
 * methods that switch on kind, any value not listed falls into the else branch, so that branch's
 * target type is the default.
 */
package app.click

import android.net.Uri
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.runtime.State
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Metadata
import androidx.activity.result.ActivityResultCallback
import app.support.DialogHelper2
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.comic.mhd.MhdActivity
import com.telrelin.comic.mhd.fragment.MhdCategoryFragment
import com.telrelin.novel.qmxs.fragment.QmxsOneFragment
import com.telrelin.toolbox.AaaActivity
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.AbbreviationActivity
import com.telrelin.toolbox.activity.BingWallActivity
import com.telrelin.toolbox.activity.BloodTypeActivity
import com.telrelin.toolbox.activity.BlurPictureActivity
import com.telrelin.toolbox.activity.BoxOfficeActivity
import com.telrelin.toolbox.activity.CalculatorActivity
import com.telrelin.toolbox.activity.CallActivity
import com.telrelin.toolbox.fragment.ApkStoreFragment
import com.telrelin.toolbox.fragment.RecipeCollectionFragment
import com.telrelin.toolbox.fragment.StickerTwoFragment
import com.telrelin.toolbox.fragment.WallTwoFragment
import com.telrelin.video.drama.DramaActivity
import com.telrelin.video.drama.TorlebexTabFragment

/**
 * kind and target are the whole state and never change, so each instance serves one host in one
 * role. onNavigationItemSelected is the only callback that ignores kind.
 */
class DispatchCallback(val kind: Int, val target: Any) : TabLayoutMediator.TabConfigurationStrategy,
    OnApplyWindowInsetsListener, ActivityResultCallback<Any?>,
    NavigationBarView.OnItemSelectedListener {


/**
 * Kind 14 forwards the result to a function held in a Compose State. The state is read when the
 * result is delivered, so whatever lambda it holds at that moment receives the result. All other
 * kinds treat the result as a nullable Uri for BlurPictureActivity.
 */
override fun onActivityResult(result: Any?) {
    when (kind) {
        14 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = (target as State<*>).value as (Any?) -> Unit
            callback.invoke(result)
        }
        else -> {
            val uri = result as Uri?
            val activity = target as BlurPictureActivity
            // A null Uri leaves selectedImage, the button and the image view exactly as they were.
            if (uri != null) {
                // The Uri is kept on the activity for use after this callback returns.
                activity.selectedImage = uri
                // The transition must begin before the enabled and visibility changes so it
                // records the prior layout and animates the image appearing. ORDERING_TOGETHER
                // runs the fade and the bounds change at once instead of in AutoTransition's
                // default sequence.
                TransitionManager.beginDelayedTransition(
                    activity.binding.root,
                    AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER)
                )
                activity.binding.button.isEnabled = true
                activity.binding.image.visibility = View.VISIBLE
                // Glide loads the Uri asynchronously and fills the view later. A second pick
                // targets the same view, so the earlier request is replaced.
                Glide.with(activity.context).load(uri).into(activity.binding.image)
            }
        }
    }
}


/**
 * Selecting a drama tab smooth-scrolls the pager to that page, indices 0 to 4. Other ids return
 * early (false: not selected), and a null viewPager makes it a no-op.
 */
override fun onNavigationItemSelected(item: MenuItem): Boolean {
    // The else branch returns before the cast, so an unrelated id never requires target to be a
    // DramaActivity.
    val idx = when (item.itemId) {
        R.id.menu_drama_quanben -> 0
        R.id.menu_drama_rijushaoji -> 1
        R.id.menu_drama_donghuadongman -> 2
        R.id.menu_drama_dianyingdianshi -> 3
        R.id.menu_drama_duanju -> 4
        else -> return false
    }
    (target as DramaActivity).viewPager?.setCurrentItem(idx, true)
    return true
}


/**
 * TabLayoutMediator calls this once per page when it builds the tabs. position indexes the host's
 * title list, so that list needs at least as many entries as the pager has pages, or the lookup
 * throws.
 */
override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    when (kind) {
        // Kinds 0, 1 and 19 show the host's title as stored.
        0 -> tab.setText((target as MhdActivity).tabTitles[position])
        1 -> tab.setText((target as MhdCategoryFragment).titles[position])
        5 -> {
            // Kind 5 reaches its titles through the callback object's fragment rather than through
            // target itself.
            val adapter = target as QmxsOneFragment.CategoryCallback
            tab.setText(adapter.fragment.titles[position])
        }
        19 -> tab.setText((target as TorlebexTabFragment).titles[position])
        else -> {
            // Only the default branch transforms the title, passing it through
            // DialogHelper2.TextHelper.formatTitle with two extra string arguments before setting
            // it.
            val title = (target as BoxOfficeActivity).titles[position]
            tab.setText(DialogHelper2.TextHelper.formatTitle(title, "", "|"))
        }
    }
}


/**
 * Every branch pads the root on three sides by a fixed dp value. The bottom gets that value plus
 * the bottom of windowInsets.getInsets(519), and the insets are returned unconsumed. setPadding replaces
 * rather than adds, so repeated inset dispatches never accumulate padding.
 */
override fun onApplyWindowInsets(root: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    // The branches differ only in the host cast, the context used for display metrics, and the dp
    // value. That value is 12 for kinds 7 to 10, 23 and 24; 8 for kinds 22, 25 and the default;
    // and 10 for kind 28.
    when (kind) {
        7 -> {
            // Fragment branches use requireContext, which throws IllegalStateException if the
            // fragment is not attached when insets arrive.
            val fragment = target as ApkStoreFragment
            // applyDimension returns a float and toInt truncates it. At density 2.625, 12 dp is
            // 31.5 and becomes 31 px, so with a 63 px bottom inset the padding is 31, 31, 31, 94.
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        8 -> {
            val fragment = target as RecipeCollectionFragment
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        9 -> {
            val fragment = target as StickerTwoFragment
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        10 -> {
            val fragment = target as WallTwoFragment
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        22 -> {
            // This branch converts the dp value once and reuses it, which gives the same pixels as
            // the four identical conversions in other branches.
            val insets = windowInsets.getInsets(519)
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, (target as AaaActivity).context.resources.displayMetrics
            ).toInt()
            root.setPadding(padding, padding, padding, insets.bottom + padding)
            return windowInsets
        }
        23 -> {
            // Activity branches read display metrics from the activity's context property instead
            // of calling requireContext.
            val activity = target as AbbreviationActivity
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        24 -> {
            val activity = target as BingWallActivity
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        25 -> {
            val activity = target as BloodTypeActivity
            val insets = windowInsets.getInsets(519)
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
            ).toInt()
            root.setPadding(padding, padding, padding, insets.bottom + padding)
            return windowInsets
        }
        28 -> {
            val insets = windowInsets.getInsets(519)
            // At density 3.0, 10 dp is exactly 30 px, so a 48 px bottom inset yields padding 30,
            // 30, 30, 78.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, (target as CalculatorActivity).context.resources.displayMetrics
            ).toInt()
            root.setPadding(padding, padding, padding, insets.bottom + padding)
            return windowInsets
        }
        else -> {
            // Any kind not matched above lands here and requires target to be a CallActivity.
            val activity = target as CallActivity
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
    }
}
}
