/*
 * Gives typed access to the views of the activity_time layout, whose root is a ConstraintLayout.
 * The inflate overloads build the view tree and pass the root to bind. bind looks up eleven
 * descendants by id, throws on the first one that is absent and otherwise builds the binding
 * through the private constructor. Unlike the CoordinatorLayout bindings, it has no field that
 * aliases the root; the root is reached only through getRoot.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.telrelin.toolbox.R;

public final class ActivityTimeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It is a different object from the layout field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView add;

    @NonNull
    public final MaterialButton b1;

    @NonNull
    public final MaterialButton b2;

    @NonNull
    public final MaterialButton back;

    @NonNull
    public final MaterialCardView color;

    @NonNull
    public final AppCompatImageView colorImg;

    /**
     * Found by id among the root's descendants, so it is a nested ConstraintLayout and not the
     * object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialCardView minus;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView tickerView;

    @NonNull
    public final MaterialButtonToggleGroup toggle;

    /**
     * Private; bind is the only caller and passes only views it has null-checked, and each field
     * is assigned once here.
     */
    private ActivityTimeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView add,
            @NonNull MaterialButton b1, @NonNull MaterialButton b2, @NonNull MaterialButton back,
            @NonNull MaterialCardView color, @NonNull AppCompatImageView colorImg,
            @NonNull ConstraintLayout layout, @NonNull MaterialCardView minus,
            @NonNull AppCompatTextView textView, @NonNull AppCompatTextView tickerView,
            @NonNull MaterialButtonToggleGroup toggle) {
        this.rootView = rootView;
        this.add = add;
        this.b1 = b1;
        this.b2 = b2;
        this.back = back;
        this.color = color;
        this.colorImg = colorImg;
        this.layout = layout;
        this.minus = minus;
        this.textView = textView;
        this.tickerView = tickerView;
        this.toggle = toggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false; the parent only shapes the root's layout parameters, and
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_time, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException. The later bind call can still fail after the root is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it pointing at the view that was
        // missing. Later lookups are never attempted.
        missingId: {
            id = R.id.add;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has the id. A wrong view class throws ClassCastException here.
            MaterialCardView add = ViewBindings.findChildViewById(rootView, R.id.add);
            if (add == null) {
                break missingId;
            }

            id = R.id.b1;
            MaterialButton b1 = ViewBindings.findChildViewById(rootView, R.id.b1);
            if (b1 == null) {
                break missingId;
            }

            id = R.id.b2;
            MaterialButton b2 = ViewBindings.findChildViewById(rootView, R.id.b2);
            if (b2 == null) {
                break missingId;
            }

            id = R.id.back;
            MaterialButton back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back == null) {
                break missingId;
            }

            id = R.id.color;
            MaterialCardView color = ViewBindings.findChildViewById(rootView, R.id.color);
            if (color == null) {
                break missingId;
            }

            id = R.id.color_img;
            AppCompatImageView colorImg = ViewBindings.findChildViewById(rootView, R.id.color_img);
            if (colorImg == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
            if (layout == null) {
                break missingId;
            }

            id = R.id.minus;
            MaterialCardView minus = ViewBindings.findChildViewById(rootView, R.id.minus);
            if (minus == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tickerView;
            AppCompatTextView tickerView = ViewBindings.findChildViewById(rootView, R.id.tickerView);
            if (tickerView == null) {
                break missingId;
            }

            id = R.id.toggle;
            MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView,
                    R.id.toggle);
            if (toggle == null) {
                break missingId;
            }

            // The root is cast only here. A root that is not a ConstraintLayout throws
            // ClassCastException, and only after all eleven lookups have succeeded.
            return new ActivityTimeBinding((ConstraintLayout) rootView, add, b1, b2, back, color,
                    colorImg, layout, minus, textView, tickerView, toggle);
        }
        // For an absent color_img view, id holds R.id.color_img, and the message reads "Missing
        // required view with ID: com.telrelin.toolbox:id/color_img", using the resource name
        // rather than the field name colorImg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
