/*
 * A marker interface with no members, returned by FunctionFactory.createEmpty.
 */
package com.velmetra.libs.function;

public interface EmptyHolder {
}
