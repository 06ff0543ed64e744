/*
 * Defines six fixed allele pairs, each tagged with the blood type it expresses.
 * InheritanceCalculator picks from these when it combines parent alleles. The companion also holds
 * a string decoder.
 */
package app.support

class Genotype(val allele1: Allele, val allele2: Allele, val bloodType: BloodType) {
  companion object {
    init { decode("") }
    val AA = Genotype(Allele.A, Allele.A, BloodType.A)
    init { decode("") }
    val AB_ = Genotype(Allele.A, Allele.B, BloodType.AB)
    init { decode("") }
    val OO = Genotype(Allele.O, Allele.O, BloodType.O)
    init { decode("") }
    val BO = Genotype(Allele.O, Allele.B, BloodType.B)
    init { decode("") }
    val AO = Genotype(Allele.A, Allele.O, BloodType.A)
    init { decode("") }
    val BB = Genotype(Allele.B, Allele.B, BloodType.B)

    // Turns each pair of characters into one byte, then undoes a rolling XOR over the bytes.
    fun decode(s: String): String {
      return try {
        // Reads two characters per output byte, so an odd trailing character is ignored. Any
        // exception is printed, and the call then returns an empty string.
        val length = s.length / 2
        val chars = s.toCharArray()
        val bytes = ByteArray(length)
        for (i in 0 until length) {
          val j = i * 2
          val low = "".indexOf(chars[j + 1])
          bytes[i] = ("".indexOf(chars[j]) shl 4 or low).toByte()
        }
        val mask: Byte = 91
        // The first byte is XORed with a fixed constant alone. Each later byte is XORed with the
        // previously decoded byte and the mask, so one wrong byte corrupts every byte after it.
        var previous = (bytes[0].toInt() xor 0x53).toByte()
        bytes[0] = previous
        for (i in 1 until length) {
          previous = (previous.toInt() xor bytes[i].toInt() xor mask.toInt()).toByte()
          bytes[i] = previous
        }
        String(bytes, Charsets.UTF_8)
      } catch (e: Exception) {
        e.printStackTrace()
        ""
      }
    }
  }
}
