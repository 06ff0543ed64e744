/*
 * Routes several UI callbacks from one object to whichever screen it was created for. A
 * MultiCallback holds an integer kind and a target screen. Most callbacks switch on kind, cast
 * target to the screen type that kind expects, and then work on that screen's views or fields.
 * Navigation selections move a ViewPager, tab setup sets tab labels, window insets become padding
 * or a margin that clears the bottom inset, pull-to-refresh restarts paging at page 1, and chip
 * checks set a mode index. The kind passed in must match the target's type, because every branch
 * casts with as and no check.
 */
package app.dispatch

import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageReaderProxy
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.support.DialogHelper2
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.comic.mhd.MhdHistoryActivity
import com.telrelin.comic.mhd.fragment.MhdHistoryFragment
import com.telrelin.comic.smh.SmhActivity
import com.telrelin.novel.qmxs.QmxsActivity
import com.telrelin.novel.qmxs.QmxsMainActivity
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.AnimeAtlasActivity
import com.telrelin.toolbox.activity.ApkDetailActivity
import com.telrelin.toolbox.activity.ApkScannerActivity
import com.telrelin.toolbox.activity.ApkSearchActivity
import com.telrelin.toolbox.activity.ApkStoreActivity
import com.telrelin.toolbox.activity.ArgbColorActivity
import com.telrelin.toolbox.activity.Base64Activity
import com.telrelin.toolbox.activity.BlurPictureActivity
import com.telrelin.toolbox.fragment.CctvFragment
import com.telrelin.toolbox.fragment.GameCollectionFragment
import com.telrelin.toolbox.fragment.ProfileOneFragment
import com.telrelin.toolbox.fragment.QxWallFragment
import com.telrelin.toolbox.fragment.StickerOneFragment
import com.telrelin.toolbox.fragment.WallOneFragment
import com.telrelin.video.drama.HemaTabFragment
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.IOException

/**
 * kind picks the branch in each callback and target is the object that branch works on; both are
 * fixed at construction. A kind not listed in a method falls into that method's else branch, which
 * casts target to the else type, so a mismatched target throws ClassCastException there.
 * onCheckedChanged never reads kind.
 */
@Suppress("UNUSED_PARAMETER")
class MultiCallback(val kind: Int, val target: Any?) : NavigationBarView.OnItemSelectedListener, OnRefreshListener, OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy, ChipGroup.OnCheckedStateChangeListener {

    /**
     * The Boolean result follows NavigationBarView's contract: true shows the tapped item as
     * selected and false leaves the selection unchanged.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (kind) {
            // For kind 5 the three ifs are checked separately and each one maps a menu id to a
            // page of the activity's binding viewpager (0, 1 or 2). An id that matches none of
            // them changes no page but still returns true.
            5 -> with(target as SmhActivity) {
                val itemId = item.itemId
                if (itemId == R.id.item_855) {
                    getBinding().viewpager.setCurrentItem(0)
                }
                if (itemId == R.id.item_1307) {
                    getBinding().viewpager.setCurrentItem(1)
                }
                if (itemId == R.id.item_1213) {
                    getBinding().viewpager.setCurrentItem(2)
                }
            }

            else -> {
                val itemId = item.itemId
                // The position of the id in this when is the page index, so R.id.item_933 goes to
                // page 2. Any other id returns false at once and skips the pager.
                val i = when (itemId) {
                    R.id.item_936 -> 0
                    R.id.item_937 -> 1
                    R.id.item_933 -> 2
                    R.id.item_931 -> 3
                    R.id.item_935 -> 4
                    else -> return false
                }
                // viewPager is nullable here. If it is null no page change happens, but the method
                // still returns true. The second argument asks for a smooth scroll to the page.
                val viewPager = (target as QmxsMainActivity).viewPager
                viewPager?.setCurrentItem(i, true)
            }
        }
        return true
    }

    /**
     * TabLayoutMediator calls this once for each tab position. position indexes straight into the
     * target's title list, so that list must have at least as many entries as the adapter has
     * pages or the lookup throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            // tabTitles is indexed and cast to CharSequence, so each entry must already be a
            // CharSequence.
            20 -> tab.setText(((target as HemaTabFragment).tabTitles)[position] as CharSequence)
            else -> with((target as ApkStoreActivity).titles) {
                // Each ApkStoreActivity title is passed through
                // DialogHelper2.CommonUtils.substringBetween with "|" as the closing marker, and
                // the result becomes the label.
                tab.setText(DialogHelper2.CommonUtils.substringBetween(get(position), "", "|"))
            }
        }
    }

    /**
     * Each branch adds the bottom of the insets selected by mask 519 to a bottom padding or
     * margin, so content can scroll clear of that area. All but one branch return the insets
     * unchanged, which lets child views still receive them.
     */
    override fun onApplyWindowInsets(
        view: View,
        x: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (kind) {
            2 -> with((target as MhdHistoryActivity)) {
                // Unit sizes come from TypedValue.applyDimension in dip, and toInt truncates the
                // pixel value toward zero.
                val z2 = x.getInsets(519)
                val a =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getContext().getResources().getDisplayMetrics())
                        .toInt()
                val applyDimension =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, getContext().getResources().getDisplayMetrics())
                        .toInt()
                // Worked example at density 2.0 with a bottom inset of 48 px: a = 24,
                // applyDimension = 200, so the padding is 24, 24, 24 and 248.
                view.setPadding(a, a, a, applyDimension + z2.bottom)
                return x
            }

