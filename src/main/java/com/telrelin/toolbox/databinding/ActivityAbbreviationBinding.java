/*
 * View binding for activity_abbreviation. bind resolves fourteen child views in field order:
 * appbar, button, card, group, iv1, iv3, linear, nsv, srl1, textInputEditText, textInputLayout,
 * toolbar, tv1 and tv3. It throws a NullPointerException naming the first one missing. The root
 * CoordinatorLayout is cast rather than looked up and fills both rootView and main. inflate
 * creates the layout unattached, adds it to the parent if asked, then calls bind, so the binding
 * always wraps the layout root.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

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

public final class ActivityAbbreviationBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final MaterialButton button;
    public final MaterialCardView card;
    public final ChipGroup group;
    public final ShapeableImageView iv1;
    public final ShapeableImageView iv3;
    public final LinearLayoutCompat linear;
    /**
     * The same instance as rootView, filled by casting the root rather than by an id lookup.
     */
    public final CoordinatorLayout main;
    public final NestedScrollView nsv;
    private final CoordinatorLayout rootView;
    public final SmartRefreshLayout srl1;
    /**
     * textInputEditText and textInputLayout are found separately by their own ids; bind does not
     * check how the two are nested.
     */
    public final TextInputEditText textInputEditText;
    public final TextInputLayout textInputLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView tv1;
    public final MaterialTextView tv3;

    /**
     * Private, so instances come only from bind. Every field is therefore non-null, and callers
     * can use the public views without null checks.
     */
    private ActivityAbbreviationBinding(CoordinatorLayout rootView, AppBarLayout appbar, MaterialButton button, MaterialCardView card, ChipGroup group, ShapeableImageView iv1, ShapeableImageView iv3, LinearLayoutCompat linear, CoordinatorLayout main, NestedScrollView nsv, SmartRefreshLayout srl1, TextInputEditText textInputEditText, TextInputLayout textInputLayout, MaterialToolbar toolbar, MaterialTextView tv1, MaterialTextView tv3) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button = button;
        this.card = card;
        this.group = group;
        this.iv1 = iv1;
        this.iv3 = iv3;
        this.linear = linear;
        this.main = main;
        this.nsv = nsv;
        this.srl1 = srl1;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv3 = tv3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAbbreviationBinding bind(View rootView) {
        // id_id follows the lookup in progress and is only read when a lookup fails. If
        // textInputLayout is missing while every earlier view is present, the message names
        // textInputLayout.
        int id_id = R.id.appbar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBarLayout != null) {
            id_id = R.id.button;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, R.id.button);
            if (materialButton != null) {
                id_id = R.id.card;
                MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, R.id.card);
                if (materialCardView != null) {
                    id_id = R.id.group;
                    ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.group);
                    if (chipGroup != null) {
                        id_id = R.id.iv1;
                        ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, R.id.iv1);
                        if (shapeableImageView != null) {
                            id_id = R.id.iv3;
                            ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, R.id.iv3);
                            if (shapeableImageView2 != null) {
                                id_id = R.id.linear;
                                LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, R.id.linear);
                                if (linearLayoutCompat != null) {
                                    // The root is cast here, after linear succeeds and before nsv
                                    // is checked. A root of another type throws
                                    // ClassCastException, even when one of the later views would
                                    // have been missing.
                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                    id_id = R.id.nsv;
                                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nsv);
                                    if (nestedScrollView != null) {
                                        id_id = R.id.srl1;
                                        SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.srl1);
                                        if (smartRefreshLayout != null) {
                                            id_id = R.id.textInputEditText;
                                            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.textInputEditText);
                                            if (textInputEditText != null) {
                                                id_id = R.id.textInputLayout;
                                                TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.textInputLayout);
                                                if (textInputLayout != null) {
                                                    id_id = R.id.toolbar;
                                                    MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                    if (materialToolbar != null) {
                                                        id_id = R.id.tv1;
                                                        MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, R.id.tv1);
                                                        if (materialTextView != null) {
                                                            id_id = R.id.tv3;
                                                            MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, R.id.tv3);
                                                            if (materialTextView2 != null) {
                                                                // coordinatorLayout is passed twice, as rootView and
                                                                // as main; the other arguments follow the
                                                                // constructor's field order.
                                                                return new ActivityAbbreviationBinding(coordinatorLayout, appBarLayout, materialButton, materialCardView, chipGroup, shapeableImageView, shapeableImageView2, linearLayoutCompat, coordinatorLayout, nestedScrollView, smartRefreshLayout, textInputEditText, textInputLayout, materialToolbar, materialTextView, materialTextView2);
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
        // Reached when any lookup returns null; getResourceName turns the recorded id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_id)));
    }

    /**
     * Single-argument form: inflates with no parent and never attaches.
     */
    public static ActivityAbbreviationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAbbreviationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that bind sees the layout root, then adds it with addView
        // when requested. attachToParent true with a null parent throws NullPointerException.
        View inflate = inflater.inflate(R.layout.activity_abbreviation, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
