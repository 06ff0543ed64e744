/*
 * Shows chart lists from four music sources on a tabbed screen, one source at a time. Picking a
 * tab sets currentSource and calls one of four loaders. A horizontal swipe over the list moves to
 * a neighbouring tab, which takes the same path. Each loader sends an asynchronous GET and turns
 * the reply into a list of groups, each a map with "disname" and a "child" list of entry maps,
 * then gives that list to BangTypesAdapter with the source key. currentSource is shared state: a
 * reply is rendered only if it still equals the loader's own source, so replies that arrive after
 * a tab switch are dropped.
 */
package com.telrelin.music.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.velmetra.libs.request.GetRequestBuilder;
import com.telrelin.music.adapter.BangTypesAdapter;
import com.telrelin.music.utils.ToolbarBackListener;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentBangBinding;
import com.telrelin.music.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BangFragment extends BaseFragment<FragmentBangBinding> {
    public static String stringDecrypt(String encryptedData, int offset) {
        return encryptedData;
    }
    /**
     * Finishes the activity behind the view's context. When that context is not an Activity
     * instance, such as a wrapping context, nothing happens.
     */
    public static void finishHostActivity(View view) {
        // 获取视图所在的Activity
        Context context = view.getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Key of the source whose reply may be rendered, one of "kuwo", "kugou", "wyy" or "qq". It is
     * written before each load and read by every response callback and by lazyLoad.
     */
    public String currentSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 重置 mRootView，使父类重新创建视图
        mRootView = null;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        // Waits 400 ms on the root view's queue, then reloads the kuwo groups only if the fragment
        // is still attached with a view and kuwo is still the current source. On other tabs
        // nothing is fetched again.
        binding.getRoot().postDelayed(() -> {
            if (isAdded() && getView() != null && "kuwo".equals(currentSource)) {
                getRcmTagList();
            }
        }, 400);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentBangBinding binding, FragmentActivity mActivity) {
        // Keeps the list clear of the system bars: on each insets pass its bottom margin becomes
        // the bar height plus 68 dp. For example, a 48 px bar on a screen where 68 dp is 204 px
        // gives a 252 px margin.
        ViewCompat.setOnApplyWindowInsetsListener(binding.srl, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // 底部边距 = 系统栏高度 + 68dp
                CoordinatorLayout.LayoutParams fabParams = (CoordinatorLayout.LayoutParams) binding.srl.getLayoutParams();
                fabParams.bottomMargin = systemBars.bottom + Utils.dp(context, 68);

                return WindowInsetsCompat.CONSUMED;
            }
        });

        binding.toolbar.setTitle("排行榜");
        binding.toolbar.setNavigationOnClickListener(new ToolbarBackListener());

        // Set to kuwo to match the first tab, which TabLayout selects when it is added to an empty
        // row. This happens before the listener exists, so adding tabs triggers no load, and the
        // initial getRcmTagList reply below passes the source check.
        currentSource = "kuwo";
        TabLayout tabs = this.binding.getRoot().findViewById(R.id.tabs);
        // Tab order matters: positions 0 to 3 map to kuwo, kugou, wyy and qq in the listener
        // below, and the swipe handler treats index 3 as the last tab.
        tabs.addTab(tabs.newTab().setText("酷我"));
        tabs.addTab(tabs.newTab().setText("酷狗"));
        tabs.addTab(tabs.newTab().setText("网易云"));
        tabs.addTab(tabs.newTab().setText("QQ"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the list and shows the spinner, then stores the new source before
                // loading. The new request's reply then passes its own check, while replies to
                // earlier requests fail theirs. Any position past 2 falls through to qq.
                int position = tab.getPosition();

                FragmentBangBinding currentBinding = BangFragment.this.binding;
                currentBinding.load.setVisibility(View.VISIBLE);
                currentBinding.rv.setAdapter(null);

                if (position == 0) {
                    currentSource = "kuwo";
                    getRcmTagList();
                } else if (position == 1) {
                    currentSource = "kugou";
                    loadKgRank();
                } else if (position == 2) {
                    currentSource = "wyy";
                    loadWyyRank();
                } else {
                    currentSource = "qq";
                    loadQqRank();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Turns a horizontal swipe on the list into a tab change using only the down and up
        // points. A swipe counts when its horizontal movement is larger than its vertical one and
        // at least 100 px; otherwise the event is left to the list.
        this.binding.srl.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    // 获取按下时的坐标
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    // 触摸放开时 比较触摸点坐标
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();
                        float changeX = upX - downX;
                        float changeY = upY - downY;
                        // 左右滑动
                        boolean left;
                        // For a press at x=300, y=500 released at x=150, y=520: changeX is -150
                        // and changeY is 20. The swipe is horizontal, passes the 100 px bound and
                        // counts as left.
                        if (Math.abs(changeX) > Math.abs(changeY)) {
                            if (Math.abs(changeX) < 100) return false;
                            // 向左
                            left = changeX < 0;
                        }
                        else return false;

                        // A left swipe selects the previous tab and a right swipe the next.
                        // Selecting fires onTabSelected, which loads that source. At the first or
                        // last tab the event is not consumed and falls through to return false.
                        if (left) {
                            // 向左滑动
                            int index = tabs.getSelectedTabPosition();
                            if (index > 0) {
                                index--;
                                TabLayout.Tab tab = tabs.getTabAt(index);
                                tab.select();
                                return true;
                            }
                        } else {
                            // 向右滑动
                            int index = tabs.getSelectedTabPosition();
                            if (index < 3) {
                                index++;
                                TabLayout.Tab tab = tabs.getTabAt(index);
                                tab.select();
                                return true;
                            }
                        }
                        break;
                }
                return false;
            }
        });

        // Loads the default kuwo groups once the tabs are set up. lazyLoad may request them again
        // later under the same source check.
        getRcmTagList();
    }

    // 加载榜单
    public void getRcmTagList() {
        // 等待
        binding.load.setVisibility(View.VISIBLE);

        // Unlike the other sources, this reply already holds grouped entries in its "child" field.
        // It goes to the adapter as it is rather than being rebuilt into a single group.
        String url = "http://wapi.kuwo.cn/api/pc/bang/list";

        GetRequestBuilder build = OkHttpUtils.get()
                .url(url);

        build.build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hides the spinner when the network call fails. The list stays as it was,
                        // which is empty after a tab switch because the adapter was cleared.
                        if (binding != null) binding.load.setVisibility(View.GONE);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // Drops the reply if the fragment has lost its view or the user has moved
                        // to another tab since the request was sent. Every loader guards its reply
                        // with the same check.
                        if (!isAdded() || getView() == null || !"kuwo".equals(currentSource)) return;
                        try {
                            // Reads the body as a generic map, then re-serializes its "child"
                            // value and parses it again. This turns Gson's loosely typed value
                            // into a list of string-keyed maps. A body that is not a JSON object
                            // throws into the catch below, which hides the spinner.
                            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                            String jsonData = GsonFactory.getSingletonGson().toJson(map.get("child"));
                            ArrayList<HashMap<String, Object>> types = GsonFactory.getSingletonGson().fromJson(jsonData, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                            // Animates the spinner change and the new adapter together. INVISIBLE
                            // keeps the spinner's space in the layout, where the other paths use
                            // GONE.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.load.setVisibility(View.INVISIBLE);
                            BangTypesAdapter adapter = new BangTypesAdapter(types, "kuwo");
                            binding.rv.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.load.setVisibility(View.GONE);
                        }
                    }
                });
    }

    // 加载酷狗排行榜
    public void loadKgRank() {
        // 等待
        FragmentBangBinding binding = this.binding;
        // Blanks the list and shows the spinner. The tab listener already does this before
        // calling, so it matters when the loader is called from elsewhere.
        binding.load.setVisibility(View.VISIBLE);
        binding.rv.setAdapter(null);

        String url = "http://mobilecdnbj.kugou.com/api/v3/rank/list?apiver=6&area_code=1";
        GetRequestBuilder build = OkHttpUtils.get()
                .url(url);

        build.build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BangFragment.this.binding.load.setVisibility(View.GONE);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded() || getView() == null || !"kugou".equals(currentSource)) return;
                        try {
                            // Expects data.info to be an array. A missing key or a body that is
                            // not JSON throws JSONException and ends in the catch, which leaves
                            // the list empty.
                            JSONArray info = new JSONObject(response).getJSONObject("data").getJSONArray("info");
                            ArrayList<HashMap<String, Object>> alClass = new ArrayList<>();

                            for (int i = 0, len = info.length(); i < len; i++) {
                                JSONObject classObj = info.getJSONObject(i);
                                HashMap<String, Object> contentMap = new HashMap<>();
                                // Maps each rank onto the keys the kuwo entries use (name, pic2,
                                // sourceid, intro, pubTime), so BangTypesAdapter can show every
                                // source the same way. optString gives an empty string for a
                                // missing field.
                                contentMap.put("name", classObj.optString("rankname"));
                                // Fills the size placeholder in the image template, for example
                                // "img/{size}/a.jpg" becomes "img/150/a.jpg".
                                contentMap.put("pic2", classObj.optString("img_9").replace("{size}", "150"));
                                contentMap.put("sourceid", classObj.optString("rankid"));
                                contentMap.put("intro", classObj.optString("intro"));
                                contentMap.put("pubTime", "");
                                alClass.add(contentMap);
                            }
                            // Wraps all ranks in one group with a fixed display name, since this
                            // source returns a flat list rather than grouped data.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("disname", "酷狗榜");
                            map.put("child", alClass);

                            ArrayList<HashMap<String, Object>> types = new ArrayList<>();
                            types.add(map);

                            BangFragment.this.binding.load.setVisibility(View.GONE);
                            BangTypesAdapter adapter = new BangTypesAdapter(types, "kugou");
                            BangFragment.this.binding.rv.setAdapter(adapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                            BangFragment.this.binding.load.setVisibility(View.GONE);
                        }
                    }
                });
    }

    // 加载QQ排行榜
    public void loadQqRank() {
        // 等待
        FragmentBangBinding binding = this.binding;
        binding.load.setVisibility(View.VISIBLE);
        binding.rv.setAdapter(null);

        String url = "https://c.y.qq.com/node/pc/wk_v15/top.html";
        GetRequestBuilder build = OkHttpUtils.get()
                .url(url);

        build.build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BangFragment.this.binding.load.setVisibility(View.GONE);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded() || getView() == null || !"qq".equals(currentSource)) return;
                        try {
                            // Parses the page as HTML with Jsoup and takes each chart list item.
                            // If no item matches, the adapter gets one group with no entries.
                            Elements tops = Jsoup.parse(response).select("li.toplist__item");
                            ArrayList<Element> topsList = tops.asList();
                            ArrayList<HashMap<String, Object>> alClass = new ArrayList<>();
                            for (int i = 0, len = topsList.size(); i < len; i++) {
                                Element classObj = topsList.get(i);
                                // select("a").attr reads the attribute from the first matched
                                // anchor that has it, and returns an empty string when none does.
                                String topName = classObj.select("a").attr("title");
                                String topId = classObj.select("a").attr("data-tid");
                                // Strips path text from the id by removing each listed string
                                // wherever it occurs, not only at the start; for example
                                // "top/123/" becomes "123". Bare slashes go last so that the
                                // longer prefixes are still intact when they are matched.
                                topId = topId.replace("top/", "");
                                topId = topId.replace("global/", "");
                                topId = topId.replace("special/", "");
                                topId = topId.replace("diy/", "");
                                topId = topId.replace("/", "");
                                // Prepends the scheme to the image source, so a source starting
                                // with "//" becomes an absolute https address. A missing src
                                // leaves just "https:".
                                String pic = "https:" + classObj.select("img.toplist__pic").attr("src");
                                HashMap<String, Object> contentMap = new HashMap<>();
                                contentMap.put("name", topName);
                                contentMap.put("pic2", pic);
                                contentMap.put("sourceid", topId);
                                contentMap.put("intro", "");
                                contentMap.put("pubTime", "");
                                alClass.add(contentMap);
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("disname", "QQ榜");
                            map.put("child", alClass);

                            ArrayList<HashMap<String, Object>> types = new ArrayList<>();
                            types.add(map);

                            BangFragment.this.binding.load.setVisibility(View.GONE);
                            BangTypesAdapter adapter = new BangTypesAdapter(types, "qq");
                            BangFragment.this.binding.rv.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            BangFragment.this.binding.load.setVisibility(View.GONE);
                        }
                    }
                });
    }

    // 加载网易云排行榜
    public void loadWyyRank() {
        // 等待
        FragmentBangBinding binding = this.binding;
        binding.load.setVisibility(View.VISIBLE);
        binding.rv.setAdapter(null);

        String url = "https://music.163.com/api/toplist";
        GetRequestBuilder build = OkHttpUtils.get()
                .url(url);

        build.build()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        BangFragment.this.binding.load.setVisibility(View.GONE);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded() || getView() == null || !"wyy".equals(currentSource)) return;
                        try {
                            // Expects a top-level "list" array. optString turns each entry's
                            // numeric id into text, so sourceid has the same type as in the other
                            // sources.
                            JSONArray list = new JSONObject(response).getJSONArray("list");
                            ArrayList<HashMap<String, Object>> alClass = new ArrayList<>();
                            for (int i = 0, len = list.length(); i < len; i++) {
                                JSONObject classObj = list.getJSONObject(i);
                                HashMap<String, Object> contentMap = new HashMap<>();
                                contentMap.put("name", classObj.optString("name"));
                                contentMap.put("pic2", classObj.optString("coverImgUrl"));
                                contentMap.put("sourceid", classObj.optString("id"));
                                contentMap.put("intro", classObj.optString("description"));
                                contentMap.put("pubTime", "");
                                alClass.add(contentMap);
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("disname", "网易云榜");
                            map.put("child", alClass);

                            ArrayList<HashMap<String, Object>> types = new ArrayList<>();
                            types.add(map);

                            BangFragment.this.binding.load.setVisibility(View.GONE);
                            BangTypesAdapter adapter = new BangTypesAdapter(types, "wyy");
                            BangFragment.this.binding.rv.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                            BangFragment.this.binding.load.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume this hides the spinner, even while a load is still running. It then
        // swaps the tab listeners for one that makes the same source switch as in onInitView.
        // Clearing first removes the earlier listener, so listeners do not pile up across resumes.
        if (binding != null) {
            FragmentBangBinding currentBinding = binding;
            currentBinding.load.setVisibility(View.GONE);
            android.view.View tabsView = currentBinding.getRoot().findViewById(R.id.tabs);
            if (tabsView != null) {
                com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) tabsView;
                tabs.clearOnTabSelectedListeners();
                tabs.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                        int position = tab.getPosition();
                        FragmentBangBinding bd = binding;
                        bd.load.setVisibility(View.VISIBLE);
                        bd.rv.setAdapter(null);
                        if (position == 0) {
                            currentSource = "kuwo";
                            getRcmTagList();
                        } else if (position == 1) {
                            currentSource = "kugou";
                            loadKgRank();
                        } else if (position == 2) {
                            currentSource = "wyy";
                            loadWyyRank();
                        } else {
                            currentSource = "qq";
                            loadQqRank();
                        }
                    }

                    @Override
                    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                    }
                });
            }
        }
    }

}
