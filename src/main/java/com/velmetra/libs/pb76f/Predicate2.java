/*
 * Boolean test over one Object; equals is redeclared on the interface.
 */
package com.velmetra.libs.pb76f;

public interface Predicate2 {
    boolean apply(Object object);

    @Override
    boolean equals(Object obj);
}
