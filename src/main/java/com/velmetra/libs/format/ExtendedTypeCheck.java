package com.velmetra.libs.format;

/**
 * Extends TypeCheck with no new methods, so implementers supply isApplicable and check.
 */
public interface ExtendedTypeCheck extends TypeCheck {

}
