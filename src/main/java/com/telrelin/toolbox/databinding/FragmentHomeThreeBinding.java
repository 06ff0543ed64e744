/*
 * Holds typed references to the views of the fragment_home_three layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required id under the root in a fixed order, stops at the first one that is
 * absent and throws a NullPointerException naming it. The three zz views are fetched without a
 * check and may stay null. A successful bind passes every view to the private constructor, and
 * because the fields are final, an instance keeps pointing at the tree it was bound to.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * A view binding class for the layout file "fragment_home_three.xml".
 * This class provides direct access to the views in the layout,
 * which is useful for interacting with the UI without using findViewById.
 */
public final class FragmentHomeThreeBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind stores this same object in main as well.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ShapeableImageView bbIcon;

    @NonNull
    public final AppCompatTextView bbSubtext;

    @NonNull
    public final AppCompatTextView bbText;

    @NonNull
    public final MaterialCardView delete;

    @NonNull
    public final ShapeableImageView fxIcon;

    @NonNull
    public final AppCompatTextView fxSubtext;

    @NonNull
    public final AppCompatTextView fxText;

    @NonNull
    public final ShapeableImageView hcIcon;

    @NonNull
    public final AppCompatTextView hcSubtext;

    @NonNull
    public final AppCompatTextView hcText;

    @NonNull
    public final ShapeableImageView icon;

    /**
     * jz, jz_icon, jz_subtext and jz_text are separate ids checked one by one; finding one of them
     * says nothing about the others.
     */
    @NonNull
    public final MaterialCardView jz;

    @NonNull
    public final ShapeableImageView jzIcon;

    @NonNull
    public final AppCompatTextView jzSubtext;

    @NonNull
    public final AppCompatTextView jzText;

    @NonNull
    public final LinearLayoutCompat linear;

    /**
     * Same object as rootView: bind casts the root itself rather than searching for an id, so this
     * field can never be the cause of a missing-view error.
     */
    @NonNull
    public final CoordinatorLayout main;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final MaterialCardView ql;

    @NonNull
    public final ShapeableImageView qlIcon;

    @NonNull
    public final AppCompatTextView qlSubtext;

    @NonNull
    public final AppCompatTextView qlText;

    @NonNull
    public final MaterialCardView share;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final AppCompatTextView subtext;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ShapeableImageView wzIcon;

    @NonNull
    public final AppCompatTextView wzSubtext;

    @NonNull
    public final AppCompatTextView wzText;

    @NonNull
    public final MaterialCardView xz;

    @NonNull
    public final ShapeableImageView xzIcon;

    @NonNull
    public final AppCompatTextView xzSubtext;

    @NonNull
    public final AppCompatTextView xzText;

    /**
     * Nullable, unlike the fields above: bind fetches the three zz views with no null check, so
     * callers must test zzIcon, zzSubtext and zzText before using them.
     */
    @Nullable
    public final ShapeableImageView zzIcon;

    @Nullable
    public final AppCompatTextView zzSubtext;

    @Nullable
    public final AppCompatTextView zzText;

    private FragmentHomeThreeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ShapeableImageView bbIcon, @NonNull AppCompatTextView bbSubtext,
            @NonNull AppCompatTextView bbText, @NonNull MaterialCardView delete,
            @NonNull ShapeableImageView fxIcon, @NonNull AppCompatTextView fxSubtext,
            @NonNull AppCompatTextView fxText, @NonNull ShapeableImageView hcIcon,
            @NonNull AppCompatTextView hcSubtext, @NonNull AppCompatTextView hcText,
            @NonNull ShapeableImageView icon, @NonNull MaterialCardView jz,
            @NonNull ShapeableImageView jzIcon, @NonNull AppCompatTextView jzSubtext,
            @NonNull AppCompatTextView jzText, @NonNull LinearLayoutCompat linear,
            @NonNull CoordinatorLayout main, @NonNull NestedScrollView nsv, @NonNull MaterialCardView ql,
            @NonNull ShapeableImageView qlIcon, @NonNull AppCompatTextView qlSubtext,
            @NonNull AppCompatTextView qlText, @NonNull MaterialCardView share,
            @NonNull SmartRefreshLayout srl, @NonNull AppCompatTextView subtext,
            @NonNull AppCompatTextView text, @NonNull MaterialToolbar toolbar,
            @NonNull ShapeableImageView wzIcon, @NonNull AppCompatTextView wzSubtext,
            @NonNull AppCompatTextView wzText, @NonNull MaterialCardView xz,
            @NonNull ShapeableImageView xzIcon, @NonNull AppCompatTextView xzSubtext,
            @NonNull AppCompatTextView xzText, @Nullable ShapeableImageView zzIcon,
            @Nullable AppCompatTextView zzSubtext, @Nullable AppCompatTextView zzText) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bbIcon = bbIcon;
        this.bbSubtext = bbSubtext;
        this.bbText = bbText;
        this.delete = delete;
        this.fxIcon = fxIcon;
        this.fxSubtext = fxSubtext;
        this.fxText = fxText;
        this.hcIcon = hcIcon;
        this.hcSubtext = hcSubtext;
        this.hcText = hcText;
        this.icon = icon;
        this.jz = jz;
        this.jzIcon = jzIcon;
        this.jzSubtext = jzSubtext;
        this.jzText = jzText;
        this.linear = linear;
        this.main = main;
        this.nsv = nsv;
        this.ql = ql;
        this.qlIcon = qlIcon;
        this.qlSubtext = qlSubtext;
        this.qlText = qlText;
        this.share = share;
        this.srl = srl;
        this.subtext = subtext;
        this.text = text;
        this.toolbar = toolbar;
        this.wzIcon = wzIcon;
        this.wzSubtext = wzSubtext;
        this.wzText = wzText;
        this.xz = xz;
        this.xzIcon = xzIcon;
        this.xzSubtext = xzSubtext;
        this.xzText = xzText;
        this.zzIcon = zzIcon;
        this.zzSubtext = zzSubtext;
        this.zzText = zzText;
    }

    /**
     * Narrows the return type from the View declared by ViewBinding to CoordinatorLayout, so
     * callers get the concrete root without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflater builds no layout params for the root from a container, and
     * the view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create layout params suited to it.
        // Attaching is always declined here and done by addView below instead, so bind sees the
        // same finished tree whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_home_three, parent, false);
        // A caller passing true must also pass a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already built tree, not only one from inflate. The root must be a
     * CoordinatorLayout, or the casts inside throw ClassCastException.
     */
    @NonNull
    public static FragmentHomeThreeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup leaves this labelled block with id still set to that view's id, so
        // the code after the block can name it. Only a full set of required views reaches the
        // return inside the block.
        missingId: {
            // Lookups run in field order, so when several views are missing the error names the
            // earliest one. For example, with both bb_icon and xz_text absent, id is left at
            // R.id.bb_icon.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bb_icon;
            ShapeableImageView bbIcon = ViewBindings.findChildViewById(rootView, id);
            if (bbIcon == null) {
                break missingId;
            }

            id = R.id.bb_subtext;
            AppCompatTextView bbSubtext = ViewBindings.findChildViewById(rootView, id);
            if (bbSubtext == null) {
                break missingId;
            }

            id = R.id.bb_text;
            AppCompatTextView bbText = ViewBindings.findChildViewById(rootView, id);
            if (bbText == null) {
                break missingId;
            }

            id = R.id.delete;
            MaterialCardView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.fx_icon;
            ShapeableImageView fxIcon = ViewBindings.findChildViewById(rootView, id);
            if (fxIcon == null) {
                break missingId;
            }

            id = R.id.fx_subtext;
            AppCompatTextView fxSubtext = ViewBindings.findChildViewById(rootView, id);
            if (fxSubtext == null) {
                break missingId;
            }

            id = R.id.fx_text;
            AppCompatTextView fxText = ViewBindings.findChildViewById(rootView, id);
            if (fxText == null) {
                break missingId;
            }

            id = R.id.hc_icon;
            ShapeableImageView hcIcon = ViewBindings.findChildViewById(rootView, id);
            if (hcIcon == null) {
                break missingId;
            }

            id = R.id.hc_subtext;
            AppCompatTextView hcSubtext = ViewBindings.findChildViewById(rootView, id);
            if (hcSubtext == null) {
                break missingId;
            }

            id = R.id.hc_text;
            AppCompatTextView hcText = ViewBindings.findChildViewById(rootView, id);
            if (hcText == null) {
                break missingId;
            }

            id = R.id.icon;
            ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // jz is looked up like any other required id; a missing jz stops bind before jz_icon
            // is even tried.
            id = R.id.jz;
            MaterialCardView jz = ViewBindings.findChildViewById(rootView, id);
            if (jz == null) {
                break missingId;
            }

            id = R.id.jz_icon;
            ShapeableImageView jzIcon = ViewBindings.findChildViewById(rootView, id);
            if (jzIcon == null) {
                break missingId;
            }

            id = R.id.jz_subtext;
            AppCompatTextView jzSubtext = ViewBindings.findChildViewById(rootView, id);
            if (jzSubtext == null) {
                break missingId;
            }

            id = R.id.jz_text;
            AppCompatTextView jzText = ViewBindings.findChildViewById(rootView, id);
            if (jzText == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            // No lookup here: main is the root itself, so this step cannot fail and id keeps the
            // value from the linear lookup.
            CoordinatorLayout main = (CoordinatorLayout) rootView;

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.ql;
            MaterialCardView ql = ViewBindings.findChildViewById(rootView, id);
            if (ql == null) {
                break missingId;
            }

            id = R.id.ql_icon;
            ShapeableImageView qlIcon = ViewBindings.findChildViewById(rootView, id);
            if (qlIcon == null) {
                break missingId;
            }

            id = R.id.ql_subtext;
            AppCompatTextView qlSubtext = ViewBindings.findChildViewById(rootView, id);
            if (qlSubtext == null) {
                break missingId;
            }

            id = R.id.ql_text;
            AppCompatTextView qlText = ViewBindings.findChildViewById(rootView, id);
            if (qlText == null) {
                break missingId;
            }

            id = R.id.share;
            MaterialCardView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            // subtext and text have unprefixed ids, separate from bb_text, fx_text and the other
            // prefixed ones, so each lookup depends only on its own id in the layout.
            id = R.id.subtext;
            AppCompatTextView subtext = ViewBindings.findChildViewById(rootView, id);
            if (subtext == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.wz_icon;
            ShapeableImageView wzIcon = ViewBindings.findChildViewById(rootView, id);
            if (wzIcon == null) {
                break missingId;
            }

            id = R.id.wz_subtext;
            AppCompatTextView wzSubtext = ViewBindings.findChildViewById(rootView, id);
            if (wzSubtext == null) {
                break missingId;
            }

            id = R.id.wz_text;
            AppCompatTextView wzText = ViewBindings.findChildViewById(rootView, id);
            if (wzText == null) {
                break missingId;
            }

            id = R.id.xz;
            MaterialCardView xz = ViewBindings.findChildViewById(rootView, id);
            if (xz == null) {
                break missingId;
            }

            id = R.id.xz_icon;
            ShapeableImageView xzIcon = ViewBindings.findChildViewById(rootView, id);
            if (xzIcon == null) {
                break missingId;
            }

            id = R.id.xz_subtext;
            AppCompatTextView xzSubtext = ViewBindings.findChildViewById(rootView, id);
            if (xzSubtext == null) {
                break missingId;
            }

            id = R.id.xz_text;
            AppCompatTextView xzText = ViewBindings.findChildViewById(rootView, id);
            if (xzText == null) {
                break missingId;
            }

            // These views are optional and may be absent from the layout
            ShapeableImageView zzIcon = ViewBindings.findChildViewById(rootView, R.id.zz_icon);
            // No break follows these three lookups, so a null result flows straight into the
            // nullable fields instead of failing the bind.
            AppCompatTextView zzSubtext = ViewBindings.findChildViewById(rootView, R.id.zz_subtext);
            AppCompatTextView zzText = ViewBindings.findChildViewById(rootView, R.id.zz_text);

            // rootView is cast again and passed as the first argument, so rootView and main end up
            // as one object.
            return new FragmentHomeThreeBinding((CoordinatorLayout) rootView, appbar, bbIcon,
                    bbSubtext, bbText, delete, fxIcon, fxSubtext, fxText, hcIcon, hcSubtext, hcText, icon,
                    jz, jzIcon, jzSubtext, jzText, linear, main, nsv, ql, qlIcon, qlSubtext, qlText, share,
                    srl, subtext, text, toolbar, wzIcon, wzSubtext, wzText, xz, xzIcon, xzSubtext, xzText,
                    zzIcon, zzSubtext, zzText);
        }
        // Gives the full "package:type/entry" form, e.g. "com.telrelin.toolbox:id/bb_icon" for
        // bb_icon.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails the whole bind and returns no partial binding; the message carries the full
        // resource name worked out above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
