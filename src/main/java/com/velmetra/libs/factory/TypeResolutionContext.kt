/*
 * Holds DeclarationComponents, a TypeParameterResolver and a LazyValue. settings and module read
 * through components on each access. defaultTypeQualifiers casts the LazyValue's value to
 * JavaDefaultQualifiers? on every read, so a value of another type throws ClassCastException.
 * packageFragment starts null and is assigned by callers.
 */
package com.velmetra.libs.factory

import wrapper.CoroutineWrapper

import com.velmetra.libs.lazy.LazyValue
import com.velmetra.libs.module.ModuleInfo
import com.velmetra.libs.query.JavaDefaultQualifiers

import kotlinx.coroutines.internal.r_2

import config.Settings

import resolve.TypeParameterResolver

import fragment.PackageFragment

class TypeResolutionContext (
    val components: DeclarationComponents,
    val typeParameterResolver: TypeParameterResolver,
    val defaultQualifiersDelegate: LazyValue
) {
    var packageFragment: PackageFragment? = null

    val settings: Settings
        get() = components.getSettings()

    val module: ModuleInfo
        get() = components.getModule()

    val defaultQualifiers: LazyValue = defaultQualifiersDelegate

    val defaultTypeQualifiers: JavaDefaultQualifiers?
        get() = defaultQualifiers.value as JavaDefaultQualifiers?

    init {
        CoroutineWrapper(r_2())
    }
}
