/*
 * Binds the fragment_qmxs_audio layout, whose root is a LinearLayoutCompat rather than a
 * CoordinatorLayout. It holds an AppBarLayout and MaterialToolbar, a category TabLayout, a rank
 * bar with three rank TextViews and a count TextView, a RecyclerView and a SmartRefreshLayout.
 * Both inflate overloads feed bind, which looks up the ten children in field order and builds the
 * holder only when all are present.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class FragmentQmxsAudioBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type and the cast in bind fails with
   * ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TabLayout categoryTab;

  @NonNull
  public final TextView rank0;

  @NonNull
  public final TextView rank1;

  @NonNull
  public final TextView rank2;

  @NonNull
  public final LinearLayout rankBar;

  @NonNull
  public final TextView rankCount;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order follows the field order and the order in which bind finds the views. Every
   * argument is required to be non-null.
   */
  private FragmentQmxsAudioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appbar, @NonNull TabLayout categoryTab, @NonNull TextView rank0,
      @NonNull TextView rank1, @NonNull TextView rank2, @NonNull LinearLayout rankBar,
      @NonNull TextView rankCount, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.categoryTab = categoryTab;
    this.rank0 = rank0;
    this.rank1 = rank1;
    this.rank2 = rank2;
    this.rankBar = rankBar;
    this.rankCount = rankCount;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQmxsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root's layout params come from the layout defaults
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQmxsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself rather than the
    // parent. Attaching then happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_qmxs_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQmxsAudioBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.category_tab;
      TabLayout categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      // rank0, rank1 and rank2 are three separate ids, each checked on its own. The first absent
      // one in that order is the one reported.
      id = R.id.rank0;
      TextView rank0 = ViewBindings.findChildViewById(rootView, id);
      if (rank0 == null) {
        break missingId;
      }

      id = R.id.rank1;
      TextView rank1 = ViewBindings.findChildViewById(rootView, id);
      if (rank1 == null) {
        break missingId;
      }

      id = R.id.rank2;
      TextView rank2 = ViewBindings.findChildViewById(rootView, id);
      if (rank2 == null) {
        break missingId;
      }

      id = R.id.rank_bar;
      LinearLayout rankBar = ViewBindings.findChildViewById(rootView, id);
      if (rankBar == null) {
        break missingId;
      }

      id = R.id.rank_count;
      TextView rankCount = ViewBindings.findChildViewById(rootView, id);
      if (rankCount == null) {
        break missingId;
      }

      // rv and srl are looked up independently. The lookup does not require rv to be nested inside
      // srl.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed.
      return new FragmentQmxsAudioBinding((LinearLayoutCompat) rootView, appbar, categoryTab, rank0,
          rank1, rank2, rankBar, rankCount, rv, srl, toolbar);
    }
    // For a missing rank_count, the message reads Missing required view with ID:
    // com.telrelin.toolbox:id/rank_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
