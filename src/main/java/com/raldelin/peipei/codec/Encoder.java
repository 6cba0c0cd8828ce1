package com.raldelin.peipei.codec;

/**
 * Encodes the submit id; the code names no encoding, so the id goes out as it is.
 */
public class Encoder {

    public static String encode(String text) {
        return text;
    }
}
