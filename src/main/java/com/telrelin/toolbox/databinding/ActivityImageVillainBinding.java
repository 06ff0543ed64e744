/*
 * Gives typed access to the views of the activity_image_villain layout. inflate turns that layout
 * into a view tree and passes its root to bind. bind looks up each required ID in turn and either
 * builds the binding from all of them or throws a NullPointerException naming the first ID it
 * could not find. The root CoordinatorLayout is stored both as rootView, returned by getRoot, and
 * as the public field main. getImageView and getLayout are not backed by fields and may return
 * null, unlike the final fields.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Instances come only from bind via the private constructor; the final fields are fixed at that
 * moment and are not refreshed if views are later added or removed.
 */
public final class ActivityImageVillainBinding implements ViewBinding {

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

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Bound from the ID srl1, not srl as in the image URL and detail bindings, so code that shares
     * logic across those screens must use this name here.
     */
    @NonNull
    public final SmartRefreshLayout srl1;

    @NonNull
    public final NestedScrollView nsv;

    /**
     * The edit text and its TextInputLayout are two separate required lookups; bind does not check
     * that one sits inside the other.
     */
    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final ShapeableImageView iv1;

    @NonNull
    public final ShapeableImageView iv3;

    @NonNull
    public final MaterialButtonGroup buttonGroup;

    @NonNull
    public final MaterialTextView tv1;

    @NonNull
    public final MaterialTextView tv3;

    /**
     * img is a plain AppCompatImageView while iv1 and iv3 are ShapeableImageView. The declared
     * type decides which class the found view must be, and a mismatch fails in bind with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final MaterialCardView card;

    /**
     * Parameter order follows the alphabetical ID order that bind uses, not the field order above.
     * Arguments share types, so a swap of two buttons or text views would compile without error.
     */
    private ActivityImageVillainBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final AppBarLayout appbar,
            @NonNull final MaterialButton button,
            @NonNull final MaterialButton button1,
            @NonNull final MaterialButton button2,
            @NonNull final MaterialButtonGroup buttonGroup,
            @NonNull final MaterialCardView card,
            @NonNull final AppCompatImageView img,
            @NonNull final ShapeableImageView iv1,
            @NonNull final ShapeableImageView iv3,
            @NonNull final LinearLayoutCompat linear,
            @NonNull final CoordinatorLayout main,
            @NonNull final NestedScrollView nsv,
            @NonNull final SmartRefreshLayout srl1,
            @NonNull final TextInputEditText textInputEditText,
            @NonNull final TextInputLayout textInputLayout,
            @NonNull final MaterialToolbar toolbar,
            @NonNull final MaterialTextView tv1,
            @NonNull final MaterialTextView tv3) {
        // rootView and main are given the same object by bind, so both refer to the layout's root.
        this.rootView = rootView;
        this.appbar = appbar;
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.buttonGroup = buttonGroup;
        this.card = card;
        this.img = img;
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

    /**
     * Returns the view that bind received, which is the root of activity_image_villain when the
     * binding was created through inflate.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityImageVillainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree is returned unattached, and the caller places getRoot() on
        // screen.
        return ActivityImageVillainBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageVillainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches directly, so the returned view is always the layout root that
        // bind expects; a non-null root only supplies the parent for layout parameters.
        View view = inflater.inflate(R.layout.activity_image_villain, root, false);
        // A true attachToRoot with a null root fails on this addView call.
        if (attachToRoot) {
            root.addView(view);
        }
        return ActivityImageVillainBinding.bind(view);
    }

    @NonNull
    public static ActivityImageVillainBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up, so it still names the failing view when a lookup
        // returns null.
        int id;
        // Falling out of the block's nested ifs means a lookup returned null, while a full success
        // returns from inside and never reaches the code after it. If button_group were absent,
        // control would leave with id equal to R.id.button_group.
        missingId: {
            id = R.id.appbar;
            final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar != null) {
                id = R.id.button;
                final MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
                if (button != null) {
                    id = R.id.button1;
                    final MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
                    if (button1 != null) {
                        id = R.id.button2;
                        final MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
                        if (button2 != null) {
                            id = R.id.button_group;
                            final MaterialButtonGroup buttonGroup = ViewBindings.findChildViewById(rootView, R.id.button_group);
                            if (buttonGroup != null) {
                                id = R.id.card;
                                final MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
                                if (card != null) {
                                    id = R.id.img;
                                    final AppCompatImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
                                    if (img != null) {
                                        id = R.id.iv1;
                                        final ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
                                        if (iv1 != null) {
                                            id = R.id.iv3;
                                            final ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv3);
                                            if (iv3 != null) {
                                                id = R.id.linear;
                                                final LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
                                                if (linear != null) {
                                                    // The root is cast rather than searched for, and
                                                    // only after linear has been found; a root that is
                                                    // not a CoordinatorLayout ends bind with
                                                    // ClassCastException.
                                                    final CoordinatorLayout main = (CoordinatorLayout) rootView;
                                                    id = R.id.nsv;
                                                    final NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
                                                    if (nsv != null) {
                                                        id = R.id.srl1;
                                                        final SmartRefreshLayout srl1 = ViewBindings.findChildViewById(rootView, R.id.srl1);
                                                        if (srl1 != null) {
                                                            // These IDs are camel-case in the layout, so the
                                                            // R.id names match the field names exactly.
                                                            id = R.id.textInputEditText;
                                                            final TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.textInputEditText);
                                                            if (textInputEditText != null) {
                                                                id = R.id.textInputLayout;
                                                                final TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.textInputLayout);
                                                                if (textInputLayout != null) {
                                                                    id = R.id.toolbar;
                                                                    final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        id = R.id.tv1;
                                                                        final MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
                                                                        if (tv1 != null) {
                                                                            id = R.id.tv3;
                                                                            final MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, R.id.tv3);
                                                                            if (tv3 != null) {
                                                                                // Reached only when all lookups succeeded; main
                                                                                // fills both the rootView and main parameters.
                                                                                return new ActivityImageVillainBinding(main, appbar, button, button1, button2,
                                                                                        buttonGroup, card, img, iv1, iv3, linear, main,
                                                                                        nsv, srl1, textInputEditText, textInputLayout, toolbar, tv1,
                                                                                        tv3);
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
            }
        }
        // For example, "com.telrelin.toolbox:id/srl1" when srl1 is the first view missing.
        final String missingId = rootView.getResources().getResourceName(id);
        // A lookup failure becomes a NullPointerException carrying the full resource name of the
        // first missing ID, so a layout edit that drops or renames one of these views shows up
        // here at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  // Views that the activity reads and this layout version also holds, found on each call.
  public ShapeableImageView getImageView() {
    // Null when the inflated tree has no view with ID imageView, so callers must check before use;
    // no field holds this view.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageView);
  }

  /**
   * Looks up R.id.layout and returns it as a TextInputLayout. null means there is no such view,
   * and a view of another class would raise ClassCastException.
   */
  public TextInputLayout getLayout() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout);
  }
}
