/*
 * Annotation descriptor contract over b_2 that restates value arguments, qualified name, source
 * and type, and adds isSynthesized.
 */
package com.velmetra.libs.descriptors;

import K7.c_2;

import a8.B_2;

import java.util.Map;

import app.descriptors.Z_2;

import m7.b_2;

public interface SynthesizedAnnotationDescriptor extends b_2 {
    @Override
    Map getAllValueArguments();

    @Override
    c_2 getFqName();

    @Override
    Z_2 getSource();

    @Override
    B_2 getType();

    boolean isSynthesized();
}
