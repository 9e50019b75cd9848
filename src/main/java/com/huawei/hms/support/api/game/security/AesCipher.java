/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64. Both public methods handle the key the same way before calling
 * createCipher: a null key or one under 16 bytes gives null, and a longer key is cut to its first
 * 16 bytes. encrypt lets crypto and encoding errors reach the caller, while decrypt logs them and
 * returns null.
 */
package com.huawei.hms.support.api.game.security;

import com.huawei.hms.support.log.Logger;
import com.huawei.hms.support.log.codec.Base64Codec;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher
{
  private static String TAG = "";

  /**
   * Builds a new Cipher on every call, so instances are never shared between threads; the IV must
   * be 16 bytes (one AES block) or init throws.
   */
  private static Cipher createCipher(int mode, byte[] key, byte[] iv)
    throws GeneralSecurityException
  {
    SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(mode, keySpec, new IvParameterSpec(iv));
    return cipher;
  }

  // Keys shorter than 16 bytes are rejected, longer ones are cut to 16 bytes
  public static String encrypt(String data, byte[] key, byte[] iv)
    throws GeneralSecurityException, UnsupportedEncodingException
  {
    if ((key == null) || (key.length < 16))
      return null;
    if (key.length > 16)
      key = Arrays.copyOf(key, 16);
    // Line breaks are removed from the Base64 text so the result is a single line that callers can
    // join with "|".
    return Base64Codec.encode(createCipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes("UTF-8"))).replaceAll("\n", "").replaceAll("\r", "");
  }

  public static String decrypt(String data, byte[] key, byte[] iv)
  {
    String result = null;
    if ((key == null) || (key.length < 16))
      return result;
    try
    {
      if (key.length > 16)
        key = Arrays.copyOf(key, 16);
      Cipher cipher = createCipher(Cipher.DECRYPT_MODE, key, iv);
      // A wrong key or IV usually shows up as BadPaddingException from doFinal, and result then
      // stays null.
      byte[] plainBytes = cipher.doFinal(Base64Codec.decode(data));
      result = new String(plainBytes, "UTF-8");
    }
    catch (BadPaddingException e)
    {
      Logger.debug(TAG, "AESBaseDecrypt error");
    }
    catch (GeneralSecurityException e)
    {
      Logger.debug(TAG, "AESBaseDecrypt error");
    }
    catch (UnsupportedEncodingException e)
    {
      Logger.debug(TAG, "AESBaseDecrypt error");
    }
    return result;
  }
}
