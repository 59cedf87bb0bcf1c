/*
 * encrypt and decrypt share one cipher factory. Each call builds a fresh Cipher, so no cipher
 * state is shared between calls.
 */
package com.cyvora.bank.my.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request and response encoding of the lender API: DES/CBC/PKCS5Padding with the 8 characters
 * of the iv as both key and IV, carried as Base64 without line breaks.
 */
public class CryptoUtils {

    public static String encrypt(String plain, String key) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String iv) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, iv).doFinal(Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = key.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // The CBC IV must be exactly 8 bytes, so the string has to encode to 8 UTF-8 bytes or init
        // throws. PKCS5 pads to whole 8-byte blocks: 5 plaintext bytes become 8 and 16 become 24.
        cipher.init(mode, new SecretKeySpec(keyBytes, "DES"), new IvParameterSpec(keyBytes));
        return cipher;
    }
}
