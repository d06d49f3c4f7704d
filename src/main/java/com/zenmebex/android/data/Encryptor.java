/*
 * Encrypts and decrypts strings with a password. A PBKDF2 key is derived from the password and a
 * random salt, then AES in CBC mode with PKCS5 padding is applied under a random IV. encrypt packs
 * salt, IV and ciphertext as Base64 fields joined by ';'. decrypt splits that string, derives the
 * same key again from the stored salt and reverses the cipher. Every failure in either direction
 * is wrapped in EncryptionException.
 */
package com.zenmebex.android.data;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.PBEParametersGenerator;
import org.spongycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.jce.provider.BouncyCastleProvider;

public class Encryptor {
  static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
  static final String DELIMITER = ";";

  static final int KEY_LENGTH = 256;
  static final int ITERATION_COUNT = 1000;
  static  SecureRandom random;

  static int SALT_LENGTH;

  static {
    // Registers the Bouncy Castle provider once when the class loads; the shared SecureRandom then
    // serves every salt and IV.
    Security.addProvider(new BouncyCastleProvider());
    random = new SecureRandom();
    SALT_LENGTH = 8;
  }

  public static String encrypt(String message, String password) throws EncryptionException {

    try {
      byte[] salt = getRandomBytes(SALT_LENGTH);
      SecretKey key = deriveKey(password, salt);
      Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
      // The IV is one cipher block long, 16 bytes for AES, and fresh on each call, so the same
      // message and password give different output each time.
      byte[] iv = getRandomBytes(cipher.getBlockSize());

      cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

      byte[] cipherText = cipher.doFinal(message.getBytes("UTF-8"));

      if (salt != null) {
        // Output is salt;iv;ciphertext, and an 8-byte salt becomes 12 Base64 characters. Base64
        // never contains ';', so the split in decrypt is unambiguous.
        return String.format("%s%s%s%s%s", toBase64(salt), DELIMITER,
            toBase64(iv), DELIMITER,
            toBase64(cipherText));
      }

      return String.format("%s%s%s", toBase64(iv), DELIMITER,
            toBase64(cipherText));
    }catch (Throwable t) {
      throw new EncryptionException(t);
    }

  }

  public static String toBase64(byte[] bytes) {
    return Base64.encodeToString(bytes, Base64.NO_WRAP);
  }

  public static byte[] fromBase64(String base64) {
    return Base64.decode(base64, Base64.NO_WRAP);
  }

  public static String decrypt(String encryptedText, String password) throws EncryptionException {
    try {
      String[] fields = encryptedText.split(DELIMITER);

      // Only the three-field form that encrypt writes is accepted, in the order salt, IV,
      // ciphertext.
      if (fields.length != 3) {
        throw new IllegalArgumentException("Invalid encypted text format");
      }

      byte[] salt = fromBase64(fields[0]);
      byte[] iv = fromBase64(fields[1]);
      SecretKey secretKey = deriveKey(password, salt);
      byte[] cipherText = fromBase64(fields[2]);

      // A wrong password still yields a key; the mismatch usually shows up as a
      // BadPaddingException from doFinal, which is wrapped like any other failure.
      return decrypt(cipherText, secretKey, iv);
    }catch (Throwable t) {
      throw new EncryptionException(t);
    }
  }

  static String decrypt(byte[] cipherText, SecretKey key, byte[] initializationVector)
      throws EncryptionException, UnsupportedEncodingException, BadPaddingException,
      IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeyException,
      NoSuchPaddingException, NoSuchAlgorithmException {
    Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
    cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(initializationVector));
    byte[] plainText = cipher.doFinal(cipherText);

    return new String(plainText, "UTF-8");
  }

  /**
   * Runs 1000 PBKDF2 iterations over the UTF-8 password bytes and the salt and keeps 256 bits as
   * an AES key; the same password and salt always give the same key.
   */
  static SecretKey deriveKey(String password, byte[] salt) throws NoSuchAlgorithmException,
      InvalidKeySpecException {

    System.currentTimeMillis();
    PBEParametersGenerator generator = new PKCS5S2ParametersGenerator();
    generator.init(PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(password.toCharArray()),
        salt, ITERATION_COUNT);
    KeyParameter key = (KeyParameter) generator.generateDerivedParameters(KEY_LENGTH);
    SecretKey secretKey = new SecretKeySpec(key.getKey(), "AES");
    System.currentTimeMillis();

    return secretKey;
  }

  /**
   * Extends Throwable rather than Exception, so a catch of Exception does not catch it.
   */
  public static final class EncryptionException extends Throwable {
    EncryptionException(Throwable cause) {
      super(cause);
    }
  };

  static byte[] getRandomBytes(int len) {
    byte[] b = new byte[len];
    random.nextBytes(b);
    return b;
  }



  /**
   * Writes two uppercase hex digits per byte, so {0x0A, (byte) 0xFF} gives "0AFF".
   */
  static String toHex(byte[] bytes) {
    StringBuilder buff = new StringBuilder();
    for (byte b : bytes) {
      buff.append(String.format("%02X", b));
    }

    return buff.toString();
  }
}
