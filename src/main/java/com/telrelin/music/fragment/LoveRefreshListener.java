/*
 * Adapts the smart refresh layout's pull-to-refresh callback to a LoveFragment held from
 * construction, so each pull reloads that fragment's collected songs; the RefreshLayout argument
 * is ignored.
 */
package com.telrelin.music.fragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Forwards every pull-to-refresh to loadCollectMusic on the held fragment.
 */
public final class LoveRefreshListener implements OnRefreshListener {
  public final LoveFragment fragment;

  public LoveRefreshListener(LoveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh(RefreshLayout it) {
    fragment.loadCollectMusic();
  }
}
