/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.velmetra.libs.pe872;

public abstract class AbstractAsn1Node
{
}
