/*
 * Declares one method that maps a c_2 source and a float fraction to an Object.
 */
package com.velmetra.libs.evaluation;

import z3.c_2;

public interface Evaluator {
    Object evaluate(c_2 source, float fraction);
}
