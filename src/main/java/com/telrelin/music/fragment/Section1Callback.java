/*
 * Turns a JSON chart list into section 1 of the home page. It keeps only entries whose rankid
 * contains 8888, 6666 or 74534, maps each to the keys initData1 uses with a fixed source tag, and
 * on the main thread adds a MusicHome1Adapter, sets the section 1 flag and starts section 2. Parse
 * or request failures post a long toast with the exception text and still continue to section 2
 * through handleLoadError(…, 1).
 */
package com.telrelin.music.fragment;

import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.telrelin.music.adapter.MusicHome1Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

class Section1Callback extends ResponseCallback {
    private final MusicHomeFragment fragment;

    Section1Callback(MusicHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        if (!fragment.isAdded() || fragment.getView() == null) return;

        try {
            // Expects data.info to be a list of maps; any other shape throws a cast or
            // null-pointer exception, which the catch turns into the error path.
            Map<?, ?> resultMap = GsonFactory.getSingletonGson().fromJson(response, new Section1MapToken(this).getType());
            Map<?, ?> dataMap = (Map<?, ?>) resultMap.get("data");
            @SuppressWarnings("unchecked")
            ArrayList<Map<String, Object>> info = (ArrayList<Map<String, Object>>) dataMap.get("info");
            ArrayList<HashMap<String, Object>> children = new ArrayList<>();
            for (int j = 0; j < info.size(); j++) {
                Map<String, Object> info1 = info.get(j);
                String rankid = String.valueOf(info1.get("rankid"));
                // Uses contains, not equals: a rankid of "18888" would also pass, while "888"
                // would not.
                if (!rankid.contains("8888") && !rankid.contains("6666") && !rankid.contains("74534")) continue;

                HashMap<String, Object> item = new HashMap<>();
                item.put("name", String.valueOf(info1.get("rankname")));
                // Example: an img_9 value of ".../{size}/a.jpg" becomes ".../400/a.jpg"; a missing
                // img_9 becomes "null".
                item.put("pic2", String.valueOf(info1.get("img_9")).replace("{size}", "400"));
                item.put("id", String.valueOf(info1.get("rankid")));
                item.put("sourceid", String.valueOf(info1.get("rankid")));
                item.put("intro", String.valueOf(info1.get("intro")));
                item.put("source", "kugou");
                children.add(item);
            }
            HashMap<String, Object> map1 = new HashMap<>();
            // Unlike initData1, this group map has no "name" key.
            map1.put("child", children);

            final ArrayList<HashMap<String, Object>> list1 = new ArrayList<>();
            list1.add(map1);

            // Posted because adding the adapter and starting section 2 must happen on the main
            // thread.
            MusicHomeFragment.getMainHandler(fragment).post(() -> showSection1(list1));
        } catch (Exception e) {
            MusicHomeFragment.getMainHandler(fragment).post(new ToastRunnable(fragment, e.toString()));
            MusicHomeFragment.handleLoadError(fragment, 1);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A request failure shows a toast, and section 2 still starts through handleLoadError(…, 1).
        MusicHomeFragment.getMainHandler(fragment).post(new ToastRunnable(fragment, e.toString()));
        MusicHomeFragment.handleLoadError(fragment, 1);
    }

    /**
     * Keeps the same order as the fragment's showSection1: the flag is set first, then initData2,
     * which checks it.
     */
    private void showSection1(ArrayList<HashMap<String, Object>> data) {
        MusicHomeFragment.addAdapterWithAnimation(fragment, new MusicHome1Adapter(fragment.binding, data));
        MusicHomeFragment.setIsSection1Loaded(fragment, true);
        MusicHomeFragment.initData2(fragment);
    }
}
