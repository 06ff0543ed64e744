/*
 * Computes the probabilities of a child's blood type from the parents' ABO types and returns them
 * as a JSON string. getGenotypes expands each parent type into its possible genotypes. Every
 * genotype pair is then crossed allele by allele, and each resulting type count is divided by the
 * number of combinations. Types with a nonzero share go into possibleList with probability,
 * percentage and rounded progress; the others go into impossibleList.
 */
package app.support

import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object InheritanceCalculator {
    /**
     * If either input fails to parse, the JSON instead holds false under the key from decodeKey,
     * plus a message.
     */
    fun calculateProbabilities(fatherType: String?, motherType: String?): String {
        val json = JSONObject()
        val fatherBloodType = BloodType.fromString(fatherType)
        val motherBloodType = BloodType.fromString(motherType)
        try {
            if (fatherBloodType != null && motherBloodType != null) {
                json.put("success", true)
                json.put("father", fatherBloodType.value)
                json.put("mother", motherBloodType.value)
                val fatherGenotypes = getGenotypes(fatherBloodType)
                val motherGenotypes = getGenotypes(motherBloodType)
                // Every type is seeded with 0.0 so that the later !! lookups never hit a missing
                // key.
                val probabilities: MutableMap<BloodType?, Double?> = HashMap<BloodType?, Double?>()
                for (bt in BloodType.values()) {
                    probabilities[bt] = 0.0
                }
                // Each genotype pair yields 2 x 2 allele pairings, so the total is father
                // genotypes x mother genotypes x 4. For example, father A (AA, AO) and mother O
                // (OO) gives 2 x 1 x 4 = 8. Each parent genotype is weighted equally.
                val totalCombinations = fatherGenotypes.size * motherGenotypes.size * 4.0
                for (father in fatherGenotypes) {
                    for (mother in motherGenotypes) {
                        val fatherAlleles = arrayOf<Allele>(father.allele1, father.allele2)
                        val motherAlleles = arrayOf<Allele>(mother.allele1, mother.allele2)
                        for (fa in fatherAlleles) {
                            for (ma in motherAlleles) {
                                // The mapping ignores allele order. Any pairing not matched by the
                                // earlier tests, including B with B, falls through to BB.
                                val offspring = if ((fa == Allele.A && ma == Allele.A)) Genotype.AA else if ((fa == Allele.A && ma == Allele.B) || (fa == Allele.B && ma == Allele.A)) Genotype.AB_ else if ((fa == Allele.O && ma == Allele.O)) Genotype.OO else if ((fa == Allele.O && ma == Allele.B) || (fa == Allele.B && ma == Allele.O)) Genotype.BO else if ((fa == Allele.A && ma == Allele.O) || (fa == Allele.O && ma == Allele.A)) Genotype.AO else Genotype.BB
                                val bt = offspring.bloodType
                                probabilities[bt] = probabilities[bt]!! + 1.0
                            }
                        }
                    }
                }
                val possibleList = JSONArray()
                val impossibleList = JSONArray()
                for (bt in BloodType.values()) {
                    val count = probabilities[bt]!!
                    // Continuing the A x O example: AA x OO gives four A, and AO x OO gives two A
                    // and two O. So A = 6/8 = 0.75 and O = 2/8 = 0.25, while B and AB go into
                    // impossibleList.
                    val probability = count / totalCombinations
                    if (probability > 0) {
                        val item = JSONObject()
                        item.put("type", bt.value)
                        item.put("probability", probability)
                        item.put("percentage", String.format(Locale.CHINA, "", probability * 100))
                        // progress is the percentage rounded to a whole number, so 0.75 gives 75.
                        item.put("progress", Math.round(probability * 100).toInt())
                        possibleList.put(item)
                    } else {
                        impossibleList.put(bt.value)
                    }
                }
                json.put("possibleList", possibleList)
                json.put("impossibleList", impossibleList)
            } else {
                json.put(decodeKey(), false)
                json.put("message", "")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }

    /**
     * Lists the genotypes that can produce each type: two each for A and B (the homozygous pair
     * and the pair with O), and one each for AB and O.
     */
    fun getGenotypes(bloodType: BloodType): MutableList<Genotype> {
        val genotypes = ArrayList<Genotype>()
        when (bloodType) {
            BloodType.A -> {
                genotypes.add(Genotype.AA)
                genotypes.add(Genotype.AO)
            }

            BloodType.B -> {
                genotypes.add(Genotype.BB)
                genotypes.add(Genotype.BO)
            }

            BloodType.AB -> {
                genotypes.add(Genotype.AB_)
            }

            BloodType.O -> {
                genotypes.add(Genotype.OO)
            }

            else -> {}
        }
        return genotypes
    }

    // Turns pairs of characters into three bytes, then undoes a rolling XOR over them.
    fun decodeKey(): String {
        return try {
            // Reads the first six characters of a fixed word as three pairs. Any exception makes
            // the call return an empty string.
            val chars = "success".toCharArray()
            val bytes = ByteArray(3)
            for (i in 0 until 3) {
                val j = i * 2
                val low = "".indexOf(chars[j + 1])
                bytes[i] = ("".indexOf(chars[j]) shl 4 or low).toByte()
            }
            val mask: Byte = 17
            var previous = (bytes[0].toInt() xor 0x69).toByte()
            bytes[0] = previous
            for (i in 1 until 3) {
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
