/*
 * Null-tolerant string checks, comparisons, number parsing and splitting used across the app. Most
 * methods return false, null or "" for null input instead of throwing; toInt, toFloat and
 * removeExtension are the ones that can throw.
 */
package com.raldelin.peipei.util;

import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        // Trimming removes spaces and control characters, so "  " is blank but not empty.
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /**
     * Null-safe: two nulls are equal.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * isEqual, isSame, isSameText and isEqualNullSafe all return what equals returns.
     */
    public static boolean isEqual(String a, String b) {
        return equals(a, b);
    }

    public static boolean isSame(String a, String b) {
        return equals(a, b);
    }

    public static boolean isSameText(String a, String b) {
        return equals(a, b);
    }

    public static boolean isEqualNullSafe(String a, String b) {
        return equals(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // Same null handling as equals, but letter case is ignored: "Ab" matches "aB".
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * Whether text contains the marker.
     */
    public static boolean contains(String marker, String text) {
        // Note the argument order, which is marker first and text second. A null in either one
        // gives false.
        return text != null && marker != null && text.contains(marker);
    }

    /**
     * Digits only; null and "" are not numeric.
     */
    public static boolean isNumeric(String text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits, while "-1" and "1.5" return false
            // because of the sign and the point.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String valueOf(Object value) {
        return String.valueOf(value);
    }

    public static String toText(Integer value) {
        return String.valueOf(value);
    }

    public static String toStringValue(int value) {
        return String.valueOf(value);
    }

    /**
     * Throws when the text is not a number.
     */
    public static int toInt(CharSequence text) {
        // Surrounding spaces are trimmed first, so " 42 " gives 42. Null text or non-numeric text
        // throws.
        return Integer.parseInt(text.toString().trim());
    }

    /**
     * Null when the text is not a number.
     */
    public static Integer toInteger(String text) {
        try {
            // The catch also covers null text, because trim then throws. So null, "" and "4x" all
            // return null, and " 7 " returns 7.
            return Integer.valueOf(text.trim());
        } catch (Exception e) {
            return null;
        }
    }

    public static Integer parseInteger(Object value) {
        // Goes through toString, so the Integer 5 and the String "5" both give 5.
        return value == null ? null : toInteger(value.toString());
    }

    public static Integer valueOrNull(String text) {
        return toInteger(text);
    }

    public static float toFloat(Object value) {
        // A null value becomes the text "null" and fails to parse. This method throws rather than
        // returning a default.
        return Float.parseFloat(String.valueOf(value).trim());
    }

    public static String join(List<String> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        // A null list gives "". For example, ["a","b","c"] with "," gives "a,b,c", and a null
        // element is appended as "null".
        for (int i = 0; parts != null && i < parts.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(parts.get(i));
        }
        return builder.toString();
    }

    public static String[] split(String text, String separator) {
        // Pattern.quote makes the separator literal, so split("a.b", ".") gives ["a","b"] and not
        // an empty array. Trailing empty parts are dropped.
        return text == null ? null : text.split(Pattern.quote(separator));
    }

    /**
     * The value after the separator in the first "name=value" entry.
     */
    public static String getValue(String[] entries, String separator) {
        if (entries == null || entries.length == 0) {
            return null;
        }
        // Only the first entry is read. For ["k=v","x=y"] with "=" the result is "v".
        return substringAfter(entries[0].trim(), separator);
    }

    public static String substringAfter(String text, String separator) {
        if (isEmpty(text)) {
            return text;
        }
        int index = separator == null ? -1 : text.indexOf(separator);
        // substringAfter("k=v", "=") gives "v", and a missing separator gives "". Null or "" text
        // comes back as it was.
        return index < 0 ? "" : text.substring(index + separator.length());
    }

    public static String substringBefore(String text, String separator) {
        if (isEmpty(text) || separator == null) {
            return text;
        }
        int index = text.indexOf(separator);
        // With no separator found, the whole text is returned. For example, ("a-b", "-") gives
        // "a".
        return index < 0 ? text : text.substring(0, index);
    }

    /**
     * The text after the last separator: the file's extension, which the caller names its new
     * file with.
     */
    public static String removeExtension(String path, String separator) {
        // The last separator is used, so ("a.b.jpg", ".") gives "jpg". A path with no separator
        // gives "".
        int index = path.lastIndexOf(separator);
        return index < 0 ? "" : path.substring(index + separator.length());
    }
}
