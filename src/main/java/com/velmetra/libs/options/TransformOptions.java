package com.velmetra.libs.options;

/**
 * Same as {@link com.velmetra.libs.filter.FilterTransformationFactory}; some callers use it under this name.
 */
public class TransformOptions extends com.velmetra.libs.filter.FilterTransformationFactory {

}
