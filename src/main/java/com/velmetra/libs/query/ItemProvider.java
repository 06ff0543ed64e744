/*
 * Declares one call returning a raw List for a given ValueStubOne.
 */
package com.velmetra.libs.query;

import com.velmetra.libs.value.ValueStubOne;

import java.util.List;

public interface ItemProvider {
    List listItems(ValueStubOne value);
}
