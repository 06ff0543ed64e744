/*
 * Single-method contract mapping one Object to another Object; equals is redeclared.
 */
package com.velmetra.libs.pb76f;

public interface Function2 {
    Object apply(Object object);

    @Override
    boolean equals(Object obj);
}
