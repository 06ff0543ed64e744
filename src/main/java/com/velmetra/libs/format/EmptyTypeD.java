package com.velmetra.libs.format;

/**
 * Declares an empty concrete class that defines nothing beyond Object.
 */
public class EmptyTypeD {
}
