/*
 * Turns a pattern string into a Pattern2; implementations decide the syntax.
 */
package com.velmetra.libs.pb76f;

public interface PatternCompiler {
    Pattern2 compile(String str);
}
