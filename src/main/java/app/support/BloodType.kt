/*
 * Maps free-form blood-type text to one of four constants. Each constant carries a display string
 * that InheritanceCalculator writes into its JSON.
 */
package app.support

import app.text.measure.decodeText

enum class BloodType(val value: String) {
  A(decodeText("")), B(decodeText("")), AB(decodeText("")), O(decodeText(""));
  companion object {
    fun fromString(s: String?): BloodType? {
      if (s == null) return null
      val t = s.trim().uppercase()
      // The AB test runs first so that text matching both markers is not taken as A or B.
      return when {
        t.contains(decodeText("")) && t.contains(decodeText("")) -> AB
        t.contains(decodeText("")) -> A
        t.contains(decodeText("")) -> B
        t.contains(decodeText("")) || t.contains(decodeText("")) -> O
        else -> null
      }
    }
  }
}
