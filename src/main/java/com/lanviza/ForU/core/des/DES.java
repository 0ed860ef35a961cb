/*
 * Encrypts and decrypts strings with a triple-DES cipher whose key and transformation name come
 * from native methods in the ForU library, loaded when the class is initialized. encrypt turns
 * UTF-8 text into cipher bytes and then into Base64Codec text; decrypt reverses both steps and
 * decodes the result as UTF-8. Every call builds a fresh Cipher through createCipher, so no cipher
 * state is carried between calls. The checked exceptions from the key, cipher and encoding steps
 * are passed on to the caller.
 */
package com.lanviza.ForU.core.des;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加密工具包
 */
public class DES {

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static DES instance = null;

    private final String charset = "UTF-8";

    private DES() {

    }

    static {

        try {

            // Must have run before getKey or getTransformation is called, since both are bound to
            // this native library.
            System.loadLibrary("ForU");

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    public static DES getInstance() {

        if (instance == null) {

            instance = new DES();

        }

        return instance;

    }

    /**
     * Builds a cipher in the given mode from the native key string. DESedeKeySpec uses the first
     * 24 bytes of the key's UTF-8 form and rejects a shorter key with InvalidKeyException;
     * substring throws if the key has fewer than 8 characters.
     */
    private Cipher createCipher(int mode) throws UnsupportedEncodingException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {

        String key = getKey();

        // The first 8 characters of the key serve as the IV
        String ivKey = key.substring(0, 8);

        DESedeKeySpec spec = new DESedeKeySpec(key.getBytes(charset));

        SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");

        SecretKey secretKey = factory.generateSecret(spec);

        // The transformation, and with it the mode and padding, is supplied by native code;
        // passing an IV to init needs a mode that takes one, otherwise init throws
        // InvalidAlgorithmParameterException.
        Cipher cipher = Cipher.getInstance(getTransformation());

        IvParameterSpec parameterSpec = new IvParameterSpec(ivKey.getBytes(charset));

        cipher.init(mode, secretKey, parameterSpec);

        return cipher;

    }

    private native String getKey();

    private native String getTransformation();

    private byte[] encryptBytes(byte[] data) throws UnsupportedEncodingException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException {

        Cipher cipher = createCipher(Cipher.ENCRYPT_MODE);

        return cipher.doFinal(data);

    }

    private byte[] decryptBytes(byte[] data) throws UnsupportedEncodingException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException {

        Cipher cipher = createCipher(Cipher.DECRYPT_MODE);

        return cipher.doFinal(data);

    }

    public String encrypt(String rawText) throws UnsupportedEncodingException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException {

        String cipherText = Base64Codec.encode(encryptBytes(rawText.getBytes(charset)));

        return cipherText;

    }

    public String decrypt(String cipherText) throws UnsupportedEncodingException, NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {

        String rawText = new String(decryptBytes(Base64Codec.decode(cipherText)), charset);

        return rawText;

    }

}
