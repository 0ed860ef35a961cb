package com.lanviza.ForU.core.des;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Runs in Robolectric's sandbox like every other test: the native library binds to one class loader.
@RunWith(RobolectricTestRunner.class)
public class DESTest {

    @Test
    public void encryptsAndDecryptsARequestBodyThroughTheNativeKey() throws Exception {
        String body = "{\"phone\":\"13800000000\",\"pwd\":\"秘密\"}";
        String cipherText = DES.getInstance().encrypt(body);
        assertNotEquals(body, cipherText);
        assertEquals(body, DES.getInstance().decrypt(cipherText));
    }
}
