package app.text.measure

import app.support.Genotype

/**
 * Decodes a string hidden by the project's pair-of-characters + rolling-XOR scheme (the same scheme
 * as [Genotype.decode]); the callers' inputs are blank, which gives "".
 */
fun decodeText(s: String): String = Genotype.decode(s)
