/*
 * View binding for the abc_alert_dialog_title_material layout. bind finds alertTitle, the
 * framework icon, titleDividerNoCustom and titleTemplate under the root in that order, stopping at
 * the first one that is missing. It reuses the root LinearLayout as both rootView and topPanel.
 * inflate builds the layout unattached, adds it to the parent on request and hands it to bind.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.DialogTitle;

import com.telrelin.toolbox.R;

public final class AbcAlertDialogTitleMaterialBinding implements ViewBinding {
    public final DialogTitle alertTitle;
    public final ImageView icon;
    /**
     * The same object as topPanel; getRoot returns it.
     */
    private final LinearLayout rootView;
    public final Space titleDividerNoCustom;
    public final LinearLayout titleTemplate;
    public final LinearLayout topPanel;

    /**
     * Private, so instances come only from bind, which has already checked that every view passed
     * in is non-null.
     */
    private AbcAlertDialogTitleMaterialBinding(LinearLayout rootView, DialogTitle alertTitle, ImageView icon, Space titleDividerNoCustom, LinearLayout titleTemplate, LinearLayout topPanel) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.icon = icon;
        this.titleDividerNoCustom = titleDividerNoCustom;
        this.titleTemplate = titleTemplate;
        this.topPanel = topPanel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AbcAlertDialogTitleMaterialBinding bind(View rootView) {
        // id_id tracks the lookup in progress, so the thrown message reports the resource name of
        // the first absent child. With alertTitle and icon present but titleDividerNoCustom
        // missing, it names titleDividerNoCustom.
        int id_id = R.id.alertTitle;
        DialogTitle dialogTitle = ViewBindings.findChildViewById(rootView, R.id.alertTitle);
        if (dialogTitle != null) {
            // The icon lookup uses the framework id android.R.id.icon, while the other lookups use
            // this package's R ids.
            id_id = android.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, android.R.id.icon);
            if (icon != null) {
                id_id = R.id.titleDividerNoCustom;
                Space space = ViewBindings.findChildViewById(rootView, R.id.titleDividerNoCustom);
                if (space != null) {
                    id_id = R.id.titleTemplate;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.titleTemplate);
                    if (linearLayout != null) {
                        // The root view itself is the top panel
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        return new AbcAlertDialogTitleMaterialBinding(rootLayout, dialogTitle, icon, space, linearLayout, rootLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_id)));
    }

    public static AbcAlertDialogTitleMaterialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbcAlertDialogTitleMaterialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so bind always receives the inflated root; attachToParent
        // true with a null parent throws NullPointerException.
        View inflate = inflater.inflate(R.layout.abc_alert_dialog_title_material, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
