/*
 * Drives the RC4 screen through its view binding under Robolectric. The tests pick charset and
 * output-format chips, type a key and a text, and read the output field straight after each
 * change, so every edit or chip change must refresh the output at once. Each test builds its own
 * activity.
 */
package com.telrelin.toolbox.activity;

import static org.junit.Assert.assertEquals;

import com.telrelin.toolbox.R;
import com.telrelin.toolbox.databinding.ActivityRc4Binding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** RC4加解密: text and key give the cipher text in the chosen charset and output format. */
@RunWith(RobolectricTestRunner.class)
public class Rc4ActivityTest {
    @Test
    public void encryptsAsHexAndBase64InTheChosenCharset() {
        ActivityRc4Binding b = Robolectric.buildActivity(Rc4Activity.class).setup().get().binding;
        b.chipGroup.check(R.id.utf8);
        b.chipGroup1.check(R.id.hex);
        b.textInputEditText2.setText("Key");
        b.textInputEditText.setText("Plaintext");
        // Nine plaintext bytes give nine cipher bytes, shown as 18 hex digits.
        assertEquals("bbf316e8d940af0ad3", b.textInputEditText1.getText().toString());
        b.chipGroup1.check(R.id.base64);
        // Only the format chip changed, so the same nine bytes now show as 12 Base64 characters.
        assertEquals("u/MW6NlArwrT", b.textInputEditText1.getText().toString());
    }

    @Test
    public void theCharsetDecidesThePlaintextBytes() {
        ActivityRc4Binding b = Robolectric.buildActivity(Rc4Activity.class).setup().get().binding;
        b.chipGroup1.check(R.id.hex);
        b.textInputEditText2.setText("k");
        b.chipGroup.check(R.id.utf8);
        b.textInputEditText.setText("中");
        // 中 is three bytes in UTF-8, so six hex digits. In GBK it is two bytes, so four digits,
        // because RC4 output is as long as its input.
        int utf8 = b.textInputEditText1.getText().length();
        b.chipGroup.check(R.id.gbk);
        assertEquals(6, utf8);
        assertEquals(4, b.textInputEditText1.getText().length());
    }
}
