/*
 * Holds typed references to every view that the activity_user layout declares, under a
 * LinearLayout root. Either inflate method builds the view tree from that layout and passes its
 * root to bind. bind looks up each required view by id, in a fixed order, below the root. It stops
 * at the first one that is absent and throws a NullPointerException naming it. A binding object
 * therefore exists only when all the views were found, and the private constructor stores them
 * once in final fields that callers read directly; getRoot gives the top view to show.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.telrelin.toolbox.R;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor, and only after bind has checked that
   * the view is non-null, so callers can use these fields without their own lookup or null check.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnChangePwd;

  @NonNull
  public final MaterialButton btnLogoutAccount;

  @NonNull
  public final MaterialButton btnSignin;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * day1 to day7 are seven separate text views that bind looks up one by one in that order; they
   * are not held in an array, so code that loops over them must list them itself.
   */
  @NonNull
  public final AppCompatTextView day1;

  @NonNull
  public final AppCompatTextView day2;

  @NonNull
  public final AppCompatTextView day3;

  @NonNull
  public final AppCompatTextView day4;

  @NonNull
  public final AppCompatTextView day5;

  @NonNull
  public final AppCompatTextView day6;

  @NonNull
  public final AppCompatTextView day7;

  @NonNull
  public final ShapeableImageView ivAvatarValue;

  @NonNull
  public final LinearLayout loadingProgress;

  @NonNull
  public final LinearLayoutCompat rowAvatar;

  @NonNull
  public final LinearLayoutCompat rowBio;

  @NonNull
  public final LinearLayoutCompat rowBirthday;

  @NonNull
  public final LinearLayoutCompat rowNickname;

  @NonNull
  public final LinearLayoutCompat rowPhone;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBioValue;

  @NonNull
  public final AppCompatTextView tvBirthdayValue;

  @NonNull
  public final AppCompatTextView tvExp;

  @NonNull
  public final AppCompatTextView tvNicknameValue;

  @NonNull
  public final AppCompatTextView tvPhoneValue;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvRoundProgress;

  @NonNull
  public final AppCompatTextView tvSigninStatus;

  @NonNull
  public final AppCompatTextView tvSigninTotal;

  @NonNull
  public final AppCompatTextView tvStreakDays;

  /**
   * Private so that an instance can only come from bind, which has already checked every argument
   * for null; any new view added to the layout needs a matching field, parameter, assignment and
   * lookup.
   */
  private ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btnChangePwd, @NonNull MaterialButton btnLogoutAccount,
      @NonNull MaterialButton btnSignin, @NonNull NestedScrollView contentScroll,
      @NonNull AppCompatTextView day1, @NonNull AppCompatTextView day2,
      @NonNull AppCompatTextView day3, @NonNull AppCompatTextView day4,
      @NonNull AppCompatTextView day5, @NonNull AppCompatTextView day6,
      @NonNull AppCompatTextView day7, @NonNull ShapeableImageView ivAvatarValue,
      @NonNull LinearLayout loadingProgress, @NonNull LinearLayoutCompat rowAvatar,
      @NonNull LinearLayoutCompat rowBio, @NonNull LinearLayoutCompat rowBirthday,
      @NonNull LinearLayoutCompat rowNickname, @NonNull LinearLayoutCompat rowPhone,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvBioValue,
      @NonNull AppCompatTextView tvBirthdayValue, @NonNull AppCompatTextView tvExp,
      @NonNull AppCompatTextView tvNicknameValue, @NonNull AppCompatTextView tvPhoneValue,
      @NonNull AppCompatTextView tvPoints, @NonNull AppCompatTextView tvRoundProgress,
      @NonNull AppCompatTextView tvSigninStatus, @NonNull AppCompatTextView tvSigninTotal,
      @NonNull AppCompatTextView tvStreakDays) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChangePwd = btnChangePwd;
    this.btnLogoutAccount = btnLogoutAccount;
    this.btnSignin = btnSignin;
    this.contentScroll = contentScroll;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.ivAvatarValue = ivAvatarValue;
    this.loadingProgress = loadingProgress;
    this.rowAvatar = rowAvatar;
    this.rowBio = rowBio;
    this.rowBirthday = rowBirthday;
    this.rowNickname = rowNickname;
    this.rowPhone = rowPhone;
    this.toolbar = toolbar;
    this.tvBioValue = tvBioValue;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvExp = tvExp;
    this.tvNicknameValue = tvNicknameValue;
    this.tvPhoneValue = tvPhoneValue;
    this.tvPoints = tvPoints;
    this.tvRoundProgress = tvRoundProgress;
    this.tvSigninStatus = tvSigninStatus;
    this.tvSigninTotal = tvSigninTotal;
    this.tvStreakDays = tvStreakDays;
  }

  /**
   * Returns the root stored at construction without any lookup, so repeated calls give the same
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the layout's root gets no layout params from a
   * container and is not added to one.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the inflater can build layout params for the root from it, but
    // attachment is always false here; attaching is done by hand below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout holding all the listed ids; it
   * does not inflate anything itself.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets every failed lookup jump with break past the return straight to the
    // exception code after the block; reaching the end of the block normally is only possible
    // through the return.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView, so the root's own id is not matched
      // here; a null result means this id does not occur anywhere under the root.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_change_pwd;
      MaterialButton btnChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.btn_logout_account;
      MaterialButton btnLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutAccount == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      MaterialButton btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.day1;
      AppCompatTextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      AppCompatTextView day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      AppCompatTextView day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      AppCompatTextView day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      AppCompatTextView day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      AppCompatTextView day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      AppCompatTextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_value;
      ShapeableImageView ivAvatarValue = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarValue == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      LinearLayout loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.row_avatar;
      LinearLayoutCompat rowAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rowAvatar == null) {
        break missingId;
      }

      id = R.id.row_bio;
      LinearLayoutCompat rowBio = ViewBindings.findChildViewById(rootView, id);
      if (rowBio == null) {
        break missingId;
      }

      id = R.id.row_birthday;
      LinearLayoutCompat rowBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rowBirthday == null) {
        break missingId;
      }

      id = R.id.row_nickname;
      LinearLayoutCompat rowNickname = ViewBindings.findChildViewById(rootView, id);
      if (rowNickname == null) {
        break missingId;
      }

      id = R.id.row_phone;
      LinearLayoutCompat rowPhone = ViewBindings.findChildViewById(rootView, id);
      if (rowPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bio_value;
      AppCompatTextView tvBioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBioValue == null) {
        break missingId;
      }

      id = R.id.tv_birthday_value;
      AppCompatTextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      AppCompatTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_nickname_value;
      AppCompatTextView tvNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameValue == null) {
        break missingId;
      }

      id = R.id.tv_phone_value;
      AppCompatTextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_round_progress;
      AppCompatTextView tvRoundProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundProgress == null) {
        break missingId;
      }

      id = R.id.tv_signin_status;
      AppCompatTextView tvSigninStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninStatus == null) {
        break missingId;
      }

      id = R.id.tv_signin_total;
      AppCompatTextView tvSigninTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninTotal == null) {
        break missingId;
      }

      id = R.id.tv_streak_days;
      AppCompatTextView tvStreakDays = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakDays == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and would throw a ClassCastException for any other root type.
      return new ActivityUserBinding((LinearLayout) rootView, appBarLayout, btnChangePwd,
          btnLogoutAccount, btnSignin, contentScroll, day1, day2, day3, day4, day5, day6, day7,
          ivAvatarValue, loadingProgress, rowAvatar, rowBio, rowBirthday, rowNickname, rowPhone,
          toolbar, tvBioValue, tvBirthdayValue, tvExp, tvNicknameValue, tvPhoneValue, tvPoints,
          tvRoundProgress, tvSigninStatus, tvSigninTotal, tvStreakDays);
    }
    // id still holds the lookup that failed, so the first missing view in lookup order is
    // reported: if btn_signin and tv_points were both absent, the message names only btn_signin,
    // as a resource name ending in :id/btn_signin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
