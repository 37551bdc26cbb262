/*
 * Encrypts a UTF-8 string with an RSA public key given as base64 X.509 bytes, encrypting 117-byte
 * chunks separately and joining the ciphertext blocks into one base64 string without line breaks.
 * Any failure is rethrown unchecked.
 */
package com.branovia.yiyue.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    /** 1024 位密钥, PKCS1 填充后每块最多 117 字节 */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * 用 base64 编码的 X.509 公钥加密, 结果为 base64 字符串
     */
    public static String encryptByPublicKey(String data, String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] input = data.getBytes(Charset.forName("UTF-8"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each doFinal handles one chunk within the padding limit; e.g. 300 input bytes make
            // chunks of 117, 117 and 66, giving three ciphertext blocks of key size each.
            for (int offset = 0; offset < input.length; offset += MAX_ENCRYPT_BLOCK) {
                out.write(cipher.doFinal(input, offset, Math.min(MAX_ENCRYPT_BLOCK, input.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
