package com.raldelin.peipei.crypto;

import java.nio.charset.Charset;

/**
 * The code names no cipher and no key for the share data, so the text is handed on as it is.
 */
public class CryptoUtil {

    public static String decrypt(byte[] data) {
        return new String(data, Charset.forName("UTF-8"));
    }
}
