/*
 * Binds the activity_text_image layout to typed fields: a root CoordinatorLayout and twenty public
 * views. One of those views, main, is the root itself; the other nineteen are looked up as
 * descendants. The inflate overloads create the view tree and always end in bind, and bind can
 * also be called on a tree that is already inflated. bind checks the nineteen lookups in a fixed
 * order and throws on the first one that returns null, naming its resource id. Only after all of
 * them succeed does it call the private constructor, which stores each view once in a final field.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

public final class ActivityTextImageBinding implements ViewBinding {
    /**
     * The same object as main, kept private and reached through getRoot to satisfy ViewBinding.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton chooser;

    @NonNull
    public final MaterialButtonGroup group;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ShapeableImageView iv1;

    @NonNull
    public final ShapeableImageView iv2;

    @NonNull
    public final LinearLayoutCompat linear;

    /**
     * Filled from the cast root view, not from a lookup, so it is identical to getRoot's result.
     */
    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final Slider seekbar1;

    /**
     * The field name is the camel-case form of the resource id select_color1. Error messages show
     * the resource name, not this field name.
     */
    @NonNull
    public final MaterialCardView selectColor1;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final LinearLayoutCompat textColor;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView tv1;

    @NonNull
    public final MaterialTextView tv2;

    private ActivityTextImageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton button1, @NonNull MaterialButton button2,
            @NonNull MaterialButton chooser, @NonNull MaterialButtonGroup group,
            @NonNull ShapeableImageView image, @NonNull ShapeableImageView iv1,
            @NonNull ShapeableImageView iv2, @NonNull LinearLayoutCompat linear,
            @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv,
            @NonNull Slider seekbar1, @NonNull MaterialCardView selectColor1,
            @NonNull SmartRefreshLayout srl, @NonNull LinearLayoutCompat textColor,
            @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
            @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tv1,
            @NonNull MaterialTextView tv2) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.button2 = button2;
        this.chooser = chooser;
        this.group = group;
        this.image = image;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.linear = linear;
        this.main = main;
        this.nsv = nsv;
        this.seekbar1 = seekbar1;
        this.selectColor1 = selectColor1;
        this.srl = srl;
        this.textColor = textColor;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the inflated root detached and without
        // layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true; the parent is passed only
        // so the root's layout parameters match the container type.
        View root = inflater.inflate(R.layout.activity_text_image, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown while
        // the root stays attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTextImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. id
        // always holds the id of the lookup that was in progress.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches the whole subtree below the root, not the root itself,
            // and returns null when nothing matches. A match of the wrong class throws
            // ClassCastException at this assignment.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.chooser;
            MaterialButton chooser = ViewBindings.findChildViewById(rootView, R.id.chooser);
            if (chooser == null) {
                break missingId;
            }

            id = R.id.group;
            MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
            if (group == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image == null) {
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

            // A root that is not a CoordinatorLayout fails here with ClassCastException, after the
            // first nine lookups have already passed.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.seekbar1;
            Slider seekbar1 = ViewBindings.findChildViewById(rootView, R.id.seekbar1);
            if (seekbar1 == null) {
                break missingId;
            }

            // If this view is absent, id keeps R.id.select_color1, the break skips the remaining
            // lookups, and the message ends with com.telrelin.toolbox:id/select_color1.
            id = R.id.select_color1;
            MaterialCardView selectColor1 = ViewBindings.findChildViewById(rootView, R.id.select_color1);
            if (selectColor1 == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
            if (srl == null) {
                break missingId;
            }

            id = R.id.text_color;
            LinearLayoutCompat textColor = ViewBindings.findChildViewById(rootView, R.id.text_color);
            if (textColor == null) {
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

            // The root is cast again for the rootView parameter; it is the same object already
            // passed as main.
            return new ActivityTextImageBinding((CoordinatorLayout) rootView, appbar, button1,
                    button2, chooser, group, image, iv1, iv2, linear, main, nsv, seekbar1,
                    selectColor1, srl, textColor, textInputEditText, textInputLayout, toolbar, tv1,
                    tv2);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the exception
        // text identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
