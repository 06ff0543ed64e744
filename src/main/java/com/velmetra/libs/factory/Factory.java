/*
 * Declares one operation that builds a Product from a Source.
 */
package com.velmetra.libs.factory;

import com.velmetra.libs.product.Product;
import com.velmetra.libs.source.Source;

public interface Factory {
    Product create(final Source source);
}
