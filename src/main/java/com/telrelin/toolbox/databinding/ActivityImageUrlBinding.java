/*
 * Holds typed references to the views of the activity_image_url layout, so callers can reach them
 * without their own ID lookups. inflate builds the view tree from that layout and hands its root
 * to bind. bind looks up every required ID in a fixed order. It then either passes all the found
 * views to the private constructor or throws a NullPointerException naming the first ID it could
 * not find. The root CoordinatorLayout is kept twice, as rootView behind getRoot and as the public
 * field main. The getters getImageView and getLinkText are not backed by fields and may return
 * null.
 */
package com.telrelin.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrelin.toolbox.R;

/**
 * Instances are made only by bind, since the constructor is private, and inflate reaches the
 * constructor through bind as well. Fields are final and set once, so a binding keeps pointing at
 * the same view objects for its whole life, even if the tree changes later.
 */
public final class ActivityImageUrlBinding implements ViewBinding {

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
    public final ShapeableImageView imageview1;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * srl is the SmartRefreshLayout found under ID srl; the binding only stores it and sets no
     * listener or state on it.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final MaterialTextView text;

    @NonNull
    public final MaterialButton copy;

    @NonNull
    public final MaterialButton share;

    /**
     * Filled from the view whose ID is result_card; ID names with underscores become camel-case
     * field names here, as with chip_group and text_card.
     */
    @NonNull
    public final MaterialCardView resultCard;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final MaterialCardView textCard;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final LinearLayoutCompat linear;

    /**
     * chip1 through chip5 are five separate required lookups, so a layout that drops any single
     * chip makes bind fail even if the others are present.
     */
    @NonNull
    public final Chip chip1;

    @NonNull
    public final Chip chip2;

    @NonNull
    public final Chip chip3;

    @NonNull
    public final Chip chip4;

    @NonNull
    public final Chip chip5;

    @NonNull
    public final MaterialTextView tv4;

    @NonNull
    public final ShapeableImageView iv4;

    @NonNull
    public final MaterialButtonGroup group;

    @NonNull
    public final MaterialTextView tv;

    @NonNull
    public final MaterialTextView tv1;

    @NonNull
    public final ShapeableImageView iv;

    @NonNull
    public final ShapeableImageView iv1;

