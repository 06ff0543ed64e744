/*
 * Plain holder for a string value with a name, a label and two int positions, start and end; the
 * constructor takes them in the order name, label, value, start, end, and the fields stay public
 * and writable after construction.
 */
package com.velmetra.libs.model2;

public class NamedValue {
    public String value;

    public String name;

    public String label;

    public int start;
    public int end;


    public NamedValue(String name, String label, String value, int start, int end) {
        this.name = name;
        this.label = label;
        this.value = value;
        this.start = start;
        this.end = end;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
