/*
 * Resolves a ClassId to a classifier by searching an optional anchor module first and then the
 * receiver module, walking nested class names down one scope at a time. When nothing is found,
 * resolveClassOrNotFound gets a placeholder from NotFoundClasses instead of returning null.
 */
package app.descriptors

import app.lookup.NoLookupLocation
import app.modules.AnchorCapability
import app.modules.AnchorProvider
import app.names.ClassId

internal fun ModuleDescriptor.findClass(
    classId: ClassId
): ClassDescriptor? = findClassifier(classId) as? ClassDescriptor

internal fun ModuleDescriptor.findClassifier(
    classId: ClassId
): ClassifierDescriptor? {
    // Look in the anchor module first, then fall back to this module.
    val anchorModule = (getCapability(AnchorCapability.KEY) as AnchorProvider?)?.anchorModule()
    val another = anchorModule?.let {
        lookupChain(it, classId)
    }
    // A null result from the anchor, or having no anchor at all, falls through to this module.
    return another ?: lookupChain(this, classId)
}

private fun lookupChain(
    module: ModuleDescriptor,
    classId: ClassId
): ClassifierDescriptor? {
    val packageDesc = module.getPackage(classId.packageFqName)
    // For Outer.Inner, seg is Outer and children is [Inner]; a top-level class leaves children
    // empty.
    val segments = classId.relativeClassName.fqName.pathSegments()
    val seg = segments.first()
    val children = segments.subList(1, segments.size)
    val rootClassifier = packageDesc.memberScope.getContributedClassifier(
            seg, NoLookupLocation.FROM_DESERIALIZATION
        )

    return when {
        rootClassifier == null -> null
        children.isEmpty() -> rootClassifier
        // A classifier that is not a ClassDescriptor has no inner classes scope, so any nested
        // name beneath it resolves to null.
        rootClassifier !is ClassDescriptor -> null
        else -> {
            // Walk down the nested classes; every step has to be a class.
            var current: ClassDescriptor = rootClassifier
            for (name in children) {
                current = current.unsubstitutedInnerClassesScope
                    .getContributedClassifier(name, NoLookupLocation.FROM_DESERIALIZATION) as? ClassDescriptor
                    ?: return null
            }
            current
        }
    }
}

internal fun ModuleDescriptor.resolveClassOrNotFound(
    classId: ClassId,
    notFoundClasses: NotFoundClasses
): ClassDescriptor = findClass(classId) ?: run {
    // Builds one zero per nesting level by following outerClassId until it is null, so A.B.C
    // yields [0, 0, 0].
    val counts = generateSequence<Any>(classId, OuterClassIdReference)
        .map(SelectorFunction.ZERO_MAPPER)
        .toList()
    @Suppress("UNCHECKED_CAST")
    notFoundClasses.getClass(classId, counts as List<Int>)
}
