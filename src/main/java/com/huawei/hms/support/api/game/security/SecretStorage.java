/*
 * Keeps secret strings in the preferences file "hms.game.login.info", encrypted with the work key
 * through SecurityHelper and a fresh random IV on every write. putSecret and getSecret mirror each
 * other: the stored value is the Base64 of "ciphertext|Base64(iv)". Errors are caught and logged,
 * so putSecret then writes nothing and getSecret returns whatever it held when the error happened.
 */
package com.huawei.hms.support.api.game.security;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.support.log.Logger;
import com.huawei.hms.support.log.codec.Base64Codec;

public class SecretStorage
{
  private static SecretStorage instance = new SecretStorage();

  public static SecretStorage getInstance()
  {
    return instance;
  }

  // Stores "ciphertext|iv" as Base64 under the given key
  public void putSecret(Context context, String key, String value)
  {
    try
    {
      // Each write gets a new IV, so storing the same value twice gives different stored text.
      byte[] iv = SecurityHelper.generateIv();
      String encodedIv = Base64Codec.encode(iv);
      String encrypted = SecurityHelper.getInstance().encrypt(context, value, encodedIv);
      StringBuffer buffer = new StringBuffer();
      buffer.append(encrypted);
      buffer.append("|");
      buffer.append(encodedIv);
      byte[] combined = buffer.toString().getBytes("UTF-8");
      String stored = Base64Codec.encode(combined);
      PrefsStorage storage = new PrefsStorage(context, "hms.game.login.info");
      storage.putString(key, stored);
    }
    catch (Exception e)
    {
      Logger.error("HuaweiGameApiImpl", "putSecretString error:" + e.toString());
    }
  }

  public String getSecret(Context context, String key)
  {
    String secret = null;
    try
    {
      PrefsStorage storage = new PrefsStorage(context, "hms.game.login.info");
      secret = storage.getString(key);
      if (!TextUtils.isEmpty(secret))
      {
        String combined = new String(Base64Codec.decode(secret), "UTF-8");
        // Splitting on "|" works because the Base64 alphabet has no "|". A value with no "|"
        // throws at parts[1], and the catch below logs it.
        String[] parts = combined.split("\\|");
        secret = parts[0];
        String encodedIv = parts[1];
        secret = SecurityHelper.getInstance().decrypt(context, secret, encodedIv);
      }
    }
    catch (Exception e)
    {
      Logger.error("HuaweiGameApiImpl", "getSecretString error:" + e.toString());
    }
    // Returns the empty string when nothing is stored under the key, and null when AesCipher
    // cannot decrypt the stored value.
    return secret;
  }
}
