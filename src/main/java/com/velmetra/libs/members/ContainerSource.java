/*
 * Extends Z_2, narrowing getContainingFile to return an a0_2, and adds a getter for source text.
 */
package com.velmetra.libs.members;

import app.descriptors.Z_2;
import app.descriptors.a0_2;

public interface ContainerSource extends Z_2 {
    @Override
    a0_2 getContainingFile();

    String getSourceText();
}
