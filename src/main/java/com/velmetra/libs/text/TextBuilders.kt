/*
 * appendAll appends each string to the builder in argument order and returns that same builder, so
 * calls can be chained; with no strings the builder is unchanged.
 */
package com.velmetra.libs.text

abstract class TextBuilders : TextBuilderBase() {

    companion object {

        @JvmStatic
        fun appendAll(builder: StringBuilder, vararg value: String): StringBuilder {
            value.forEach {
                builder.append(it)
            }
            return builder;
        }
    }
}
