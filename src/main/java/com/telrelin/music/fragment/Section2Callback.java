/*
 * Handles the section 2 response. It parses the body, re-serialises its data object and parses
 * that again into a HashMap, then hands a one-element list to a MusicHome2Adapter on the main
 * thread. Next it sets the section 2 flag and starts section 3. Parse or request failures call
 * handleLoadError(…, 2), whose posted task does nothing, so the chain stops there.
 */
package com.telrelin.music.fragment;

import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.music.adapter.MusicHome2Adapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

class Section2Callback extends ResponseCallback {
    private final MusicHomeFragment fragment;

    Section2Callback(MusicHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        if (!fragment.isAdded() || fragment.getView() == null) return;

        try {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> map1 = (HashMap<String, Object>) GsonFactory.getSingletonGson().fromJson(response, new Section2MapToken(this).getType());
            // Round-tripping data through toJson and fromJson yields its own HashMap. If data is
            // absent, toJson gives "null", fromJson returns null, and the list holds a null
            // element.
            @SuppressWarnings("unchecked")
            HashMap<String, Object> hm6 = (HashMap<String, Object>) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("data")), new Section2DataToken(this).getType());

            ArrayList<HashMap<String, Object>> list1 = new ArrayList<>();
            list1.add(hm6);

            MusicHomeFragment.getMainHandler(fragment).post(() -> showSection2(list1));
        } catch (Exception e) {
            e.printStackTrace();
            MusicHomeFragment.handleLoadError(fragment, 2);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        MusicHomeFragment.handleLoadError(fragment, 2);
    }

    private void showSection2(ArrayList<HashMap<String, Object>> data) {
        MusicHomeFragment.addAdapterWithAnimation(fragment, new MusicHome2Adapter(fragment.binding, data));
        // The flag is set before initData3, which returns at once while it is false.
        MusicHomeFragment.setIsSection2Loaded(fragment, true);
        MusicHomeFragment.initData3(fragment);
    }
}
