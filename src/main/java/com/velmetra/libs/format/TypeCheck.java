package com.velmetra.libs.format;

/**
 * Declares an applicability test and a check that maps one TypeInfo to another.
 */
public interface TypeCheck {

    boolean isApplicable();
    TypeInfo check(TypeInfo sourceArgs);

}
