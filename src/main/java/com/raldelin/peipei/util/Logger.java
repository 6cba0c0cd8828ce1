/*
 * Writes Android log lines tagged with the calling class, method and line number. Output is gated
 * by AppConfig.DEBUG or by the loggable level of the "peipei_" tag. Each public log method calls
 * callerTag, which reads the current stack at a fixed depth, so callerTag must be called directly
 * from a log method. formatJson pretty-prints JSON with four-space indentation and a vertical-bar
 * prefix on each line.
 */
package com.raldelin.peipei.util;

import android.text.TextUtils;
import android.util.Log;

import com.raldelin.peipei.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logger {
    private static final int tagPrefixLength = "peipei_".length();
    private static final String lineSeparator = System.getProperty("line.separator");

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // stack[0] is callerTag, stack[1] is the log method and stack[2] is the code that called
        // it. Routing the log methods through another helper would tag the helper instead of the
        // real caller.
        StackTraceElement caller = stack[2];
        String clz = caller.getClassName();// com.google.gson.Gson
        // Produces a tag such as "peipei_:FileUtils.saveImage(L:302)", keeping only the simple
        // class name.
        String tag = String.format("%s.%s(L:%d)", clz.substring(clz.lastIndexOf(".") + 1), caller.getMethodName(),
                caller.getLineNumber());
        return !TextUtils.isEmpty("peipei_") ? "peipei_" + ":" + tag : tag;
    }

    public static void logJson(String message) {
        // When DEBUG is false, output depends on the device's log level setting for the "peipei_"
        // tag.
        if (AppConfig.DEBUG || Log.isLoggable("peipei_", Log.DEBUG)) {
            Log.d(callerTag(), formatJson(message));
        }
    }

    public static void logDebug(String message) {
        if (AppConfig.DEBUG || Log.isLoggable("peipei_", Log.DEBUG)) {
            Log.d(callerTag(), message);
        }
    }

    public static void logInfo(String message) {
        if (AppConfig.DEBUG || Log.isLoggable("peipei_", Log.INFO)) {
            Log.i(callerTag(), message);
        }
    }

    public static void logWarn(String message) {
        if (AppConfig.DEBUG || Log.isLoggable("peipei_", Log.WARN)) {
            Log.w(callerTag(), message);
        }
    }

    public static void logError(String message) {
        if (AppConfig.DEBUG || Log.isLoggable("peipei_", Log.ERROR)) {
            Log.e(callerTag(), message);
        }
    }

    public static void logError(String message, Throwable e) {
        if (AppConfig.DEBUG || Log.isLoggable("peipei_", Log.ERROR)) {
            Log.e(callerTag(), message, e);
        }
    }

    /**
     * 格式化Json字符串
     *
     * @param json
     * @return
     */
    public static String formatJson(String json) {
        String js;
        try {
            // Text that starts with neither "{" nor "[" is still handed to JSONObject, which
            // rejects it, so the method ends in the error branch.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                js = jsonObject.toString(4);
            } else if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                js = jsonArray.toString(4);
            } else {
                JSONObject jsonObject = new JSONObject(json);
                js = jsonObject.toString(4);
            }
        } catch (JSONException e) {
            Throwable cause = e.getCause();
            // On a parse error, the result is the cause's message, or the exception's message,
            // followed by the raw input, without any bar prefix.
            return (cause != null ? cause.getMessage() : e.getMessage()) + "\n" + json;
        }

        // Each line of the indented output gets the bar prefix, so {"a":1} becomes three lines: "║
        // {", "║     "a": 1" and "║ }".
        String[] lines = js.split(lineSeparator);
        StringBuilder jsonContent = new StringBuilder();

        for (String line : lines) {
            jsonContent.append("\u2551 ").append(line).append(lineSeparator);
        }
        return jsonContent.toString();
    }

}
