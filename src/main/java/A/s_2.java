package A;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** androidx.viewbinding.ViewBindings.findChildViewById under the name the binding classes call, id first. */
public final class s_2 {

    private s_2() {
    }

    public static <T extends View> T s(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
