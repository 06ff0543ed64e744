/*
 * View binding for the abc_alert_dialog_button_bar_material layout. bind looks up the three
 * framework button ids under the given root in a fixed order and casts the root itself to
 * ButtonBarLayout, which serves as both rootView and buttonPanel. inflate creates the layout
 * without attaching it, optionally adds it to the parent, and then runs bind.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.ButtonBarLayout;

import com.telrelin.toolbox.R;

public final class AbcAlertDialogButtonBarMaterialBinding implements ViewBinding {
    private final ButtonBarLayout rootView;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final ButtonBarLayout buttonPanel;

    private AbcAlertDialogButtonBarMaterialBinding(ButtonBarLayout rootView, Button button1, Button button2, Button button3, ButtonBarLayout buttonPanel) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.buttonPanel = buttonPanel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ButtonBarLayout getRoot() {
        return this.rootView;
    }

    public static AbcAlertDialogButtonBarMaterialBinding bind(View rootView) {
        // id_id always holds the id currently being looked up, so the exception below names the
        // first missing button. If button1 and button2 exist but button3 does not, the message
        // names button3.
        int id_id = android.R.id.button1;
        Button button1 = ViewBindings.findChildViewById(rootView, android.R.id.button1);
        if (button1 != null) {
            id_id = android.R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, android.R.id.button2);
            if (button2 != null) {
                id_id = android.R.id.button3;
                Button button3 = ViewBindings.findChildViewById(rootView, android.R.id.button3);
                if (button3 != null) {
                    // The root view itself is the button panel
                    ButtonBarLayout buttonBarLayout = (ButtonBarLayout) rootView;
                    return new AbcAlertDialogButtonBarMaterialBinding(buttonBarLayout, button1, button2, button3, buttonBarLayout);
                }
            }
        }
        // getResourceName turns the recorded numeric id into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id_id)));
    }

    public static AbcAlertDialogButtonBarMaterialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbcAlertDialogButtonBarMaterialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so bind receives the inflated layout root; attaching
        // is done by addView instead. Passing true with a null parent throws NullPointerException
        // at addView.
        View inflate = inflater.inflate(R.layout.abc_alert_dialog_button_bar_material, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
