// Stands in for the obfuscated name under which the code refers to androidx.core's
// NestedScrollingParentHelper (s_2): the caller keeps the accepted axes in field a, and a() answers
// getNestedScrollAxes.
package androidx.core.view;

public class s_2 {
    public int a;

    public int a() {
        return a;
    }
}
