/*
 * Shows a checkable list of songs handed over from another screen and runs batch actions on the
 * checked ones. The songs arrive as JSON in DataCache under a key passed in the arguments as
 * "data_key". After a short delay, lazyLoad reads and removes that entry, builds the adapter and
 * wires the two action buttons. onInitView must run first, because it creates the handler that
 * lazyLoad posts to. The toolbar title tracks how many songs are checked.
 */
package com.telrelin.music.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.cache.DataCache;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.music.adapter.ChooseAdapter;
import com.telrelin.music.bean.CommonMusic;
import com.telrelin.music.utils.BatchDownloadHandler;
import com.telrelin.music.utils.MusicUtils;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.base.BaseFragment;
import com.telrelin.toolbox.databinding.FragmentChooseBinding;
import com.telrelin.music.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChooseFragment extends BaseFragment<FragmentChooseBinding> {

    public static String stringDecrypt(String encryptedData, int offset) {
        return encryptedData;
    }

    private SmartRefreshLayout srl;
    private RecyclerView rv;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ChooseAdapter adapter;
    /**
     * Songs on screen: replaced by the parsed list in lazyLoad and used as the total in the title
     * count.
     */
    private List<CommonMusic> commonMusics = new ArrayList<>();
    /**
     * Created in onInitView and used by lazyLoad, so it stays null until onInitView has run.
     */
    private Handler handler;

    // 延迟加载的时长
    private static final long ANIM_DURATION = 400;

    @Override
    @SuppressLint("DefaultLocale")
    public void lazyLoad() {
        // Waits ANIM_DURATION before binding data, then does nothing if the fragment has been
        // detached, its binding is gone or it has no arguments.
        handler.postDelayed(() -> {
            if (!isAdded() || binding == null || getArguments() == null) return;

            // 添加动画
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.load.setVisibility(View.INVISIBLE);

            String string = getArguments().getString("data_key");
            if (string != null) {
                // The cache entry is a JSON string stored under the argument key. It is removed
                // once bound, so the list can be read only once per key.
                commonMusics = GsonFactory.getSingletonGson().fromJson((String) DataCache.getInstance().get(string), new TypeToken<ArrayList<CommonMusic>>(){}.getType());
                adapter = new ChooseAdapter(commonMusics);
                adapter.setOnItemCheckedChangeListener((position, isChecked) -> {
                    int count = adapter.getSelectedItems().size();
                    if (count == 0) {
                        binding.toolbar.setTitle("批量操作");
                    } else {
                        // Shows checked over total; for example, 3 of 20 songs checked gives
                        // "3/20". With none checked the title goes back to the default.
                        binding.toolbar.setTitle(String.format("%d/%d", count, commonMusics.size()));
                    }
                });
                binding.rv.setAdapter(adapter);
                DataCache.getInstance().remove(string);
                // Both action buttons read the adapter's selection at the moment of the press and
                // only show a toast when it is empty.
                binding.prefix1.setOnClickListener(v -> {
                    if (!adapter.getSelectedItems().isEmpty()) {
                        MusicUtils.showAddMusicDialog(context, null, adapter.getSelectedItems());
                    } else {
                        Toast.makeText(context, "请先选择歌曲", Toast.LENGTH_SHORT).show();
                    }
                });


                binding.category1.setOnClickListener(v -> {
                    if (!adapter.getSelectedItems().isEmpty()) {
                        new BatchDownloadHandler(context, adapter.getSelectedItems()).showSourceDialog();
                    } else {
                        Toast.makeText(context, "请先选择歌曲", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, ANIM_DURATION);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消所有消息
        mainHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint({"RestrictedApi", "DefaultLocale"})
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentChooseBinding binding, FragmentActivity mFragmentActivity) {
        srl = binding.srl;
        rv = binding.rv;
        // Keeps up to 999 off-screen item views cached instead of rebinding them during scrolling.
        rv.setItemViewCacheSize(999);

        // Lifts the list by the system bar height plus 68 dp and the floating toolbar by 16 dp
        // more, so the toolbar sits above the list's bottom edge.
        ViewCompat.setOnApplyWindowInsetsListener(srl, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // 底部边距 = 系统栏高度 + 68dp
                CoordinatorLayout.LayoutParams fabParams = (CoordinatorLayout.LayoutParams) srl.getLayoutParams();
                fabParams.bottomMargin = systemBars.bottom + Utils.dp(context, 68);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)binding.floatingToolbar.getLayoutParams();
                params.bottomMargin = systemBars.bottom +  Utils.dp(context, 68 + 16); // +16

                return WindowInsetsCompat.CONSUMED;
            }
        });

        binding.toolbar.setTitle("批量操作");
        binding.toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        // Select all updates the count title and select none resets it. Both check for a null
        // adapter, because the adapter exists only after lazyLoad's delay. The third item opens
        // the download screen with slide animations. Every item is reported as handled.
        binding.toolbar.setOnMenuItemClickListener((item) -> {
            if (item.getItemId() == R.id.all && adapter != null) {
                adapter.selectAll(true);
                binding.toolbar.setTitle(String.format("%d/%d", adapter.getSelectedItems().size(), commonMusics.size()));
            }
            if (item.getItemId() == R.id.none && adapter != null) {
                adapter.selectAll(false);
                binding.toolbar.setTitle("批量操作");
            }
            if (item.getItemId() == R.id.down) {
                NavOptions navOptions = new NavOptions.Builder()
                        .setEnterAnim(R.anim.from_right)
                        .setExitAnim(R.anim.to_left)
                        .setPopEnterAnim(R.anim.from_left)
                        .setPopExitAnim(R.anim.to_right)
                        .build();
                Navigation.findNavController(binding.getRoot()).navigate(R.id.downFragment, null, navOptions);
            }
            return true;
        });

        handler = new Handler(Looper.getMainLooper());
    }

}
