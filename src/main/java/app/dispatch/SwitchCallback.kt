/*
 * Serves as one listener object for window insets, bottom navigation, toolbar menus and tab
 * titles. The constructor's kind code picks the branch, and target supplies the screen that branch
 * acts on. Insets branches cast target to a specific activity or fragment, add the bottom edge of
 * getInsets(519) to a fixed dp padding or margin, and hand the insets back untouched. Navigation
 * branches turn a menu item id into a ViewPager2 page index. Menu clicks go to a history fragment,
 * and tab setup reads titles from a fragment. Any cast throws ClassCastException when kind and
 * target do not match.
 */
package app.dispatch

import android.content.Context
import android.graphics.RectF
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.camera.view.PreviewView
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.search.SearchView
import com.google.android.material.tabs.TabLayout
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.comic.mhd.MhdSearchActivity
import com.telrelin.comic.mhd.fragment.MhdHistoryFragment
import com.telrelin.comic.mhd.fragment.MhdSearchFragment
import com.telrelin.comic.smh.SmhActivity
import com.telrelin.novel.qmxs.QmxsActivity
import com.telrelin.novel.qmxs.QmxsSearchActivity
import com.telrelin.novel.qmxs.fragment.QmxsTwoFragment
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.AnimeAtlasActivity
import com.telrelin.toolbox.activity.AnimeAtlasDetailActivity
import com.telrelin.toolbox.activity.ApkSearchActivity
import com.telrelin.toolbox.activity.Base64Activity
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityQmxsBinding
import com.telrelin.toolbox.databinding.ActivitySmhBinding
import com.telrelin.toolbox.fragment.BoxOfficeFragment
import com.telrelin.toolbox.fragment.GameFragment
import com.telrelin.toolbox.fragment.SyWallFragment
import com.telrelin.toolbox.fragment.WallVerticalFragment
import app.support.DialogHelper2.CommonUtils

/**
 * Shared callback object; [kind] selects which behaviour runs and [target] holds the object it acts on.
 */
