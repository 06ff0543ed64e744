/*
 * Binds the fragment_music_home layout. The inflate overloads create the tree, and bind checks
 * required ids in a fixed order, throwing a NullPointerException for the first one missing. The
 * searchLayout id is handled differently: its view is handed to ContentMusicSearchBinding.bind,
 * and the resulting nested binding is what the field holds. The root doubles as the coordinator
 * field.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * A view binding class for the layout file "fragment_music_home.xml".
 * This class provides direct access to the views in the layout,
 * which is useful for interacting with the UI without using findViewById.
 */
public final class FragmentMusicHomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout bar;

    /**
     * Same object as rootView; bind casts the root rather than searching for it.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final MaterialButton down;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SearchBar searchBar;

    /**
     * Holds a nested binding, not a view. Its views come from ContentMusicSearchBinding.bind run
     * on the view whose id is searchLayout, and its own root is that view.
     */
    @NonNull
    public final ContentMusicSearchBinding searchLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Private, so only bind creates instances; the argument order must match the call at the end
     * of bind.
     */
    private FragmentMusicHomeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bar,
            @NonNull CoordinatorLayout coordinator, @NonNull MaterialButton down,
            @NonNull RecyclerView rv, @NonNull SearchBar searchBar,
            @NonNull ContentMusicSearchBinding searchLayout, @NonNull SearchView searchView,
            @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bar = bar;
        this.coordinator = coordinator;
        this.down = down;
        this.rv = rv;
        this.searchBar = searchBar;
        this.searchLayout = searchLayout;
        this.searchView = searchView;
        this.srl = srl;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMusicHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it after
     * inflating detached.
     */
    @NonNull
    public static FragmentMusicHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_music_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMusicHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Order matters for the error: appBarLayout, bar, down, rv, searchBar, searchLayout,
            // searchView, srl. For example, if bar and down are both absent, bar is reported.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bar;
            ConstraintLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout; this happens after
            // appBarLayout and bar have already been checked.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.down;
            MaterialButton down = ViewBindings.findChildViewById(rootView, id);
            if (down == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.searchBar;
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            // Kept as a plain View, because only the nested binding below needs its concrete type.
            View searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            // Any exception raised by the nested bind is not caught here, so it escapes this
            // method before searchView and srl are checked.
            ContentMusicSearchBinding binding_searchLayout = ContentMusicSearchBinding.bind(searchLayout);

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            // The root is passed both as rootView and as coordinator, and the nested binding takes
            // the searchLayout slot.
            return new FragmentMusicHomeBinding((CoordinatorLayout) rootView, appBarLayout, bar,
                    coordinator, down, rv, searchBar, binding_searchLayout, searchView, srl);
        }
        // id still holds the first required id that came back null. For example,
        // "com.telrelin.toolbox:id/searchView" is reported even if srl is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
