/*
 * Presses calculator keys by finding a visible, clickable TextView with the key's label anywhere
 * under the window, then reads the result line after each sequence. The tests cover operator
 * precedence, the bracket key, root, percent, decimals, a negative exponent, and backspace. An
 * expression that ends in an operator leaves the result line empty.
 */
package com.telrelin.toolbox.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telrelin.toolbox.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 计算器: keys build the expression, the result line shows its value as each key is pressed. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    private CalculatorActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    /**
     * Depth-first search that returns the first match, so a label shown twice resolves to the
     * earlier view; it returns null when no key has the label.
     */
    private View key(ViewGroup g, String label) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && v.isShown() && v.isClickable() && label.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof ViewGroup) {
                View f = key((ViewGroup) v, label);
                if (f != null) return f;
            }
        }
        return null;
    }

    private String press(String... labels) {
        // A missing label makes key() return null and performClick() then throws, which fails the
        // test.
        for (String l : labels) key((ViewGroup) activity.getWindow().getDecorView(), l).performClick();
        return ((TextView) activity.findViewById(R.id.resultView)).getText().toString();
    }

    @Test
    public void factorialBindsTighterThanSumAndProduct() {
        // 5! = 120 and 2 × 3 = 6, so 120 + 6 = 126.
        assertEquals("= 126", press("5", "!", "+", "2", "×", "3"));
    }

    @Test
    public void theBracketKeyOpensThenClosesAndRootTakesItsArgument() {
        // The same "()" key opens a bracket at the start and closes it after an operand: (2 + 3) ×
        // 4 = 20.
        assertEquals("= 20", press("()", "2", "+", "3", "()", "×", "4"));
        press("AC");
        // The bracket key closes the root's argument, so the expression is √(9) = 3.
        assertEquals("= 3", press("√", "9", "()"));
    }

    @Test
    public void percentAndDecimalsGiveAFractionalResult() {
        // 50% = 0.5; the result keeps its decimal part.
        assertEquals("= 0.5", press("5", "0", "%"));
        press("AC");
        assertEquals("= 0.25", press("1", "÷", "4"));
    }

    @Test
    public void aMinusAfterThePowerGivesANegativeExponent() {
        // The minus right after ^ is taken as a sign, so 2^-1 = 0.5.
        assertEquals("= 0.5", press("2", "^", "-", "1"));
    }

    @Test
    public void backspaceReevaluatesAndAnIncompleteExpressionShowsNothing() {
        // A trailing + leaves the expression incomplete, so the result line is empty; ⌫ removes it
        // and 12 is shown again.
        assertEquals("", press("1", "2", "+"));
        assertEquals("= 12", press("⌫"));
        assertEquals("", press("+", "×"));
    }
}
