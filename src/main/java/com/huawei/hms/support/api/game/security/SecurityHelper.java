/*
 * Provides the crypto material: random 8-byte salts, random 16-byte IVs and a key seed derived
 * with PBEKeySpec from a password and the persisted seed salt. Its encrypt and decrypt run
 * AesCipher with the work key from SessionSecretManager. Two paths use this class:
 * SessionSecretManager calls getKeySeed to protect the work key, and SecretStorage calls encrypt
 * and decrypt to protect values with that work key. IVs arrive Base64-encoded and are decoded here
 * before use.
 */
package com.huawei.hms.support.api.game.security;

import android.content.Context;

import com.huawei.hms.support.log.Logger;
import com.huawei.hms.support.log.codec.Base64Codec;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class SecurityHelper
{
  private static final String TAG = SecurityHelper.class.getSimpleName();
  private static SecurityHelper instance = new SecurityHelper();

  private SecurityHelper()
  {
  }

  public static SecurityHelper getInstance()
  {
    return instance;
  }

  public static byte[] generateSalt()
  {
    SecureRandom random;
    try
    {
      random = SecureRandom.getInstance("");
    }
    catch (NoSuchAlgorithmException e)
    {
      Logger.warn(TAG, "getSaltByte NoSuchAlgorithmException ");
      // If the requested generator is unavailable, the platform default SecureRandom is used, so a
      // salt is still returned.
      random = new SecureRandom();
    }
    byte[] salt = new byte[8];
    random.nextBytes(salt);
    return salt;
  }

  public static byte[] generateIv()
  {
    SecureRandom random = new SecureRandom();
    byte[] iv = new byte[16];
    random.nextBytes(iv);
    return iv;
  }

  /**
   * Returns an empty array when no seed salt is available or derivation fails; AesCipher then
   * rejects that key for being under 16 bytes and returns null.
   */
  public static byte[] getKeySeed(Context context)
  {
    byte[] keySeed = new byte[0];
    try
    {
      String password = xorStrings(xorStrings("", ""), "");
      String seedSalt = SessionSecretManager.getInstance(context).getSeedSalt();
      if (seedSalt != null)
      {
        byte[] salt = Base64Codec.decode(seedSalt);
        keySeed = deriveKey(password.toCharArray(), salt);
      }
    }
    catch (NoSuchAlgorithmException e)
    {
      Logger.warn(TAG, "getKeySeed NoSuchAlgorithmException ");
    }
    catch (InvalidKeySpecException e)
    {
      Logger.warn(TAG, "getKeySeed InvalidKeySpecException ");
    }
    catch (UnsupportedEncodingException e)
    {
      Logger.warn(TAG, "getKeySeed UnsupportedEncodingException ");
    }
    return keySeed;
  }

  private static byte[] deriveKey(char[] password, byte[] salt)
    throws NoSuchAlgorithmException, InvalidKeySpecException
  {
    // 5000 iterations and a 256-bit length give 32 bytes, which AesCipher cuts to 16.
    PBEKeySpec keySpec = new PBEKeySpec(password, salt, 5000, 256);
    SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
    return keyFactory.generateSecret(keySpec).getEncoded();
  }

  // XORs the shorter byte sequence into the longer one; the longer one's tail is kept as is
  private static String xorStrings(String first, String second)
    throws UnsupportedEncodingException
  {
    byte[] longer = first.getBytes("UTF-8");
    byte[] shorter = second.getBytes("UTF-8");
    if (longer.length < shorter.length)
    {
      byte[] swap = longer;
      longer = shorter;
      shorter = swap;
    }
    byte[] result = new byte[longer.length];
    int i = 0;
    while (i < shorter.length)
    {
      result[i] = ((byte)(shorter[i] ^ longer[i]));
      i++;
    }
    while (i < longer.length)
    {
      result[i] = longer[i];
      i++;
    }
    // Example: xorStrings("ab", "A") gives bytes 0x61^0x41=0x20 and 0x62, so " b". Bytes that are
    // not valid UTF-8 are replaced when decoded here, so the result may not round-trip to the raw
    // XOR bytes.
    return new String(result, "UTF-8");
  }

  public String encrypt(Context context, String data, String encodedIv)
  {
    try
    {
      // With no work key, the input is returned just as it was passed in.
      String workKey = SessionSecretManager.getInstance(context).getWorkSecretKey();
      if (workKey != null)
      {
        byte[] keyBytes = workKey.getBytes("UTF-8");
        data = AesCipher.encrypt(data, keyBytes, Base64Codec.decode(encodedIv));
      }
    }
    catch (GeneralSecurityException e)
    {
      Logger.error("SecurityEncrypt", "encrypt failed.");
      // An encryption failure returns null, not the input.
      data = null;
    }
    catch (UnsupportedEncodingException e)
    {
      Logger.error("SecurityEncrypt", "encrypt failed.");
      data = null;
    }
    return data;
  }

  public String decrypt(Context context, String data, String encodedIv)
  {
    try
    {
      String workKey = SessionSecretManager.getInstance(context).getWorkSecretKey();
      if (workKey != null)
      {
        byte[] keyBytes = workKey.getBytes("UTF-8");
        // AesCipher.decrypt catches its own crypto errors and returns null. Only an encoding error
        // reaches the catch here, and data then keeps the input ciphertext.
        data = AesCipher.decrypt(data, keyBytes, Base64Codec.decode(encodedIv));
      }
    }
    catch (UnsupportedEncodingException e)
    {
      Logger.error("SecurityEncrypt", "decrypt failed.");
    }
    return data;
  }
}
