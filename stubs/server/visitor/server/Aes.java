/*
 * Part of the stand-in for the app's backend (HttpPath.BASE_URL; the real server is not
 * available here): a copy of the app's own cipher (core.AESCrypt: AES/CBC/PKCS5Padding,
 * same key and IV, Base64 text), kept here so the server runs outside the app's class loader.
 */
package visitor.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Aes {
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String IV = "YOUR_AES_IV_16_B";

    private Aes() {}

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like the app: "" when the text is empty or not a cipher text. */
    static String decrypt(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim())),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** A password as the app sends it: AES text (login) or plain (register, reset). */
    static String password(String sent) {
        if (sent == null || sent.isEmpty()) return "";
        String plain = decrypt(sent);
        return plain.isEmpty() ? sent : plain;
    }
}
