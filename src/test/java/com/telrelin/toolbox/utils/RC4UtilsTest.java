/*
 * Checks the RC4 codec against fixed cipher texts in hex, and checks a round trip through Base64.
 */
package com.telrelin.toolbox.utils;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The RC4 tool's codec: known-answer vectors, and the round trip through each input and output format. */
@RunWith(RobolectricTestRunner.class)
public class RC4UtilsTest {
    @Test
    public void encryptsTheKnownVectors() {
        // Nine plaintext bytes give 18 lowercase hex digits, since RC4 output is as long as its
        // input.
        assertEquals("bbf316e8d940af0ad3", RC4Utils.encryptToHex("Plaintext", "Key", StandardCharsets.UTF_8));
        assertEquals("1021bf0420", RC4Utils.encryptToHex("pedia", "Wiki", StandardCharsets.UTF_8));
        assertEquals("Plaintext", RC4Utils.decryptFromHex("bbf316e8d940af0ad3", "Key", StandardCharsets.UTF_8));
    }

    @Test
    public void base64OutputDecodesBackThroughTheSameKey() {
        // Chinese text, several bytes per character in UTF-8, goes to Base64 and back under key k
        // and must come out unchanged.
        String b64 = RC4Utils.transcode("元匣工具箱", "k", RC4Utils.Format.STRING, RC4Utils.Format.BASE64, null);
        assertEquals("元匣工具箱", RC4Utils.transcode(b64, "k", RC4Utils.Format.BASE64, RC4Utils.Format.STRING, null));
    }
}
