package com.raldelin.peipei;

import android.os.Environment;

/**
 * Build-wide switches and limits of the app.
 */
public class AppConfig {

    /** Debug logging (Logger, HTTP bodies, push extras). */
    public static final boolean DEBUG = false;

    /** Pre-fills the log-on screen with a test account when true. */
    public static final boolean isDebug = false;

    /** Touch tracing of widget/ui/SlideDetailsLayout. */
    public static final boolean debug = false;

    /** Timeouts of the API client, in seconds. */
    public static final int CONNECT_TIMEOUT = 15;
    public static final int READ_TIMEOUT = 20;
    public static final int WRITE_TIMEOUT = 20;

    /** Timeouts of uploads and downloads, in seconds. */
    public static final int LONG_CONNECT_TIMEOUT = 30;
    public static final int LONG_READ_TIMEOUT = 60;
    public static final int LONG_WRITE_TIMEOUT = 60;

    /** Rows asked for per page of a paged list. */
    public static final int pageSize = 10;

    /** Root of the external storage. */
    public static final String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * System property naming the backend's address, such as {@code http://127.0.0.1:8090}: when it
     * is set, http/HttpClient sends every request there, keeping path and query, and
     * util/NetworkUtils probes it for reachability.
     */
    public static final String SERVER_PROPERTY = "peipei.server";

    /** The backend's address from {@link #SERVER_PROPERTY}, or null to use the URLs as written. */
    public static String serverAddress() {
        return System.getProperty(SERVER_PROPERTY);
    }
}
