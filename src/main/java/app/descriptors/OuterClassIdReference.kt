/*
 * Exposes ClassId.outerClassId as a property reference object, so resolveClassOrNotFound can pass
 * it to generateSequence as the step that moves out one level.
 */
package app.descriptors

import app.names.ClassId
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection

internal object OuterClassIdReference : PropertyReference1() {
    override fun get(p1: Any?) = (p1 as ClassId).outerClassId
    override fun getName() = "outerClassId"
    override fun getOwner() = Reflection.getOrCreateKotlinClass(ClassId::class.java)
    override fun getSignature() = "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;"

}
