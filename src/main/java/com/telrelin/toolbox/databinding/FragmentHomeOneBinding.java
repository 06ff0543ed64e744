/*
 * Binds the fragment_home_one layout, a CoordinatorLayout root with an app bar, search bar, banner
 * with indicator, hot list, refresh layout and buttons, to typed fields. The inflate overloads
 * inflate without attaching, attach only on request, and pass the root to bind. Bind requires
 * twelve child views and fails on the first one missing, in alphabetical order of ID. It also
 * fills eight love and update views that may be absent and are then left null. Callers must
 * null-check the Nullable fields before use, while the NonNull ones are assured once bind returns.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.search.SearchBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentHomeOneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Required views are marked NonNull. Bind breaks out with a NullPointerException before the
   * constructor runs if any of them is missing.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout bar;

  @NonNull
  public final MaterialButton down;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * This and the other love and update fields are null whenever the inflated layout lacks that ID.
   * Code touching them must check for null first.
   */
  @Nullable
  public final ConstraintLayout loveBack;

  @Nullable
  public final MaterialCardView loveCard;

  @Nullable
  public final AppCompatTextView loveSubtitle;

  @Nullable
  public final AppCompatTextView loveTitle;

  /**
   * Holds the same object as rootView, since the root itself is the view bound as main.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final MaterialButton newGo;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The field name follows the layout ID titile exactly, so renaming either one breaks the lookup
   * in bind.
   */
  @NonNull
  public final AppCompatTextView titile;

  @Nullable
  public final ConstraintLayout updateBack;

  @Nullable
  public final MaterialCardView updateCard;

  @Nullable
  public final AppCompatTextView updateSubtitle;

  @Nullable
  public final AppCompatTextView updateTitle;

  private FragmentHomeOneBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BannerViewPager banner, @NonNull ConstraintLayout bar, @NonNull MaterialButton down,
      @NonNull RecyclerView hotList, @NonNull IndicatorView indicator,
      @NonNull LinearLayoutCompat linear, @Nullable ConstraintLayout loveBack,
      @Nullable MaterialCardView loveCard, @Nullable AppCompatTextView loveSubtitle,
      @Nullable AppCompatTextView loveTitle, @NonNull CoordinatorLayout main,
      @NonNull MaterialButton newGo, @NonNull NestedScrollView nsv, @NonNull SearchBar searchBar,
      @NonNull SmartRefreshLayout srl, @NonNull AppCompatTextView titile,
      @Nullable ConstraintLayout updateBack, @Nullable MaterialCardView updateCard,
      @Nullable AppCompatTextView updateSubtitle, @Nullable AppCompatTextView updateTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.bar = bar;
    this.down = down;
    this.hotList = hotList;
    this.indicator = indicator;
    this.linear = linear;
    this.loveBack = loveBack;
    this.loveCard = loveCard;
    this.loveSubtitle = loveSubtitle;
    this.loveTitle = loveTitle;
    this.main = main;
    this.newGo = newGo;
    this.nsv = nsv;
    this.searchBar = searchBar;
    this.srl = srl;
    this.titile = titile;
    this.updateBack = updateBack;
    this.updateCard = updateCard;
    this.updateSubtitle = updateSubtitle;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only shapes layout params. The addView below attaches the root, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Required lookups set id before searching, so a break leaves id on the first missing required
    // view. For example, if down and nsv are both missing, the break happens at down and the
    // message names down.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar;
      ConstraintLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.down;
      MaterialButton down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.hot_list;
      RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Optional views, present only in some layout variants
      ConstraintLayout loveBack = ViewBindings.findChildViewById(rootView, R.id.love_back);

      // Optional lookups pass their ID directly and leave id untouched. A missing optional view
      // never stops binding and is never named in the error.
      MaterialCardView loveCard = ViewBindings.findChildViewById(rootView, R.id.love_card);

      AppCompatTextView loveSubtitle = ViewBindings.findChildViewById(rootView, R.id.love_subtitle);

      AppCompatTextView loveTitle = ViewBindings.findChildViewById(rootView, R.id.love_title);

      // Main comes from casting the root, because findChildViewById searches only the root's
      // children and would never return the root itself.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.new_go;
      MaterialButton newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.titile;
      AppCompatTextView titile = ViewBindings.findChildViewById(rootView, id);
      if (titile == null) {
        break missingId;
      }

      // Like the love views, the update views are looked up with no null check. Their null results
      // go straight into the Nullable fields.
      ConstraintLayout updateBack = ViewBindings.findChildViewById(rootView, R.id.update_back);

      MaterialCardView updateCard = ViewBindings.findChildViewById(rootView, R.id.update_card);

      AppCompatTextView updateSubtitle = ViewBindings.findChildViewById(rootView, R.id.update_subtitle);

      AppCompatTextView updateTitle = ViewBindings.findChildViewById(rootView, R.id.update_title);

      // Reached only when all twelve required views were found. Eight of the arguments may still
      // be null.
      return new FragmentHomeOneBinding((CoordinatorLayout) rootView, appbar, banner, bar, down,
          hotList, indicator, linear, loveBack, loveCard, loveSubtitle, loveTitle, main, newGo, nsv,
          searchBar, srl, titile, updateBack, updateCard, updateSubtitle, updateTitle);
    }
    // Id can only name one of the required views here, because the optional lookups never assign
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
