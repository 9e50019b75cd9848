package com.huawei.hms.support.api.game.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.huawei.hms.support.log.codec.Base64Codec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SecretStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private final SecretStorage storage = SecretStorage.getInstance();

    @Test
    public void secretsComeBackAndAreNotStoredPlain() {
        storage.putSecret(context, "token", "s3cret-token");
        storage.putSecret(context, "user", "player one");

        assertEquals("s3cret-token", storage.getSecret(context, "token"));
        assertEquals("player one", storage.getSecret(context, "user"));
        String stored = new PrefsStorage(context, "hms.game.login.info").getString("token");
        assertFalse(stored.contains("s3cret-token"));
        assertEquals("", storage.getSecret(context, "never-stored"));
        // A cipher that fails (here on an 8-byte IV) gives no text back, not the plain value
        assertNull(SecurityHelper.getInstance().encrypt(context, "s3cret-token", Base64Codec.encode(new byte[8])));
    }

    @Test
    public void aesNeedsSixteenKeyBytesAndTheRightKey() throws Exception {
        byte[] key = "0123456789abcdef-and-more".getBytes(StandardCharsets.UTF_8);
        byte[] iv = SecurityHelper.generateIv();
        String encrypted = AesCipher.encrypt("payload", key, iv);

        assertEquals("payload", AesCipher.decrypt(encrypted, "0123456789abcdef".getBytes(StandardCharsets.UTF_8), iv));
        assertNull(AesCipher.decrypt(encrypted, "fedcba9876543210".getBytes(StandardCharsets.UTF_8), iv));
        assertNull(AesCipher.encrypt("payload", "short".getBytes(StandardCharsets.UTF_8), iv));
    }
}
