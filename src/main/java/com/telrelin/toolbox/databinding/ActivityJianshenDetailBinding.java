/*
 * Gives typed access to the views of the activity_jianshen_detail layout. inflate builds that
 * layout and passes its root to bind. bind looks up each required ID in alphabetical order and
 * either constructs the binding from all of them or throws a NullPointerException naming the first
 * missing ID. The root CoordinatorLayout is kept both as rootView for getRoot and as the public
 * field main.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Built only through bind; all fields are final, so each binding refers to one fixed set of view
 * objects.
 */
public final class ActivityJianshenDetailBinding implements ViewBinding {

    /**
     * The root view
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * androidx.coordinatorlayout.widget.CoordinatorLayout
     */
    @NonNull
    public final CoordinatorLayout main;

    /**
     * Every public view field is non-null once built, because bind reaches the constructor only
     * after every lookup has found a view.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final LinearLayoutCompat linear;

    /**
     * tv1 to tv6 and iv1 to iv3 are each required, so a layout missing any one of them, for
     * example tv5, makes bind throw instead of returning a partial binding.
     */
    @NonNull
    public final MaterialTextView tv1;

    @NonNull
    public final MaterialTextView tv2;

    @NonNull
    public final MaterialTextView tv3;

    @NonNull
    public final MaterialTextView tv4;

    @NonNull
    public final MaterialTextView tv5;

    @NonNull
    public final MaterialTextView tv6;

    /**
     * iv1 to iv3 and imageview1 are all ShapeableImageView, so a plain ImageView in the layout
     * under these IDs would fail in bind with ClassCastException.
     */
    @NonNull
    public final ShapeableImageView iv1;

    @NonNull
    public final ShapeableImageView iv2;

    @NonNull
    public final ShapeableImageView iv3;

    /**
     * imageview1 is a separate required ID from iv1 to iv3 and is looked up right after appbar.
     */
    @NonNull
    public final ShapeableImageView imageview1;

    /**
     * Parameter order is the alphabetical order of the ID names used by bind, which puts
     * imageview1 second although it is the last field declared.
     */
    private ActivityJianshenDetailBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final AppBarLayout appbar,
            @NonNull final ShapeableImageView imageview1,
            @NonNull final ShapeableImageView iv1,
            @NonNull final ShapeableImageView iv2,
            @NonNull final ShapeableImageView iv3,
            @NonNull final LinearLayoutCompat linear,
            @NonNull final CoordinatorLayout main,
            @NonNull final NestedScrollView nsv,
            @NonNull final SmartRefreshLayout srl,
            @NonNull final MaterialToolbar toolbar,
            @NonNull final MaterialTextView tv1,
            @NonNull final MaterialTextView tv2,
            @NonNull final MaterialTextView tv3,
            @NonNull final MaterialTextView tv4,
            @NonNull final MaterialTextView tv5,
            @NonNull final MaterialTextView tv6) {
        // Assignments run in a different order from the parameters, with imageview1 last; order
        // does not matter here because each line sets one distinct final field.
        this.rootView = rootView;
        this.appbar = appbar;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.linear = linear;
        this.main = main;
        this.nsv = nsv;
        this.srl = srl;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.imageview1 = imageview1;
    }

    /**
     * Returns the same object as main, the view that bind received.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityJianshenDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the tree comes back unattached and the caller must place getRoot()
        // itself.
        return ActivityJianshenDetailBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJianshenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is told not to attach, which keeps the returned view the layout root; root,
        // when given, only shapes the layout parameters.
        View view = inflater.inflate(R.layout.activity_jianshen_detail, root, false);
        // root must be non-null when attachToRoot is true, since addView is called on it.
        if (attachToRoot) {
            root.addView(view);
        }
        return ActivityJianshenDetailBinding.bind(view);
    }

    @NonNull
    public static ActivityJianshenDetailBinding bind(@NonNull View rootView) {
        // id always names the lookup currently running, so when one returns null the code after
        // the labelled block reports that ID.
        int id;
        // Success returns from the innermost if, and any null lookup drops out through the closing
        // braces. If tv3 were missing after tv1 and tv2 were found, control would leave with id
        // equal to R.id.tv3.
        missingId: {
            id = R.id.appbar;
            final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar != null) {
                id = R.id.imageview1;
                final ShapeableImageView imageview1 = ViewBindings.findChildViewById(rootView, R.id.imageview1);
                if (imageview1 != null) {
                    id = R.id.iv1;
                    final ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
                    if (iv1 != null) {
                        id = R.id.iv2;
                        final ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
                        if (iv2 != null) {
                            id = R.id.iv3;
                            final ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv3);
                            if (iv3 != null) {
                                id = R.id.linear;
                                final LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
                                if (linear != null) {
                                    // The root is cast, not looked up, after linear is found; a
                                    // root of another type ends bind with ClassCastException
                                    // rather than the missing-view exception.
                                    final CoordinatorLayout main = (CoordinatorLayout) rootView;
                                    id = R.id.nsv;
                                    final NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
                                    if (nsv != null) {
                                        id = R.id.srl;
                                        final SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
                                        if (srl != null) {
                                            id = R.id.toolbar;
                                            final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.tv1;
                                                final MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
                                                if (tv1 != null) {
                                                    id = R.id.tv2;
                                                    final MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
                                                    if (tv2 != null) {
                                                        id = R.id.tv3;
                                                        final MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv3);
                                                        if (tv3 != null) {
                                                            id = R.id.tv4;
                                                            final MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
                                                            if (tv4 != null) {
                                                                id = R.id.tv5;
                                                                final MaterialTextView tv5 = ViewBindings.findChildViewById(rootView, R.id.tv5);
                                                                if (tv5 != null) {
                                                                    id = R.id.tv6;
                                                                    final MaterialTextView tv6 = ViewBindings.findChildViewById(rootView, R.id.tv6);
                                                                    if (tv6 != null) {
                                                                        // main is passed twice, once as rootView and once
                                                                        // for the main field.
                                                                        return new ActivityJianshenDetailBinding(main, appbar, imageview1,
                                                                                iv1, iv2, iv3, linear, main, nsv, srl, toolbar,
                                                                                tv1, tv2, tv3, tv4, tv5, tv6);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, "com.telrelin.toolbox:id/tv6" when tv6 is the first view missing.
        final String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on failure; the exception message carries the full resource name
        // of the first ID not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
