/*
 * Creates and caches two persisted values in "hms.game.sp.secret" on first use: a Base64 seed salt
 * for SecurityHelper.getKeySeed, and a random work key stored encrypted with that key seed under
 * its own IV. getWorkSecretKey reaches getSeedSalt through getKeySeed, and both lock the same
 * static lock. Java monitors are reentrant, so that nested call on one thread does not deadlock.
 * The singleton is bound to the context of the first getInstance call.
 */
package com.huawei.hms.support.api.game.security;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.support.log.Logger;
import com.huawei.hms.support.log.codec.Base64Codec;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class SessionSecretManager
{
  private static final byte[] lock = new byte[0];
  private static SessionSecretManager instance = null;
  private Context appContext;
  private PrefsStorage prefs;
  private String seedSalt;
  private String workSecret = null;

  private SessionSecretManager(Context context)
  {
    if (context != null)
    {
      // Keeps the application context rather than the one passed in; the prefs, though, are opened
      // with the passed context.
      this.appContext = context.getApplicationContext();
      this.prefs = new PrefsStorage(context, "hms.game.sp.secret");
    }
  }

  public static synchronized SessionSecretManager getInstance(Context context)
  {
    // Later calls ignore their context. If the first context is null, appContext and prefs stay
    // null, and both getters return null for the life of the instance.
    if (instance == null)
      instance = new SessionSecretManager(context);
    return instance;
  }

  // Loads the stored work key, or creates and stores a new one when it is missing or unreadable
  public String getWorkSecretKey()
  {
    synchronized (lock)
    {
      if (this.workSecret == null)
      {
        if ((this.appContext == null) || (this.prefs == null))
          return null;
        String encryptedKey = this.prefs.getString("hms.game.work.secret.key.param");
        String encodedIv = this.prefs.getString("hms.game.work.iv.key.param");
        // If the stored key cannot be decrypted, for example after the seed salt changed,
        // workSecret stays null and a new key is made below.
        if ((!TextUtils.isEmpty(encryptedKey)) && (!TextUtils.isEmpty(encodedIv)))
          this.workSecret = AesCipher.decrypt(encryptedKey, SecurityHelper.getKeySeed(this.appContext), Base64Codec.decode(encodedIv));
        // A new key is also made when the decrypted key is shorter than 16 characters, the minimum
        // AesCipher accepts.
        if ((this.workSecret == null) || (this.workSecret.length() < 16))
        {
          // nextLong as decimal text can be short, such as "42"; padKey leaves strings of 16 or
          // more characters as they are.
          this.workSecret = String.valueOf(new SecureRandom().nextLong());
          this.workSecret = padKey(this.workSecret);
          byte[] iv = SecurityHelper.generateIv();
          try
          {
            encryptedKey = AesCipher.encrypt(this.workSecret, SecurityHelper.getKeySeed(this.appContext), iv);
          }
          catch (GeneralSecurityException e)
          {
            Logger.error("DeviceSession", "getWorkSecretKey AESBaseEncrypt GeneralSecurityException error.");
          }
          catch (UnsupportedEncodingException e)
          {
            Logger.error("DeviceSession", "getWorkSecretKey AESBaseEncrypt UnsupportedEncodingException error.");
          }
          // Both prefs are written even if encryption threw; encryptedKey then keeps the value
          // read above, while the new key is still cached and returned for this process.
          this.prefs.putString("hms.game.work.secret.key.param", encryptedKey);
          this.prefs.putString("hms.game.work.iv.key.param", Base64Codec.encode(iv));
        }
      }
      return this.workSecret;
    }
  }

  public static String padKey(String key)
  {
    if (key.length() < 16)
      key = String.format("", key).replaceAll("", "0");
    return key;
  }

  public String getSeedSalt()
  {
    synchronized (lock)
    {
      if (this.seedSalt == null)
      {
        if (this.prefs == null)
          return null;
        this.seedSalt = this.prefs.getString("hms.game.seed.salt.param");
        // The first run stores 8 random bytes as Base64; later runs reuse them, so the derived key
        // seed stays the same across restarts.
        if (TextUtils.isEmpty(this.seedSalt))
        {
          this.seedSalt = Base64Codec.encode(SecurityHelper.generateSalt());
          this.prefs.putString("hms.game.seed.salt.param", this.seedSalt);
        }
      }
      return this.seedSalt;
    }
  }
}
