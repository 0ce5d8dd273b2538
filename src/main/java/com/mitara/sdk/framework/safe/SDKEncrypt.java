/*
 * encrypt and decrypt share run, so text encrypted for one host decrypts only with that same host
 * and iv. BaseJsonParam passes the host of the request's URL.
 */
package com.mitara.sdk.framework.safe;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's cipher: AES/CBC/PKCS5Padding, keyed by the MD5 of the host that a request goes
 * to, with the given iv, as Base64 text without line breaks.
 */
public class SDKEncrypt {

    public static String encrypt(String host, String iv, String text) {
        byte[] out = run(Cipher.ENCRYPT_MODE, host, iv, text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Bad Base64 throws from Base64.decode, and a wrong host or iv usually fails the padding
     * check, which comes out as IllegalArgumentException.
     */
    public static String decrypt(String host, String iv, String text) {
        return new String(run(Cipher.DECRYPT_MODE, host, iv, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, String host, String iv, byte[] input) {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(host.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // CBC needs a 16-byte iv, so the iv's UTF-8 bytes must number exactly 16 or init
            // throws.
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            // Every cipher failure leaves as an unchecked exception, so callers declare no checked
            // exception.
            throw new IllegalArgumentException(e);
        }
    }
}
