/*
 * Handles the response of an app-list request by parsing the "app_list" array of the JSON body
 * into HomeDiscoverFragment.listmap. A refresh replaces the list and installs a new HotAppAdapter.
 * A load-more appends the page and notifies only the inserted range. It also opens the detail
 * screen for DiscoverAppClickListener.
 */
package com.telrelin.toolbox.fragment;

import android.content.Intent;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.toolbox.activity.ApkDetailActivity;
import com.telrelin.toolbox.adapter.HotAppAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

class DiscoverLoadCallback extends ResponseCallback {
final HomeDiscoverFragment this$0;
    /**
     * Fixed at construction and used to pick replace or append, so each request needs its own
     * callback.
     */
    final boolean val$refresh;

DiscoverLoadCallback(HomeDiscoverFragment this$0, boolean z) {
		this.this$0 = this$0;
		this.val$refresh = z;
	}

@Override
public void onError(Call call, Exception e, int id) {
		this.this$0.binding.srl.finishRefresh();
        this.this$0.binding.srl.finishLoadMore();
	}

@Override
public void onResponse(Object response, int id) {
		String string = (String) response;
        if (this.val$refresh) {
            this.this$0.binding.srl.finishRefresh();
            try {
                // The body is parsed into a map, then the "app_list" value is turned back into
                // JSON and parsed again as a list of maps. A parse failure is printed, and listmap
                // and the adapter stay as they were.
                this.this$0.listmap = (ArrayList) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(((HashMap) GsonFactory.getSingletonGson().fromJson(string, new TypeToken<HashMap<String, Object>>() {
                }.getType())).get("app_list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                TransitionManager.beginDelayedTransition(this.this$0.binding.getRoot(), new AutoTransition());
                this.this$0.binding.rv.setAdapter(new HotAppAdapter(this.this$0.listmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.this$0.binding.srl.finishLoadMore();
            try {
                this.this$0.morelistmap = (ArrayList) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(((HashMap) GsonFactory.getSingletonGson().fromJson(string, new TypeToken<HashMap<String, Object>>() {
                }.getType())).get("app_list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                this.this$0.listmap.addAll(this.this$0.morelistmap);
                Objects.requireNonNull(this.this$0.binding.rv.getAdapter());

            // The range starts at the old size. For example, with 20 items and a 10-item page,
            // listmap grows to 30 and positions 20 to 29 are reported as inserted.
            this.this$0.binding.rv.getAdapter().notifyItemRangeInserted(this.this$0.listmap.size() - this.this$0.morelistmap.size(), this.this$0.morelistmap.size());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
	}

public String stringDecrypt(String data, int type) {
		return data;
	}

public void openAppDetail(View view, HashMap item, int position) {
        HomeDiscoverFragment homeDiscoverFragment = this.this$0;
        Intent intent = new Intent(this.this$0.context, ApkDetailActivity.class);
        // The "appid" value goes through String.valueOf before it is passed as the "id" extra.
        intent.putExtra("id", String.valueOf(item.get("appid")));
        homeDiscoverFragment.startActivity(intent);
    }
}
