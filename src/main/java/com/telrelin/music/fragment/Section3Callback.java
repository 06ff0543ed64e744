/*
 * Handles the section 3 response the same way Section2Callback does, but builds a
 * MusicHome3Adapter and ends the load chain: after adding the adapter it requests the hot search
 * tags and builds the history chips. Failures call handleLoadError(…, 3), whose posted task does
 * nothing, so neither the tags nor the history chips are loaded by the chain.
 */
package com.telrelin.music.fragment;

import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.music.adapter.MusicHome3Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

class Section3Callback extends ResponseCallback {
    private final MusicHomeFragment fragment;

    Section3Callback(MusicHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        if (!fragment.isAdded() || fragment.getView() == null) return;

        try {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> map1 = (HashMap<String, Object>) GsonFactory.getSingletonGson().fromJson(response, new Section3MapToken(this).getType());
            // The value already passed the HashMap cast on the next line, so casting it back when
            // it is added to the list cannot throw.
            @SuppressWarnings("unchecked")
            Map<String, Object> hm6 = (HashMap<String, Object>) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("data")), new Section3DataToken(this).getType());

            ArrayList<HashMap<String, Object>> list1 = new ArrayList<>();
            list1.add((HashMap<String, Object>) hm6);

            MusicHomeFragment.getMainHandler(fragment).post(() -> showSection3(list1));
        } catch (Exception e) {
            e.printStackTrace();
            MusicHomeFragment.handleLoadError(fragment, 3);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        MusicHomeFragment.handleLoadError(fragment, 3);
    }

    /**
     * Runs on the main thread after the post above; the tags request is asynchronous, while
     * getHistory rebuilds the history chips right away.
     */
    private void showSection3(ArrayList<HashMap<String, Object>> data) {
        MusicHomeFragment.addAdapterWithAnimation(fragment, new MusicHome3Adapter(fragment.binding, data));
        MusicHomeFragment.hotSearchTag(fragment);
        MusicHomeFragment.getHistory(fragment);
    }
}
