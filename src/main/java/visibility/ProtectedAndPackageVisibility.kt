package visibility

import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility

object ProtectedAndPackageVisibility : DescriptorVisibility("protected_and_package", isPublicAPI = true) {
    override fun compareTo(visibility: DescriptorVisibility): Int? = when {
        this == visibility -> 0
        // Null means the two visibilities are incomparable, so neither can be treated as wider
        // than the other.
        visibility === DescriptorVisibilities.INTERNAL -> null
        visibility === DescriptorVisibilities.PRIVATE || visibility === DescriptorVisibilities.PRIVATE_TO_THIS -> 1
        else -> -1
    }

    override fun normalize(): DescriptorVisibility = DescriptorVisibilities.PUBLIC

    override val internalDisplayName: String
        get() = "protected/*protected and package*/"
}