class SwitchCallback(val kind: Int, val target: Any?) : NavigationBarView.OnItemSelectedListener,
    androidx.core.view.OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Every branch returns insets unchanged, and only the view's padding or a margin is altered.
     * Sizes are in dp, truncated by toInt. At density 2.0, 12 dp is 24 px, so
     * with an inset of 48 the bottom padding is 24 + 48 = 72.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Copied into a local so every branch casts the same reference. Each branch's cast throws
        // ClassCastException if target is not the type its kind expects.
        val target = this.target
        // Kinds 2, 4, 5, 7, 11, 12, 13, 14, 26, 27 and 28 have their own branches. Any other kind,
        // including kind 1 used by onNavigationItemSelected, falls through to the Base64Activity
        // branch.
        when (kind) {
            2 -> {
                val mhdSearchActivity: BaseActivity<*> = target as MhdSearchActivity
                // Left, top and right each take 12 dp through CommonUtils.dpToPx. Bottom takes a
                // larger 100 dp base plus the bottom inset, leaving extra room below the content.
                val left = CommonUtils.dpToPx(mhdSearchActivity.getContext(), 12f)
                val top = CommonUtils.dpToPx(mhdSearchActivity.getContext(), 12f)
                val right = CommonUtils.dpToPx(mhdSearchActivity.getContext(), 12f)
                CommonUtils.dpToPx(mhdSearchActivity.getContext(), 12f)

                view.setPadding(
                    left, top, right,
                    CommonUtils.dpToPx(mhdSearchActivity.getContext(), 100f) + insets.getInsets(519).bottom
                )
                return insets
            }
            4 -> {
                val mhdSearchFragment = target as MhdSearchFragment
                // context!! throws if the fragment has no context when insets arrive, so insets
                // must only be dispatched here while the fragment is attached.
                val context: Context = mhdSearchFragment.context!!
                val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
                val context1: Context = mhdSearchFragment.context!!
                val top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context1.resources.displayMetrics).toInt()
                val context2: Context = mhdSearchFragment.context!!
                val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context2.resources.displayMetrics).toInt()
                // The raw bottom inset is stored on the fragment before the padding is set, so the
                // fragment holds the same value used here. It is overwritten on every insets pass.
                val bottomInset = insets.getInsets(519).bottom
                mhdSearchFragment.bottomInset = bottomInset
                val context3: Context = mhdSearchFragment.context!!
                // At density 2.0 the 100 dp base is 200 px, so with a bottom inset of 48 the
                // bottom padding is 248.
                view.setPadding(
                    left, top, right,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, context3.resources.displayMetrics).toInt() + bottomInset
                )
                return insets
            }
            5 -> {
                // Unlike the padding branches, this one leaves the listened view alone and moves
                // the binding's viewpager instead.
                val smhActivity: BaseActivity<*> = target as SmhActivity
                // The cast to MarginLayoutParams throws unless the viewpager's params support
                // margins. Setting bottomMargin alone does not apply the change; the params are
                // passed back through setLayoutParams. At density 3.0, 68 dp is 204 px, so an
                // inset of 60 gives a margin of 264.
                val layoutParams: ViewGroup.LayoutParams =
                    (smhActivity.getBinding() as ActivitySmhBinding).viewpager.getLayoutParams()
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    insets.getInsets(519).bottom +
                            TypedValue.applyDimension(
                                1,
                                68f,
                                smhActivity.getContext().getResources().getDisplayMetrics()
                            ).toInt()
                (smhActivity.getBinding() as ActivitySmhBinding).viewpager.setLayoutParams(layoutParams)
                return insets
            }
            7 -> {
                val qmxsSearchActivity: BaseActivity<*> = target as QmxsSearchActivity
                // All four sides use 12 dp and only the bottom adds the inset. This is the same
                // layout as kinds 11 through 28, computed inline.
                view.setPadding(
                    TypedValue.applyDimension(
                        1,
                        12f,
                        qmxsSearchActivity.getContext().getResources().getDisplayMetrics()
                    ).toInt(),
                    TypedValue.applyDimension(
                        1,
                        12f,
                        qmxsSearchActivity.getContext().getResources().getDisplayMetrics()
                    ).toInt(),
                    TypedValue.applyDimension(
                        1,
                        12f,
                        qmxsSearchActivity.getContext().getResources().getDisplayMetrics()
                    ).toInt(),
                    TypedValue.applyDimension(
                        1,
                        12f,
                        qmxsSearchActivity.getContext().getResources().getDisplayMetrics()
                    ).toInt() + insets.getInsets(519).bottom
                )
                return insets
            }
            11 -> {
                // Kinds 11, 13 and 14 read display metrics from the fragment's hostActivity. All
                // of them set 12 dp on every side, with the bottom inset added to the bottom.
                val boxOfficeFragment = target as BoxOfficeFragment
                val left =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, boxOfficeFragment.hostActivity.getResources().getDisplayMetrics()).toInt()
                val top =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, boxOfficeFragment.hostActivity.getResources().getDisplayMetrics()).toInt()
                val right =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, boxOfficeFragment.hostActivity.getResources().getDisplayMetrics()).toInt()
                val bottom =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, boxOfficeFragment.hostActivity.getResources().getDisplayMetrics()).toInt() + insets.getInsets(
                        519
                    ).bottom

                view.setPadding(
                    left, top, right, bottom
                )
                return insets
            }
            12 -> {
                // Same layout as kind 11, except the metrics come from requireHostActivity() on
                // each of the four calls.
                val gameFragment = target as GameFragment
                val left =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, gameFragment.requireHostActivity().getResources().getDisplayMetrics()).toInt()
                val top =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, gameFragment.requireHostActivity().getResources().getDisplayMetrics()).toInt()
                val right =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, gameFragment.requireHostActivity().getResources().getDisplayMetrics()).toInt()
                val bottom =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, gameFragment.requireHostActivity().getResources().getDisplayMetrics()).toInt() + insets.getInsets(
                        519
                    ).bottom

                view.setPadding(
                    left, top, right, bottom
                )
                return insets
            }
            13 -> {
                val syWallFragment = target as SyWallFragment
                val left =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, syWallFragment.hostActivity.getResources().getDisplayMetrics()).toInt()
                val top =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, syWallFragment.hostActivity.getResources().getDisplayMetrics()).toInt()
                val right =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, syWallFragment.hostActivity.getResources().getDisplayMetrics()).toInt()
                val bottom =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, syWallFragment.hostActivity.getResources().getDisplayMetrics()).toInt() + insets.getInsets(519).bottom

                view.setPadding(
                    left, top, right, bottom
                )
                return insets
            }
            14 -> {
                val wallVerticalFragment = target as WallVerticalFragment
                val left =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, wallVerticalFragment.hostActivity.getResources().getDisplayMetrics()).toInt()
                val top =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, wallVerticalFragment.hostActivity.getResources().getDisplayMetrics()).toInt()
                val right =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, wallVerticalFragment.hostActivity.getResources().getDisplayMetrics()).toInt()
                val bottom =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, wallVerticalFragment.hostActivity.getResources().getDisplayMetrics()).toInt() + insets.getInsets(519).bottom

                view.setPadding(
                    left, top, right, bottom
                )
                return insets
            }
            26 -> {
                // Kinds 26, 27 and 28 take metrics from the activity's getContext(). Each applies
                // 12 dp on every side plus the bottom inset.
                val animeAtlasActivity: BaseActivity<*> = target as AnimeAtlasActivity
                val left =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, animeAtlasActivity.getContext().getResources().getDisplayMetrics()).toInt()
                val top =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, animeAtlasActivity.getContext().getResources().getDisplayMetrics()).toInt()
                val right =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, animeAtlasActivity.getContext().getResources().getDisplayMetrics()).toInt()
                val bottom =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, animeAtlasActivity.getContext().getResources().getDisplayMetrics()).toInt() + insets.getInsets(519).bottom

                view.setPadding(
                    left, top, right, bottom
                )
                return insets
            }
            27 -> {
                // Gives the same result as kind 26; only the required target type differs.
                val animeAtlasDetailActivity: BaseActivity<*> = target as AnimeAtlasDetailActivity
                val left =
                    TypedValue.applyDimension(
                        1,
                        12f,
                        animeAtlasDetailActivity.getContext().getResources().getDisplayMetrics()
                    ).toInt()
                val top =
                    TypedValue.applyDimension(
                        1,
                        12f,
                        animeAtlasDetailActivity.getContext().getResources().getDisplayMetrics()
                    ).toInt()
                val right =
                    TypedValue.applyDimension(
                        1,
                        12f,
                        animeAtlasDetailActivity.getContext().getResources().getDisplayMetrics()
                    ).toInt()
                val bottom =
                    TypedValue.applyDimension(
                        1,
                        12f,
                        animeAtlasDetailActivity.getContext().getResources().getDisplayMetrics()
                    ).toInt() + insets.getInsets(519).bottom

                view.setPadding(
                    left, top, right, bottom
                )
                return insets
            }
            28 -> {
                val apkSearchActivity: BaseActivity<*> = target as ApkSearchActivity
                val left =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, apkSearchActivity.getContext().getResources().getDisplayMetrics()).toInt()
                val top =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, apkSearchActivity.getContext().getResources().getDisplayMetrics()).toInt()
                val right =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, apkSearchActivity.getContext().getResources().getDisplayMetrics()).toInt()
                val bottom =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, apkSearchActivity.getContext().getResources().getDisplayMetrics()).toInt() + insets.getInsets(519).bottom

                view.setPadding(
                    left, top, right, bottom
                )
                return insets
            }
            else -> {
                // Fallback for every unlisted kind, using a smaller 8 dp base. At density 2.5 each
                // side is 20 px and the bottom is 20 plus the inset. It throws ClassCastException
                // if target is not a Base64Activity.
                val base64Activity: BaseActivity<*> = target as Base64Activity
                val left =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, base64Activity.getContext().getResources().getDisplayMetrics()).toInt()
                val top =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, base64Activity.getContext().getResources().getDisplayMetrics()).toInt()
                val right =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, base64Activity.getContext().getResources().getDisplayMetrics()).toInt()
                val bottom =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, base64Activity.getContext().getResources().getDisplayMetrics()).toInt() + insets.getInsets(519).bottom

                view.setPadding(
                    left, top, right, bottom
                )
                return insets
            }
        }
    }

    /**
     * Maps a selected bottom-navigation item to a page of the target's ViewPager2. Kind 1 drives
     * MhdMainActivity, and any other kind drives QmxsActivity.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Starts at 2 so that item_763, which matches none of the explicit assignments below,
        // selects page 2.
        var pos = 2
        val target = this.target
        when (kind) {
            1 -> {
                val itemId = menuItem.itemId
                if (itemId == R.id.menu_home) {
                    pos = 0
                } else if (itemId == R.id.item_757) {
                    pos = 1
                } else if (itemId != R.id.item_763) {
                    if (itemId != R.id.navigation_account) {
                        return false
                    }
                    pos = 3
                }
                val mhdMainActivity = target as MhdMainActivity
                val viewPager: ViewPager2? = mhdMainActivity.viewPager
                // If the activity has no pager, the final return true still reports the selection
                // as handled, but the page, header offset and title stay unchanged.
                if (viewPager != null) {
                    viewPager.setCurrentItem(pos, true)
                    // The header offset is updated after the page switch so it matches the new
                    // index. The title is only set when moving to page 0; other pages keep
                    // whatever title is current.
                    mhdMainActivity.updateHeaderOffset(pos)
                    if (pos == 0) {
                        mhdMainActivity.setTitle("\u6f2b\u753b\u5c9b")
                    }
                }
            }
            else -> {
                // For every kind other than 1, the target must be a QmxsActivity. The three known
                // ids select pages 0, 1 and 2 of its binding's viewpager.
                val baseActivity: BaseActivity<*> = target as QmxsActivity

                val itemId = menuItem.getItemId()
                // An id outside these three changes nothing but still returns true below. The kind
                // 1 branch instead returns false for unknown ids.
                when {
                    itemId == R.id.navigation_book -> {
                        (baseActivity.getBinding() as ActivityQmxsBinding).viewpager.setCurrentItem(
                            0
                        )
                    }

                    itemId == R.id.navigation_search -> {
                        (baseActivity.getBinding() as ActivityQmxsBinding).viewpager.setCurrentItem(
                            1
                        )
                    }

                    itemId == R.id.navigation_mine -> {
                        (baseActivity.getBinding() as ActivityQmxsBinding).viewpager.setCurrentItem(
                            2
                        )
                    }
                }
            }
        }
        return true
    }

    /**
     * Ignores kind and always forwards to MhdHistoryFragment's onOptionsItemSelected. It returns
     * true whatever that call returns, and a null menu item throws at the !!.
     */
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        (target as MhdHistoryFragment).onOptionsItemSelected(menuItem!!)
        return true
    }

    /**
     * Ignores kind and uses position directly as an index into the fragment's titles. titles must
     * hold an entry for every tab position the mediator asks about.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as QmxsTwoFragment
        tab.setText(fragment.titles[position])
    }
}
