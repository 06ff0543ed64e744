/*
 * Declares int-keyed lookups returning a string, a label and an enabled flag.
 */
package com.velmetra.libs.resources;

public interface ResourceResolver {

    String getString(int resourceConstant);

    String getLabel(int resourceConstant);

    boolean isEnabled(int resourceConstant);
}
