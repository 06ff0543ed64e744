/*
 * Links a type to its enclosing type, forming a chain that ends where outerType is null.
 */
package com.velmetra.libs.typing

import com.velmetra.libs.format.TypeInfo

class TypeWithOuter(val type: TypeInfo, val outerType: TypeWithOuter?)
