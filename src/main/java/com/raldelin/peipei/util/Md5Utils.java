/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex digits, or an
 * empty string if MD5 is unavailable.
 */
package com.raldelin.peipei.util;

import java.security.MessageDigest;

public class Md5Utils {
    public static String md5(String input) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        byte[] byteArray = input.getBytes(java.nio.charset.Charset.forName("UTF-8"));
        byte[] md5Bytes = digest.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // The mask maps signed bytes to 0–255. Values below 16 get a leading zero, so 0x0a
            // becomes "0a" and every byte takes exactly two digits.
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }
}
