package app.support

/** One of the two ABO alleles a parent passes on. */
enum class Allele {
    A,
    B,
    O
}
