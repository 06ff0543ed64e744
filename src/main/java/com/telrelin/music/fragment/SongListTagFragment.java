/*
 * Loads the playlist tag list from a web API and shows it in a RecyclerView. After a 400ms delay
 * in onInitView, getRcmTagList sends the request from a single-thread executor. Parsed results go
 * back to the main thread through mainHandler to showTagList, which sets a new
 * SongListTypesAdapter. The executor is shut down in onDestroy.
 */
package com.telrelin.music.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.callback.ResponseCallback;
import com.velmetra.libs.request.GetRequestBuilder;
import com.telrelin.music.adapter.SongListTypesAdapter;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentBangBinding;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class SongListTagFragment extends BaseFragment<FragmentBangBinding> {

    // 单线程池，用于发起网络请求
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    // 主线程 Handler，用于更新 UI
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 标志位：数据是否已加载
    private boolean isDataLoaded = false;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentBangBinding binding, FragmentActivity activity) {
        // 适配底部导航栏 (Edge-to-Edge)
        ViewCompat.setOnApplyWindowInsetsListener(binding.srl, (v1, insets1) -> {
            androidx.core.graphics.Insets bars = insets1.getInsets(WindowInsetsCompat.Type.systemBars());
            CoordinatorLayout.LayoutParams srlLp = (CoordinatorLayout.LayoutParams) binding.srl.getLayoutParams();
            // Same rule as the playlist grid: bottom margin is the system bar inset plus 68dp.
            srlLp.bottomMargin = bars.bottom + com.telrelin.music.utils.Utils.dp2px(context, 68.0F);
            return WindowInsetsCompat.CONSUMED;
        });

        // 设置 Toolbar
        binding.toolbar.setTitle("歌单分类");
        // Back goes up the navigation graph instead of finishing the activity.
        binding.toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).navigateUp());

        // 隐藏加载动画
        CoordinatorLayout root = binding.getRoot();
        View loadView = root.findViewById(R.id.load);
        // Starts hidden; showTagList later sets it INVISIBLE and onError sets it GONE.
        loadView.setVisibility(View.GONE);

        // 延迟 400ms 加载数据
        root.postDelayed(() -> {
            // The delayed runnable can fire after the view is gone, in which case nothing is
            // requested.
            if (!isAdded() || getView() == null) {
                return;
            }
            getRcmTagList();
        }, 400L);
    }

    @Override
    public void lazyLoad() {
        // Lazy loading logic handled in onInitView
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown stops new tasks from being accepted but does not interrupt a running one; a
        // late response is then dropped by the isAdded check in onResponse.
        executor.shutdown();
    }

    /**
     * 获取歌单标签列表
     */
    public void getRcmTagList() {
        // 在单线程池中发起请求
        executor.execute(() -> {
            GetRequestBuilder getRequestBuilder = OkHttpUtils.get().url("https://wapi.kuwo.cn/api/pc/classify/playlist/getTagList");
            getRequestBuilder.build().execute(new ResponseCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // 使用主线程 Handler 更新 UI
                    mainHandler.post(() -> {
                        // The null check covers the view being torn down before the posted
                        // runnable runs.
                        if (binding != null) {
                            binding.load.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onResponse(String response, int i) {
                    // 检查 Fragment 状态
                    if (!isAdded() || getView() == null) {
                        return;
                    }

                    try {
                        HashMap<String, Object> allMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                        // Here the tag list sits directly under data, so one re-parse is enough to
                        // get typed maps.
                        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(allMap.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        
                        // Index 7 must go before index 0: removing 0 first would shift every entry
                        // down and drop what was index 8. With 10 entries the first and eighth are
                        // removed and 8 remain; lists shorter than 8 are shown as received.
                        if (list.size() >= 8) {
                            list.remove(7);
                            list.remove(0);
                        }
                        
                        isDataLoaded = true;
                        
                        // 使用主线程 Handler 切换到主线程更新 UI
                        mainHandler.post(() -> showTagList(list));
                    } catch (Exception e) {
                        // A parse failure is only logged; no adapter is set and the loading view
                        // keeps its state.
                        e.printStackTrace();
                    }
                }
            });
        });
    }

    /**
     * 在主线程中显示标签列表
     */
    private void showTagList(ArrayList<HashMap<String, Object>> list) {
        // TransitionManager 必须在主线程执行
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.load.setVisibility(View.INVISIBLE);
        // Each loaded list gets a new adapter rather than updating an existing one.
        SongListTypesAdapter listTypesAdapter = new SongListTypesAdapter(list);
        binding.rv.setAdapter(listTypesAdapter);
    }
}
