/*
 * Declares a marker annotation with no members that stays available to reflection at runtime.
 */
package com.velmetra.libs.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