    /**
     * Parameters arrive in the order bind passes them, which is alphabetical by ID name, not field
     * order. Many share a type, so swapping two arguments of the same type would compile and
     * silently bind the wrong views.
     */
    private ActivityImageUrlBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final AppBarLayout appbar,
            @NonNull final MaterialButton button1,
            @NonNull final MaterialButton button2,
            @NonNull final MaterialCardView cardview,
            @NonNull final Chip chip1,
            @NonNull final Chip chip2,
            @NonNull final Chip chip3,
            @NonNull final Chip chip4,
            @NonNull final Chip chip5,
            @NonNull final ChipGroup chipGroup,
            @NonNull final MaterialButton copy,
            @NonNull final MaterialButtonGroup group,
            @NonNull final ShapeableImageView imageview1,
            @NonNull final ShapeableImageView iv,
            @NonNull final ShapeableImageView iv1,
            @NonNull final ShapeableImageView iv4,
            @NonNull final LinearLayoutCompat linear,
            @NonNull final CoordinatorLayout main,
            @NonNull final NestedScrollView nsv,
            @NonNull final MaterialCardView resultCard,
            @NonNull final MaterialButton share,
            @NonNull final SmartRefreshLayout srl,
            @NonNull final MaterialTextView text,
            @NonNull final MaterialCardView textCard,
            @NonNull final MaterialToolbar toolbar,
            @NonNull final MaterialTextView tv,
            @NonNull final MaterialTextView tv1,
            @NonNull final MaterialTextView tv4) {
        // rootView and main both receive the same object from bind, so getRoot() and the main
        // field return one and the same CoordinatorLayout.
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.button2 = button2;
        this.cardview = cardview;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip5 = chip5;
        this.chipGroup = chipGroup;
        this.copy = copy;
        this.group = group;
        this.imageview1 = imageview1;
        this.iv = iv;
        this.iv1 = iv1;
        this.iv4 = iv4;
        this.linear = linear;
        this.main = main;
        this.nsv = nsv;
        this.resultCard = resultCard;
        this.share = share;
        this.srl = srl;
        this.text = text;
        this.textCard = textCard;
        this.toolbar = toolbar;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv4 = tv4;
    }

    /**
     * Satisfies ViewBinding; the returned view is the one passed to bind, or the freshly inflated
     * layout root when inflate was used.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityImageUrlBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned tree is detached and the
        // caller must add getRoot() to a window or parent itself, for example through
        // setContentView.
        return ActivityImageUrlBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false is always passed here. A non-null root still lets the inflater build layout
        // parameters suited to that parent, while the attach is done below, so bind always
        // receives the layout's own root view rather than the parent.
        View view = inflater.inflate(R.layout.activity_image_url, root, false);
        // When attachToRoot is true, root must be non-null, because addView is called on it
        // directly.
        if (attachToRoot) {
            root.addView(view);
        }
        // Binding runs after the optional attach, so a missing view is reported only after the
        // tree has already been added to root.
        return ActivityImageUrlBinding.bind(view);
    }

    /**
     * Accepts any view, but the layout's root must be a CoordinatorLayout. After linear is found
     * the root is cast, and another type fails with ClassCastException instead of the
     * NullPointerException used for missing views.
     */
    @NonNull
    public static ActivityImageUrlBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so whichever lookup returns null
        // leaves it pointing at the view to report.
        int id;
        // The labelled block is left by falling out of the nested ifs, so reaching its closing
        // brace means some lookup failed, while success returns from the innermost branch. For
        // instance, if appbar, button1 and button2 are found but cardview is not, control skips
        // every deeper branch with id equal to R.id.cardview.
        missingId: {
            // Lookups go in alphabetical order of the ID names and stop at the first miss, so only
            // the first absent view is named even when several are missing.
            id = R.id.appbar;
            // findChildViewById searches the views under rootView for the ID and returns null when
            // none matches; a found view of the wrong class would instead fail on this assignment
            // with ClassCastException.
            final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar != null) {
                id = R.id.button1;
                final MaterialButton button1 = ViewBindings.findChildViewById(rootView, R.id.button1);
                if (button1 != null) {
                    id = R.id.button2;
                    final MaterialButton button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
                    if (button2 != null) {
                        id = R.id.cardview;
                        final MaterialCardView cardview = ViewBindings.findChildViewById(rootView, R.id.cardview);
                        if (cardview != null) {
                            id = R.id.chip1;
                            final Chip chip1 = ViewBindings.findChildViewById(rootView, R.id.chip1);
                            if (chip1 != null) {
                                id = R.id.chip2;
                                final Chip chip2 = ViewBindings.findChildViewById(rootView, R.id.chip2);
                                if (chip2 != null) {
                                    id = R.id.chip3;
                                    final Chip chip3 = ViewBindings.findChildViewById(rootView, R.id.chip3);
                                    if (chip3 != null) {
                                        id = R.id.chip4;
                                        final Chip chip4 = ViewBindings.findChildViewById(rootView, R.id.chip4);
                                        if (chip4 != null) {
                                            id = R.id.chip5;
                                            final Chip chip5 = ViewBindings.findChildViewById(rootView, R.id.chip5);
                                            if (chip5 != null) {
                                                // The lookup uses the resource name chip_group while
                                                // the local and field are chipGroup, so renaming the
                                                // ID in the layout means changing this R.id
                                                // reference too.
                                                id = R.id.chip_group;
                                                final ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chip_group);
                                                if (chipGroup != null) {
                                                    id = R.id.copy;
                                                    final MaterialButton copy = ViewBindings.findChildViewById(rootView, R.id.copy);
                                                    if (copy != null) {
                                                        id = R.id.group;
                                                        final MaterialButtonGroup group = ViewBindings.findChildViewById(rootView, R.id.group);
                                                        if (group != null) {
                                                            id = R.id.imageview1;
                                                            final ShapeableImageView imageview1 = ViewBindings.findChildViewById(rootView, R.id.imageview1);
                                                            if (imageview1 != null) {
                                                                id = R.id.iv;
                                                                final ShapeableImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
                                                                if (iv != null) {
                                                                    id = R.id.iv1;
                                                                    final ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
                                                                    if (iv1 != null) {
                                                                        id = R.id.iv4;
                                                                        final ShapeableImageView iv4 = ViewBindings.findChildViewById(rootView, R.id.iv4);
                                                                        if (iv4 != null) {
                                                                            id = R.id.linear;
                                                                            final LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, R.id.linear);
                                                                            if (linear != null) {
                                                                                // main is the root itself, so it is cast rather than
                                                                                // looked up, and id is never set to R.id.main.
                                                                                // Because the cast sits at this point in the
                                                                                // sequence, a root of another type is only noticed
                                                                                // after appbar through linear have all been found.
                                                                                final CoordinatorLayout main = (CoordinatorLayout) rootView;
                                                                                id = R.id.nsv;
                                                                                final NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
                                                                                if (nsv != null) {
                                                                                    id = R.id.result_card;
                                                                                    final MaterialCardView resultCard = ViewBindings.findChildViewById(rootView, R.id.result_card);
                                                                                    if (resultCard != null) {
                                                                                        id = R.id.share;
                                                                                        final MaterialButton share = ViewBindings.findChildViewById(rootView, R.id.share);
                                                                                        if (share != null) {
                                                                                            id = R.id.srl;
                                                                                            final SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
                                                                                            if (srl != null) {
                                                                                                id = R.id.text;
                                                                                                final MaterialTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
                                                                                                if (text != null) {
                                                                                                    id = R.id.text_card;
                                                                                                    final MaterialCardView textCard = ViewBindings.findChildViewById(rootView, R.id.text_card);
                                                                                                    if (textCard != null) {
                                                                                                        id = R.id.toolbar;
                                                                                                        final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                        if (toolbar != null) {
                                                                                                            id = R.id.tv;
                                                                                                            final MaterialTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
                                                                                                            if (tv != null) {
                                                                                                                id = R.id.tv1;
                                                                                                                final MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
                                                                                                                if (tv1 != null) {
                                                                                                                    id = R.id.tv4;
                                                                                                                    final MaterialTextView tv4 = ViewBindings.findChildViewById(rootView, R.id.tv4);
                                                                                                                    if (tv4 != null) {
                                                                                                                        // rootView and main both get the same root object
                                                                                                                        // here; the other twenty-seven views follow in the
                                                                                                                        // constructor's parameter order.
                                                                                                                        return new ActivityImageUrlBinding(main, appbar, button1, button2, cardview, chip1,
                                                                                                                                chip2, chip3, chip4, chip5, chipGroup, copy,
                                                                                                                                group, imageview1, iv, iv1, iv4, linear,
                                                                                                                                main, nsv, resultCard, share, srl, text,
                                                                                                                                textCard, toolbar, tv, tv1, tv4);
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
        // getResourceName gives the full "package:type/entry" form. For example,
        // "com.telrelin.toolbox:id/result_card" when result_card is the first missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        // Turns the lookup failure into a NullPointerException whose message names the first
        // missing ID, for example ending in id/button2 when only button2 is absent; no binding is
        // returned in this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  // Views that the activity reads and this layout version also holds, found on each call.
  public ShapeableImageView getImageView() {
    // Returns null rather than throwing when no view has the ID imageView, unlike the fields that
    // bind guarantees, so callers must check the result before use.
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imageView);
  }

  /**
   * Same pattern as getImageView, for R.id.linkText: a null result means the view is absent, and
   * repeated calls repeat the search instead of caching the view.
   */
  public MaterialTextView getLinkText() {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.linkText);
  }
}
