/*
 * Maps the activity_tj_qsy layout onto typed, final fields: a root CoordinatorLayout and eighteen
 * public views. One of those views, main, is the root itself; the other seventeen are found by id
 * among its descendants. The inflate overloads create the view tree and pass it to bind. bind
 * checks each lookup in a fixed order and throws on the first null, naming the missing id; when
 * all succeed, it calls the private constructor. The binding only locates views and sets no
 * adapter, listener or content on any of them.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityTjQsyBinding implements ViewBinding {
    /**
     * The same instance as main, kept private and exposed through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final ShapeableImageView iv;

    @NonNull
    public final ShapeableImageView iv1;

    @NonNull
    public final ShapeableImageView iv2;

    @NonNull
    public final LinearLayoutCompat linear;

    /**
     * Taken from the cast root view rather than from a lookup, so it is the object getRoot
     * returns.
     */
    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final MaterialCardView resultCard;

    /**
     * Returned exactly as inflated; nothing in this class attaches an adapter or layout manager to
     * it.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView tv;

    @NonNull
    public final MaterialTextView tv1;

    @NonNull
    public final MaterialTextView tv2;

    private ActivityTjQsyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton button, @NonNull ChipGroup chipGroup,
            @NonNull ShapeableImageView iv, @NonNull ShapeableImageView iv1,
            @NonNull ShapeableImageView iv2, @NonNull LinearLayoutCompat linear,
            @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
            @NonNull MaterialCardView resultCard, @NonNull RecyclerView rv,
            @NonNull SmartRefreshLayout srl, @NonNull TextInputEditText textInputEditText,
            @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar toolbar,
            @NonNull MaterialTextView tv, @NonNull MaterialTextView tv1,
            @NonNull MaterialTextView tv2) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button = button;
        this.chipGroup = chipGroup;
        this.iv = iv;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.linear = linear;
        this.main = main;
        this.nsv = nsv;
        this.resultCard = resultCard;
        this.rv = rv;
        this.srl = srl;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTjQsyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root is inflated standalone, without
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTjQsyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested; the parent is passed so the
        // root's layout parameters suit that container.
        View root = inflater.inflate(R.layout.activity_tj_qsy, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        // Runs after any attach, so a missing required view throws while the root remains in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTjQsyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first records its id, so a break leaves id naming the first missing view in
        // this order. Views after it are not searched.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when no descendant has the id. A view of another class throws ClassCastException at
            // this assignment.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
            if (button == null) {
                break missingId;
            }

            // The resource id is chip_group while the field is chipGroup. If this view is missing,
            // the exception names com.telrelin.toolbox:id/chip_group.
            id = R.id.chip_group;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chip_group);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.iv;
            ShapeableImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv1;
            ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
            if (linear == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout throws ClassCastException here, not the
            // missing-view exception, after the first seven lookups have passed.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
            if (nsv == null) {
                break missingId;
            }

            // If only this view is absent, the first nine lookups pass, id is left as
            // R.id.result_card, and the message ends with id/result_card.
            id = R.id.result_card;
            MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, R.id.result_card);
            if (resultCard == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
            if (srl == null) {
                break missingId;
            }

            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView,
                    R.id.textInputEditText);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView,
                    R.id.textInputLayout);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv;
            MaterialTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv1;
            MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
            if (tv2 == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the same object passed as
            // main.
            return new ActivityTjQsyBinding((CoordinatorLayout) rootView, appbar, button, chipGroup,
                    iv, iv1, iv2, linear, main, nsv, resultCard, rv, srl, textInputEditText, textInputLayout,
                    toolbar, tv, tv1, tv2);
        }
        // Reached only after a break. getResourceName turns the stored integer id into a
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