            4 -> with((target as MhdHistoryFragment)) {
                // Besides setting padding, kind 4 stores the raw bottom inset in the fragment's
                // selectedIndex field.
                val bottom = x.getInsets(519).bottom
                selectedIndex = bottom
                // context!! throws if the fragment has no context when insets arrive.
                val a2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, ((context!!).getResources().getDisplayMetrics()))
                    .toInt()
                val applyDimension2 =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, ((context!!).getResources().getDisplayMetrics()))
                        .toInt()
                view.setPadding(a2, a2, a2, bottom + applyDimension2)
                return x
            }

            6 -> with((target as QmxsActivity)) {
                (getBinding().viewpager.getLayoutParams() as ViewGroup.MarginLayoutParams).bottomMargin =
                    (x.getInsets(519).bottom + TypedValue.applyDimension(
                        1,
                        68.0f,
                        getContext().getResources().getDisplayMetrics()
                    ).toInt())
                return x
            }

            9 -> with((target as CctvFragment)) {
                // With 0 dp on every side, this padding is just the bottom inset, for example 0,
                // 0, 0 and 48 for a 48 px inset.
                view.setPadding((TypedValue.applyDimension(
                    1,
                    0.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    0.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    0.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    0.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt() + x.getInsets(519).bottom)
                )
                return x
            }

            10 -> with((target as GameCollectionFragment)) {
                // Kinds 10 to 14 use the same pattern: 12 dp on each side, plus the bottom inset
                // added to the bottom. At density 3.0 with a 63 px inset the padding is 36, 36, 36
                // and 99.
                view.setPadding((TypedValue.applyDimension(
                    1,
                    12.0f,
                    requireHostActivity().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    requireHostActivity().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    requireHostActivity().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    requireHostActivity().getResources().getDisplayMetrics()
                ).toInt() + x.getInsets(519).bottom)
                )
                return x
            }

            11 -> with((target as ProfileOneFragment)) {
                view.setPadding((TypedValue.applyDimension(
                    1,
                    12.0f,
                    requireHostActivity().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    requireHostActivity().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    requireHostActivity().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    requireHostActivity().getResources().getDisplayMetrics()
                ).toInt() + x.getInsets(519).bottom)
                )
                return x
            }

            12 -> with((target as QxWallFragment)) {
                view.setPadding((TypedValue.applyDimension(
                    1,
                    12.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt() + x.getInsets(519).bottom)
                )
                return x
            }

            13 -> with((target as StickerOneFragment)) {
                view.setPadding((TypedValue.applyDimension(
                    1,
                    12.0f,
                    getHostActivity().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    getHostActivity().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    getHostActivity().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    getHostActivity().getResources().getDisplayMetrics()
                ).toInt() + x.getInsets(519).bottom)
                )
                return x
            }

            14 -> with((target as WallOneFragment)) {
                view.setPadding((TypedValue.applyDimension(
                    1,
                    12.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    12.0f,
                    hostActivity.getResources().getDisplayMetrics()
                ).toInt() + x.getInsets(519).bottom)
                )
                return x
            }

            23 -> with((target as ApkDetailActivity)) {
                // Only the bottom inset is applied here, since the dp parts are 0.
                view.setPadding((TypedValue.applyDimension(
                    1,
                    0.0f,
                    getContext().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    0.0f,
                    getContext().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    0.0f,
                    getContext().getResources().getDisplayMetrics()
                ).toInt()), (TypedValue.applyDimension(
                    1,
                    0.0f,
                    getContext().getResources().getDisplayMetrics()
                ).toInt() + x.getInsets(519).bottom)
                )
                // Returning CONSUMED, unlike the other branches, stops these insets from being
                // passed on to the view's children.
                return WindowInsetsCompat.CONSUMED
            }

            24 -> with((target as ApkScannerActivity)) {
                // q9 is read once and used for two views. The root gets 12 dp on all sides, and
                // the binding's loadLayout gets only the bottom inset, so both keep their bottoms
                // clear.
                val q9 = x.getInsets(519)
                view.setPadding(
                    DialogHelper2.CommonUtils.dpToPx(getContext(), 12.0f),
                    DialogHelper2.CommonUtils.dpToPx(getContext(), 12.0f),
                    DialogHelper2.CommonUtils.dpToPx(getContext(), 12.0f),
                    DialogHelper2.CommonUtils.dpToPx(getContext(), 12.0f) + q9.bottom
                )
                getBinding().loadLayout.setPadding(
                    DialogHelper2.CommonUtils.dpToPx(getContext(), 0.0f),
                    DialogHelper2.CommonUtils.dpToPx(getContext(), 0.0f),
                    DialogHelper2.CommonUtils.dpToPx(getContext(), 0.0f),
                    DialogHelper2.CommonUtils.dpToPx(getContext(), 0.0f) + q9.bottom
                )
                return x
            }

            27 -> with((target as ArgbColorActivity)) {
                val q10 = x.getInsets(519)
                // The 8 dp value is worked out once and reused on all four sides. At density 2.5
                // it is 20 px, so a 40 px inset gives a bottom padding of 60.
                val dpToPx =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getContext().getResources().getDisplayMetrics())
                        .toInt()
                view.setPadding(dpToPx, dpToPx, dpToPx, q10.bottom + dpToPx)
                return x
            }

            else -> with((target as BlurPictureActivity)) {
                // This is the fallback for every kind not matched above; it pads 8 dp on each side
                // plus the bottom inset.
                view.setPadding(
                    (TypedValue.applyDimension(
                        1,
                        8.0f,
                        getContext().getResources().getDisplayMetrics()
                    ).toInt()), (TypedValue.applyDimension(
                        1,
                        8.0f,
                        getContext().getResources().getDisplayMetrics()
                    ).toInt()), (TypedValue.applyDimension(
                        1,
                        8.0f,
                        getContext().getResources().getDisplayMetrics()
                    ).toInt()), (TypedValue.applyDimension(
                        1,
                        8.0f,
                        getContext().getResources().getDisplayMetrics()
                    ).toInt() + x.getInsets(519).bottom)
                )
                return x
            }
        }
    }

    /**
     * Pull-to-refresh restarts from the first page. page is reset before the load starts, so later
     * paging continues from page 1 and not from where the earlier list stopped.
     */
    override fun onRefresh(layout: RefreshLayout) {
        when (kind) {
            22 -> with((target as AnimeAtlasActivity)) {
                page = 1
                loadPage(1, true)
            }

            else -> with((target as ApkSearchActivity)) {
                page = 1
                // The search runs again with the activity's current keyword, so the refreshed
                // results match the query already on screen.
                searchApps(1, keyword, true)
            }
        }
    }

    /**
     * The list of checked ids is not read. The mode comes from where the checked chip sits among
     * the group's children.
     */
    override fun onCheckedChanged(group: ChipGroup, list: MutableList<Int>) {
        with((target as Base64Activity)) {
            // indexOfChild counts every direct child of the group, not only chips, so mode is a
            // child position.
            val indexOfChild =
                group.indexOfChild(group.findViewById<View?>(group.getCheckedChipId()))
            // A negative index, when no checked chip is found among the children, falls back to
            // mode 0. A checked third child gives mode 2.
            mode = if (indexOfChild < 0) 0 else indexOfChild
        }
    }
}
