/*
 * Kind 0 maps every input to 0; any other kind returns whether the input is a
 * DeclarationDescriptor2.
 */
package app.descriptors

internal class SelectorFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> 0
        else -> p1 is DeclarationDescriptor2
    }

    companion object {
        @JvmField
        val ZERO_MAPPER = SelectorFunction(0)

        @JvmField
        val TYPE_CHECKER = SelectorFunction(1)
    }
}
