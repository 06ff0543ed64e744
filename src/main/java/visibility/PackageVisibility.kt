package visibility

import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility

object PackageVisibility : DescriptorVisibility("package", isPublicAPI = false) {
    override fun compareTo(visibility: DescriptorVisibility): Int? = when {
        // The check is by identity, so only this singleton compares equal to it.
        this === visibility -> 0
        visibility === DescriptorVisibilities.PRIVATE || visibility === DescriptorVisibilities.PRIVATE_TO_THIS -> 1
        else -> -1
    }

    override fun normalize(): DescriptorVisibility = DescriptorVisibilities.PROTECTED

    override val internalDisplayName: String
        get() = "public/*package*/"
}
