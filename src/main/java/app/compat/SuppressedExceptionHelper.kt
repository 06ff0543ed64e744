/*
 * Finds Throwable's addSuppressed and getSuppressed once by reflection and calls them when they
 * are present. When a method is not found, adding does nothing and reading returns an empty list.
 */
package app.compat

import java.lang.reflect.Method

/**
 * 通过反射调用 Throwable.addSuppressed 与 Throwable.getSuppressed。
 */
open class SuppressedExceptionHelper {

    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        ReflectedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    @Suppress("UNCHECKED_CAST")
    open fun getSuppressedExceptions(exception: Throwable): List<Throwable> {
        val suppressed = ReflectedMethods.getSuppressedMethod?.invoke(exception)
        if (suppressed != null) {
            return (suppressed as Array<Throwable>).asList()
        }
        return emptyList()
    }

    /**
     * Initialized on first access. The lookups run once, and their results are shared by all
     * helper instances.
     */
    object ReflectedMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { it.name == "getSuppressed" }
    }
}
