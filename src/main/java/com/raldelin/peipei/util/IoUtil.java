package com.raldelin.peipei.util;

import java.io.Closeable;
import java.io.IOException;

public class IoUtil {

    /**
     * Closes a stream that may be null; a failure to close is logged.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger.logError("close failed", e);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        close(closeable);
    }
}
