package com.velmetra.libs.typeutil

/**
 * Wraps an [IllegalAccessException].
 */
class ReflectionException(cause: IllegalAccessException) :
        Exception(cause)
