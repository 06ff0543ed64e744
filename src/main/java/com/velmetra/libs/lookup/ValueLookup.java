/*
 * Lookup contract: test whether a value is in an environment, get a Fetcher for a value, and
 * collect ids for a source.
 */
package com.velmetra.libs.lookup;

import com.velmetra.libs.fetch.Fetcher;
import com.velmetra.libs.value.NameTag;
import com.velmetra.libs.value.ValueStubOne;
import com.velmetra.libs.value.ValueStubTwo;

import java.util.Collection;

public interface ValueLookup {

    boolean contains(ValueStubTwo value, NameTag environment);

    Fetcher getFetcher(ValueStubOne value);

    Collection getIds(ValueStubTwo source);
}
