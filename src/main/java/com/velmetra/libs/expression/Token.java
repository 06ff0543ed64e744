/*
 * Base for expression tokens that hold their text, position, length and an enabled flag, with
 * subclasses supplying evaluate over any number of double arguments; a shared operator table lets
 * callers classify single characters.
 */
package com.velmetra.libs.expression;

public abstract class Token {

    public static final char[] OPERATORS = new char[]{
            '+', '-', '*', '/', '%', '^', '!', '#', '§', '$', '&', ';', ':', '~', '<', '>', '|', '='
    };

    public final int index;
    public final boolean enabled;
    public final String text;
    public final int length;

    public Token(String text, int index, boolean enabled, int length) {
        this.index = index;
        this.enabled = enabled;
        this.text = text;
        this.length = length;
    }

    /**
     * Linear scan of OPERATORS that returns on the first match, so '^' gives true and a letter
     * gives false.
     */
    public static boolean isOperator(char c) {
        for (char cs : OPERATORS) {
            if (c == cs)
                return true;
        }
        return false;
    }

    public abstract double evaluate(double... args);

    public boolean isEnabled() {
        return enabled;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    public String getText() {
        return text;
    }
}
