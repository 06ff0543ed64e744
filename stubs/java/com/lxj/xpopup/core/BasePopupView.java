// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served by Maven): the popup base view,
// shown in an Android Dialog window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup: a view whose content is the layout getImplLayoutId names, inflated on the first show
 * (then onCreate runs), shown in a dialog window at the popup position (centred by default).
 */
public class BasePopupView extends FrameLayout {
    public PopupPosition popupPosition;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content (0: none). */
    public int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content is inflated. */
    public void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            created = true;
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> {
                if (isDestroyOnDismiss) {
                    dialog = null;
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (!hasShadowBg) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                placeWindow(window);
            }
        }
        dialog.show();
        return this;
    }

    /** Sizes and places the window for the popup position. */
    protected void placeWindow(Window window) {
        if (popupPosition == PopupPosition.Left || popupPosition == PopupPosition.Right) {
            window.setGravity(popupPosition == PopupPosition.Left ? Gravity.START : Gravity.END);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (popupPosition == PopupPosition.Top || popupPosition == PopupPosition.Bottom) {
            window.setGravity(popupPosition == PopupPosition.Top ? Gravity.TOP : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
