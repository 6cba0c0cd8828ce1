/*
 * Downloads a URL into a local file on the calling thread, using a client derived from
 * HttpClient's shared one with long timeouts and a progress interceptor. download always writes
 * the file afresh and deletes it when copying fails; downloadWithResume keeps a partial file and
 * asks for the rest with a Range header. Both check the status through bodyOf, copy in 2048-byte
 * chunks and close both streams whatever happens.
 */
package com.raldelin.peipei.http;

import com.raldelin.peipei.AppConfig;
import com.raldelin.peipei.http.progress.ProgressListener;
import com.raldelin.peipei.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDownloader {

    public static File download(String url, String path, ProgressListener listener) throws Exception {

        Request request = new Request.Builder().url(url).build();
        // A derived client, so the extra interceptor and timeouts do not touch the shared one.
        OkHttpClient.Builder builder = HttpClient.getInstance().getClient().newBuilder().addInterceptor(new ProgressInterceptor(listener));
        builder.readTimeout(AppConfig.LONG_READ_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(AppConfig.LONG_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(AppConfig.LONG_WRITE_TIMEOUT, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        // A non-2xx status throws here, before the file is opened.
        InputStream is = bodyOf(client.newCall(request).execute());
        FileOutputStream out = null;
        File file = new File(path);

        byte[] bytes = new byte[2048];
        int length = -1;
        try {
            out = new FileOutputStream(file);
            while ((length = is.read(bytes)) != -1) {
                out.write(bytes, 0, length);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partial file so a failed download leaves nothing behind.
            file.delete();
            throw e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    Logger.logError("", e);
                }
            }

            try {
                is.close();
            } catch (IOException e) {
                Logger.logError("", e);
            }

        }
        return file;
    }


    public static File downloadWithResume(String url, String path, ProgressListener listener) throws Exception {

        Request request = new Request.Builder().url(url).build();
        OkHttpClient.Builder builder = HttpClient.getInstance().getClient().newBuilder().addInterceptor(new ContentProgressInterceptor(listener));
        builder.readTimeout(AppConfig.LONG_READ_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(AppConfig.LONG_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(AppConfig.LONG_WRITE_TIMEOUT, TimeUnit.SECONDS);
        File file = new File(path);
        // Bytes already on disk; 0 for a new or empty file, in which case no Range header is sent.
        long synbyte = 0;
        if (file == null || !file.exists()) {
            file.createNewFile();
        } else {
            synbyte = file.length();
        }

        // resume from the bytes already on disk
        if (synbyte > 0) {
            builder.addInterceptor(new RangeInterceptor(synbyte));
        }

        OkHttpClient client = builder.build();
        Response response = client.newCall(request).execute();
        InputStream is = bodyOf(response);

        FileOutputStream out = null;


        byte[] bytes = new byte[2048];
        int length = -1;
        try {
            // Appends only when there were bytes to resume and the server answered 206 Partial
            // Content; otherwise the file is truncated and written from the start. Example: with
            // 1000 bytes on disk the request carries bytes=1000-; a 206 reply is appended after
            // byte 1000, while a 200 reply carrying the whole file overwrites it.
            out = new FileOutputStream(file, synbyte > 0 && response.code() == 206);
            while ((length = is.read(bytes)) != -1) {
                out.write(bytes, 0, length);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is kept, so a later call resumes from its length.
            throw e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    Logger.logError("", e);
                }
            }

            try {
                is.close();
            } catch (IOException e) {
                Logger.logError("", e);
            }

        }
        return file;
    }

    /**
     * The body of a successful response; any other response is closed and reported.
     */
    private static InputStream bodyOf(Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected response code " + response.code());
        }
        return response.body().byteStream();
    }
}
