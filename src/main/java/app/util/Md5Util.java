/*
 * Hashes a string with MD5 and returns the digest as uppercase hexadecimal, or returns the input
 * unchanged if hashing fails.
 */
package app.util;

import java.security.MessageDigest;

public class Md5Util {

    /**
     * 用来将字节转换成 16 进制表示的字符
     */
    private static char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
            'F'};

    public static String md5(String text) {
        try {
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("md5");
            // 使用指定的字节更新摘要
            mdInst.update(text.getBytes());
            // digest 获得摘要
            byte[] digest = mdInst.digest();

            // Two hex characters per byte, so the 16-byte MD5 digest gives a 32-character string.
            char[] hex = new char[digest.length * 2];
            int pos = 0;
            for (int i = 0; i < digest.length; i++) {
                byte b = digest[i];
                // The byte is sign-extended to int, so masking after the unsigned shift keeps only
                // the high nibble; 0x9F gives '9' here and 'F' below.
                hex[pos++] = HEX_DIGITS[b >>> 4 & 0xF];
                hex[pos++] = HEX_DIGITS[b & 0xF];
            }
            return new String(hex);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        // Reached only after an exception; callers then get the original text rather than a hash.
        return text;
    }
}
