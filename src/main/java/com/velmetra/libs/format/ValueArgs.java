/*
 * Extends f0_2 to hold parameter descriptors, their argument values and an access flag in final
 * fields. It counts as empty when it has no argument values. Both secondary constructors delegate
 * to the three-argument one, and the list form always ends with the flag false.
 */
package com.velmetra.libs.format;

import a8.f0_2;

import com.velmetra.libs.descriptors.ParameterDescriptor;
import com.velmetra.libs.internal.DefaultArgsMarker;

import java.util.List;

public abstract class ValueArgs extends f0_2 {

    public ValueArgs(ParameterDescriptor[] parameters, Object[] values, boolean allowedToAccessFromKotlin) {
        // The arrays are stored as given, not copied, so later changes by the caller show through.
        this.parameters = parameters;
        this.arguments = values;
        this.allowedToAccessFromKotlin = allowedToAccessFromKotlin;
    }

    public ValueArgs(List parameters, List arguments) {
        // Both lists are turned into arrays and mask 4 is passed, so the flag always becomes
        // false. A null list throws NullPointerException from toArray.
        this((ParameterDescriptor[]) parameters.toArray(new ParameterDescriptor[0]), arguments.toArray(), false, 4, null);
    }

    // Bit 4 of the mask means the flag was left at its default (false).
    public ValueArgs(ParameterDescriptor[] parameters, Object[] values, boolean allowedToAccessFromKotlin, int mask, DefaultArgsMarker marker) {
        // For example, mask 5 has the 4 bit set, so the flag is false whatever was passed, while
        // mask 0 keeps the passed flag.
        this(parameters, values, (mask & 4) != 0 ? false : allowedToAccessFromKotlin);
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends only on the number of argument values and never consults parameters.
        return arguments.length == 0;
    }

    public final ParameterDescriptor[] parameters;
    public final Object[] arguments;
    public final boolean allowedToAccessFromKotlin;


}
