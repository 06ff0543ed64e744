package com.velmetra.libs.transformation;

/**
 * Same as {@link com.velmetra.libs.filter.FilterTransformationFactory}; some callers import it from this package.
 */
public class FilterTransformationFactory extends com.velmetra.libs.filter.FilterTransformationFactory {

}
