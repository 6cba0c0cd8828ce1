/*
 * Lazily creates one shared wrapper around the private "peipei" SharedPreferences. Every value
 * ends up as a string: booleans through String.valueOf, and other objects as Base64 of their
 * serialized bytes. getAsObject reverses the Base64 form. A key must be read back the same way it
 * was written, because a plain string or flag will not deserialize.
 */
package com.raldelin.peipei.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's one key-value store (the "peipei" preferences). Texts and flags are kept as text;
 * other Serializable values as Base64 of their Java serialization.
 */
public class PrefsHelper {

    private static PrefsHelper instance;
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the activity
        // that created it.
        prefs = context.getApplicationContext().getSharedPreferences("peipei", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper get(Context context) {
        // The first caller's context creates the instance, and later contexts are ignored.
        // Synchronization keeps two threads from both creating one.
        if (instance == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    public static PrefsHelper getInstance(Context context) {
        return get(context);
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        // Stored as "true" or "false". It is read back as a string with getAsString and must be
        // parsed by the caller.
        put(key, String.valueOf(value));
    }

    public void put(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffer, which must happen before toByteArray or
            // the bytes would be incomplete.
            out.close();
            // NO_WRAP keeps the Base64 on one line, and getAsObject decodes with the same flag.
            put(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // If serialization fails, for example because of a non-serializable field, the error
            // is printed and the earlier value under the key is kept.
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        // Null when the key was never written or has been removed.
        return prefs.getString(key, null);
    }

    public Object getAsObject(String key) {
        String text = getAsString(key);
        if (text == null) {
            return null;
        }
        try {
            // A key holding a plain string or flag fails here, because its text is not serialized
            // Base64, and null is returned.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                // The stream is closed whether or not readObject throws.
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        // This removes the key for all value kinds, since they are all stored as strings.
        prefs.edit().remove(key).apply();
    }

    public String getString(String key) {
        // getString and putString do the same as getAsString and put.
        return getAsString(key);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
