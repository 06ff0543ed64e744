/*
 * Binds the item_apk_scanner layout, whose root is a MaterialCardView that is also exposed as
 * cardview. The inflate overloads build the tree and call bind, which checks content, icon_card,
 * image, name and size in that order. If one is missing, bind throws a NullPointerException with
 * that id's resource name. Otherwise it hands every view to the private constructor.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

/**
 * A view binding class for the layout file "item_apk_scanner.xml".
 * This class provides direct access to the views in the layout,
 * which is useful for interacting with the UI without using findViewById.
 */
public final class ItemApkScannerBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView: bind takes it from the root by cast, not by id lookup.
     */
    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView size;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the argument
     * order must match the call there.
     */
    private ItemApkScannerBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
            @NonNull MaterialCardView iconCard, @NonNull ShapeableImageView image,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView size) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.iconCard = iconCard;
        this.image = image;
        this.name = name;
        this.size = size;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApkScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it; otherwise
     * the parent only decides the root's layout params.
     */
    @NonNull
    public static ItemApkScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_apk_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApkScannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Throws ClassCastException before any id is checked if the root is not a
            // MaterialCardView.
            MaterialCardView cardview = (MaterialCardView) rootView;

            // The first null among content, icon_card, image, name and size wins: if image and
            // size are both absent, the error names image.
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon_card;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // The root is cast again and passed as both rootView and cardview, so those two fields
            // are one object.
            return new ItemApkScannerBinding((MaterialCardView) rootView, cardview, content, iconCard,
                    image, name, size);
        }
        // Reached only through a break, after id has been set by a failed lookup, e.g.
        // "com.telrelin.toolbox:id/icon_card".
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; any missing required view fails the whole call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
