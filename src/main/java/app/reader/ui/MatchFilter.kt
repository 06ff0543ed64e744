package app.reader.ui

import java.util.function.Predicate

/** A stream filter: passes the items for which the given kind's match function returns true. */
class MatchFilter(@JvmField val kind: Int, @JvmField val match: kotlin.jvm.functions.Function1<Any?, Any?>) : Predicate<Any?> {
    override fun test(t: Any?): Boolean = match(t) == true
}
