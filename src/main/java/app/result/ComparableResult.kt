package app.result

abstract class ComparableResult : Comparable<ComparableResult> {
    // Both sides resolve to ERROR, so any two results compare as equal.
    override fun compareTo(other: ComparableResult): Int {
        // resolveKey runs on both sides before the fixed comparison.
        resolveKey()
        val code = ResultCode.ERROR
        other.resolveKey()
        return code.compareTo(code)
    }

    abstract fun resolveKey()
}
