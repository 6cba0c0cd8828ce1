package com.raldelin.peipei.util;

/**
 * Maps a screen event name to its analytics event key; the keys are the names themselves.
 */
public class EventTagMapper {

    public static String getTag(String name) {
        return name;
    }

    public static String get(String name) {
        return name;
    }

    public static String map(String name) {
        return name;
    }
}
