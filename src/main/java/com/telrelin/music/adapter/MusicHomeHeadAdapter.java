/*
 * Binds the header block of the music home list from the global FirstActivity.appConfig: a
 * lifecycle-aware banner fed with the configured music banners, five shortcut buttons that open
 * other screens, and an optional scrolling notice bar. Each shortcut first asks the
 * NavController's current destination for a matching action, and otherwise navigates straight to
 * the destination id, so the header still works from a destination that lacks those actions.
 * Binding needs FirstActivity.appConfig to be loaded and the adapter context to be a
 * MusicActivity.
 */
package com.telrelin.music.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.telrelin.music.MusicActivity;
import com.telrelin.music.utils.MusicNoticeListener;
import com.telrelin.toolbox.R;
import com.telrelin.toolbox.activity.FirstActivity;
import com.telrelin.toolbox.base.BaseAdapter;
import com.telrelin.toolbox.bean.AppConfigBean;
import com.telrelin.toolbox.databinding.FragmentMusicHomeBinding;
import com.telrelin.toolbox.databinding.ItemMusicHomeHeadBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Header rows of the music home list. Every row binds the banner, the five shortcut buttons and
 * the notice bar from FirstActivity.appConfig.
 */
public class MusicHomeHeadAdapter extends BaseAdapter<HashMap<String, Object>> {
    FragmentMusicHomeBinding fragmentHomeBinding;

    public MusicHomeHeadAdapter(FragmentMusicHomeBinding fragmentHomeBinding, ArrayList<HashMap<String, Object>> dataList) {
        super(dataList);
        this.fragmentHomeBinding = fragmentHomeBinding;
    }

    // Strings are kept in plain text, so this returns its input unchanged.
    public static String stringDecrypt(String str, int key) {
        return str;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {

        // Returns the position itself as the view type, so no two header rows share a type; rows 0
        // and 1 get types 0 and 1.
        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemMusicHomeHeadBinding itemBinding = (ItemMusicHomeHeadBinding) viewBinding;

        // With no config loaded the row is left unbound: no banner data, no click listeners and no
        // notice bar are set.
        if (FirstActivity.appConfig == null) {
            return;
        }
        // 轮播图
        List<AppConfigBean.MusicBanner> list = FirstActivity.appConfig.getMusicBanners();

        // The cast requires the adapter context to be a MusicActivity. The banner observes that
        // activity's lifecycle, drives the indicator view and renders the configured banner list
        // through MusicBannerAdapter.
        itemBinding.banner.registerLifecycleObserver(((MusicActivity) context).getLifecycle()).setIndicatorView(itemBinding.indicator).setAdapter(new MusicBannerAdapter())
                .create(list);

        // Use the action from the home fragment when it exists, otherwise go to the destination directly
        itemBinding.day.setOnClickListener(v -> {
            // The playlist screen receives its title and playlist id through this bundle, and the
            // action and the direct route both pass the same bundle.
            Bundle bundle = new Bundle();
            bundle.putString("title", "最新单曲");
            bundle.putString("id", "1082685104");
            NavController navController = Navigation.findNavController(v);
            NavDestination navDestination = navController.getCurrentDestination();
            // getCurrentDestination is null before a graph is set, and getAction is null when the
            // destination defines no such action; either case takes the direct route.
            if (navDestination != null && navDestination.getAction(R.id.homeFragment_to_playlistDetailFragment) != null) {
                navController.navigate(R.id.homeFragment_to_playlistDetailFragment, bundle);
            } else {
                navController.navigate(R.id.playlistDetailFragment, bundle);
            }
        });
        // Same action-or-destination choice as the first shortcut, for the singer screen and
        // without arguments.
        itemBinding.artist.setOnClickListener(v -> {
            NavController navController = Navigation.findNavController(v);
            NavDestination navDestination = navController.getCurrentDestination();
            if (navDestination != null && navDestination.getAction(R.id.homeFragment_to_singerFragment) != null) {
                navController.navigate(R.id.homeFragment_to_singerFragment);
            } else {
                navController.navigate(R.id.singerFragment);
            }
        });
        itemBinding.bang.setOnClickListener(v -> {
            NavController navController = Navigation.findNavController(v);
            NavDestination navDestination = navController.getCurrentDestination();
            if (navDestination != null && navDestination.getAction(R.id.homeFragment_to_bangFragment) != null) {
                navController.navigate(R.id.homeFragment_to_bangFragment);
            } else {
                navController.navigate(R.id.bangFragment);
            }
        });
        itemBinding.list.setOnClickListener(v -> {
            NavController navController = Navigation.findNavController(v);
            NavDestination navDestination = navController.getCurrentDestination();
            if (navDestination != null && navDestination.getAction(R.id.homeFragment_to_songListFragment) != null) {
                navController.navigate(R.id.homeFragment_to_songListFragment);
            } else {
                navController.navigate(R.id.songListFragment);
            }
        });
        // The last shortcut follows the same pattern for the favorites screen; every branch here
        // passes no bundle.
        itemBinding.star.setOnClickListener(v -> {
            NavController navController = Navigation.findNavController(v);
            NavDestination navDestination = navController.getCurrentDestination();
            if (navDestination != null && navDestination.getAction(R.id.homeFragment_to_favoriteFragment) != null) {
                navController.navigate(R.id.homeFragment_to_favoriteFragment);
            } else {
                navController.navigate(R.id.favoriteFragment);
            }
        });
        if (FirstActivity.appConfig != null) {
            // The notice bar is only touched when a notice config exists with a non-empty title.
            // Otherwise its visibility stays as the layout sets it.
            AppConfigBean.NoticeConfig noticeConfig = FirstActivity.appConfig.getMusicNoticeConfig();
            if (noticeConfig != null && noticeConfig.getTitle() != null && noticeConfig.getTitle().length() > 0) {
                View root = itemBinding.getRoot();
                // If the row has no notice_bar view, v stays null and the text and click setup
                // below are skipped.
                View v = root.findViewById(R.id.notice_bar);
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                    // v is reused: once the bar is shown it points at the text view inside it.
                    v = root.findViewById(R.id.notice_text);
                }
                if (v != null) {
                    TextView textView = (TextView) v;
                    // A null content leaves the text the view already holds.
                    if (noticeConfig.getContent() != null) {
                        textView.setText(noticeConfig.getContent());
                    }
                    // Selecting the TextView lets marquee-ellipsized text scroll, because a
                    // marquee only runs while the view is selected or focused.
                    textView.setSelected(true);
                    // A tap anywhere on the bar passes the whole notice config to
                    // MusicNoticeListener.
                    root.findViewById(R.id.notice_bar).setOnClickListener(new MusicNoticeListener(noticeConfig));
                }
            }
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // All header rows inflate this one layout, whatever their viewType.
        return ItemMusicHomeHeadBinding.class;
    }
}
