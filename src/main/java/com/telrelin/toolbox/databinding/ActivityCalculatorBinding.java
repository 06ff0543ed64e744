/*
 * Connects the activity_calculator layout to thirty typed fields: an app bar and toolbar,
 * twenty-four buttons, a ConstraintLayout container, two text views, and the root itself as main.
 * Callers either use an inflate overload, which passes the new tree to bind, or call bind directly
 * on an existing tree. bind searches for each required view in a fixed sequence and stops at the
 * first absence by throwing a NullPointerException that names its id, so every field of a
 * constructed binding is non-null.
 */
package com.telrelin.toolbox.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Pure view holder: no listeners or state are set here, and instances exist only through bind
 * since the constructor is private.
 */
public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * Same instance as main; typed as CoordinatorLayout so getRoot returns the concrete class rather
   * than a plain View.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appbar;

  /**
   * btn0 through btn9 are ten separate fields, each bound to its own id; there is no array, so
   * code that treats all digits alike must list them one by one.
   */
  public final MaterialButton btn0;

  public final MaterialButton btn1;

  public final MaterialButton btn2;

  public final MaterialButton btn3;

  public final MaterialButton btn4;

  public final MaterialButton btn5;

  public final MaterialButton btn6;

  public final MaterialButton btn7;

  public final MaterialButton btn8;

  public final MaterialButton btn9;

  /**
   * The remaining buttons follow in alphabetical order of their ids, the same order bind checks
   * them in.
   */
  public final MaterialButton btnBackspace;

  public final MaterialButton btnBrackets;

  public final MaterialButton btnClear;

  public final MaterialButton btnDivide;

  public final MaterialButton btnDot;

  public final MaterialButton btnEqual;

  public final MaterialButton btnFact;

  public final MaterialButton btnMinus;

  public final MaterialButton btnMultiply;

  public final MaterialButton btnPercent;

  public final MaterialButton btnPi;

  public final MaterialButton btnPlus;

  public final MaterialButton btnPower;

  public final MaterialButton btnSqrt;

  public final ConstraintLayout layout;

  /**
   * Taken from the root rather than searched for, so it is the same object as getRoot().
   */
  public final CoordinatorLayout main;

  public final MaterialToolbar toolbar;

  public final MaterialTextView tvExpression;

  public final MaterialTextView tvResult;

  /**
   * Parameter order must match the argument list at the end of bind exactly; since most parameters
   * share the type MaterialButton, a swap would still compile and silently bind the wrong button.
   */
  private ActivityCalculatorBinding(CoordinatorLayout rootView, AppBarLayout appbar,
      MaterialButton btn0, MaterialButton btn1, MaterialButton btn2,
      MaterialButton btn3, MaterialButton btn4, MaterialButton btn5,
      MaterialButton btn6, MaterialButton btn7, MaterialButton btn8,
      MaterialButton btn9, MaterialButton btnBackspace, MaterialButton btnBrackets,
      MaterialButton btnClear, MaterialButton btnDivide, MaterialButton btnDot,
      MaterialButton btnEqual, MaterialButton btnFact, MaterialButton btnMinus,
      MaterialButton btnMultiply, MaterialButton btnPercent, MaterialButton btnPi,
      MaterialButton btnPlus, MaterialButton btnPower, MaterialButton btnSqrt,
      ConstraintLayout layout, CoordinatorLayout main, MaterialToolbar toolbar,
      MaterialTextView tvExpression, MaterialTextView tvResult) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBackspace = btnBackspace;
    this.btnBrackets = btnBrackets;
    this.btnClear = btnClear;
    this.btnDivide = btnDivide;
    this.btnDot = btnDot;
    this.btnEqual = btnEqual;
    this.btnFact = btnFact;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnPercent = btnPercent;
    this.btnPi = btnPi;
    this.btnPlus = btnPlus;
    this.btnPower = btnPower;
    this.btnSqrt = btnSqrt;
    this.layout = layout;
    this.main = main;
    this.toolbar = toolbar;
    this.tvExpression = tvExpression;
    this.tvResult = tvResult;
  }

  /**
   * The covariant return type lets callers use the root as a CoordinatorLayout without casting.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no container: layout parameters on the XML root are not applied
   * against any parent and nothing is attached.
   */
  public static ActivityCalculatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCalculatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of parent, which bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(com.telrelin.toolbox.R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation; a null parent with attachToParent true ends in a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding all twenty-nine child ids; a different root class
   * makes the cast below throw ClassCastException instead of the missing-view error.
   */
  public static ActivityCalculatorBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before every search, so a break leaves it holding the failed id; for
    // example, if btn_dot is absent, btn0 through btn_divide have been found, id names btn_dot,
    // and later views such as btn_equal are never checked.
    missingId: {
      id = com.telrelin.toolbox.R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn0;
      MaterialButton btn0 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn0);
      if (btn0 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn1);
      if (btn1 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn2);
      if (btn2 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn3;
      MaterialButton btn3 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn3);
      if (btn3 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn4;
      MaterialButton btn4 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn4);
      if (btn4 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn5;
      MaterialButton btn5 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn5);
      if (btn5 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn6;
      MaterialButton btn6 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn6);
      if (btn6 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn7;
      MaterialButton btn7 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn7);
      if (btn7 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn8;
      MaterialButton btn8 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn8);
      if (btn8 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn9;
      MaterialButton btn9 = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn9);
      if (btn9 == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_backspace;
      MaterialButton btnBackspace = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_backspace);
      if (btnBackspace == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_brackets;
      MaterialButton btnBrackets = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_brackets);
      if (btnBrackets == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_clear);
      if (btnClear == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_divide;
      MaterialButton btnDivide = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_divide);
      if (btnDivide == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_dot;
      MaterialButton btnDot = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_dot);
      if (btnDot == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_equal;
      MaterialButton btnEqual = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_equal);
      if (btnEqual == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_fact;
      MaterialButton btnFact = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_fact);
      if (btnFact == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_minus;
      MaterialButton btnMinus = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_minus);
      if (btnMinus == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_multiply;
      MaterialButton btnMultiply = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_multiply);
      if (btnMultiply == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_percent;
      MaterialButton btnPercent = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_percent);
      if (btnPercent == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_pi;
      MaterialButton btnPi = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_pi);
      if (btnPi == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_plus;
      MaterialButton btnPlus = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_plus);
      if (btnPlus == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_power;
      MaterialButton btnPower = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_power);
      if (btnPower == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.btn_sqrt;
      MaterialButton btnSqrt = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.btn_sqrt);
      if (btnSqrt == null) {
        break missingId;
      }

      // Checked after every button, so when both a button and this container are absent, the
      // button is the one reported.
      id = com.telrelin.toolbox.R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.layout);
      if (layout == null) {
        break missingId;
      }

      // findChildViewById only looks beneath the view it is given, so the root is cast rather than
      // searched, and no null check is needed.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = com.telrelin.toolbox.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.tv_expression;
      MaterialTextView tvExpression = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.tv_expression);
      if (tvExpression == null) {
        break missingId;
      }

      id = com.telrelin.toolbox.R.id.tv_result;
      MaterialTextView tvResult = ViewBindings.findChildViewById(rootView, com.telrelin.toolbox.R.id.tv_result);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups returned non-null; rootView is cast again for
      // the private root field, the same object as main.
      return new ActivityCalculatorBinding((CoordinatorLayout) rootView, appbar, btn0, btn1, btn2,
          btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnBackspace, btnBrackets, btnClear, btnDivide,
          btnDot, btnEqual, btnFact, btnMinus, btnMultiply, btnPercent, btnPi, btnPlus, btnPower,
          btnSqrt, layout, main, toolbar, tvExpression, tvResult);
    }
    // Converts the failing id into its full resource name, such as
    // com.telrelin.toolbox:id/btn_dot, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no partly bound object escapes; callers that must
    // tolerate a missing view have to catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
