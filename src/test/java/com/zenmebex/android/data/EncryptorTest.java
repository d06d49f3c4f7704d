/*
 * Checks Encryptor's text format and failure modes. Encryption gives three base64 fields joined by
 * ';': an 8-byte salt, a 16-byte IV and the cipher text. Wrong passwords and malformed input fail
 * with an EncryptionException that wraps the underlying cause.
 */
package com.zenmebex.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptorTest {

    @Test
    public void encryptsToSaltIvAndCipherTextThatDecryptWithTheSamePassword() throws Throwable {
        String encrypted = Encryptor.encrypt("attendee token", "secret");
        String[] fields = encrypted.split(";");
        assertEquals(3, fields.length);
        assertEquals(8, Encryptor.fromBase64(fields[0]).length);
        assertEquals(16, Encryptor.fromBase64(fields[1]).length);
        // Encrypting the same text with the same password twice must give different results, so
        // the salt or IV differs on each call.
        assertNotEquals(encrypted, Encryptor.encrypt("attendee token", "secret"));
        assertEquals("attendee token", Encryptor.decrypt(encrypted, "secret"));
    }

    @Test
    public void wrongPasswordNeverGivesTheTextAndMalformedTextFails() throws Throwable {
        String encrypted = Encryptor.encrypt("attendee token", "secret");
        // A wrong password either fails with a BadPaddingException as the cause or returns some
        // other text. Both outcomes pass, but the original text never comes back.
        try {
            // A wrong key almost always breaks the padding; when it does not, the text is garbage.
            assertNotEquals("attendee token", Encryptor.decrypt(encrypted, "other password"));
        } catch (Encryptor.EncryptionException expected) {
            assertTrue(expected.getCause() instanceof javax.crypto.BadPaddingException);
        }
        try {
            // If decrypt returns at all, fail reports what it gave. Input with only two fields
            // must be rejected with an IllegalArgumentException as the cause.
            fail("decrypt gave " + Encryptor.decrypt("only;two", "secret"));
        } catch (Encryptor.EncryptionException expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }
    }
}
