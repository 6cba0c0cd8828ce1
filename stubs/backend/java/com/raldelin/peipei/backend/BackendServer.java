package com.raldelin.peipei.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend, which can't be had: one small HTTP server that answers every
 * path the app calls on its hosts (the host is ignored, paths match without regard to case) with
 * the JSON envelope of beans/BaseBean, from the seed data in seed.json and in-memory state
 * (see {@link BackendApi}). An SMS gateway can't be had either: each code "sent" is kept and
 * printed. Start it alone with {@link #main}, or in-process with {@link #start(int)} and point the
 * app at {@link #address()} through the system property peipei.server.
 * <p>
 * HTTP/1.1 is served over a plain ServerSocket, one request per connection, because
 * com.sun.net.httpserver rewrites response header names ("Set-cookie") while the app keeps the
 * session only from a header named exactly "Set-Cookie".
 */
public class BackendServer {

    /** A request: its path, its parameters (query, form and multipart text parts) and files. */
    static final class Req {
        String method, path, cookie, msg;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        /** The parameter, trimmed ("" when absent or "null"); an exact name first, then any case. */
        String p(String name) {
            String v = params.get(name);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (v == null && e.getKey().equalsIgnoreCase(name)) {
                    v = e.getValue();
                }
            }
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        String need(String name) {
            String v = p(name);
            if (v.isEmpty()) {
                throw new Fail("参数不完整: " + name);
            }
            return v;
        }

        String cookie(String name) {
            for (String c : headers.getOrDefault("cookie", "").split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
            return "";
        }
    }

    /** A failure answered as success "0" with its message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(message, 1);
        }

        Fail(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    /** A plain answer outside the envelope (APK, images, pages). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    interface Route {
        Object run(Req r) throws Exception;
    }

    private final BackendApi api = new BackendApi();
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws IOException {
        socket = new ServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        pool.execute(this::accept);
    }

    /** Starts a server on the port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't start on port " + port, e);
        }
    }

    /** Like "http://127.0.0.1:8090": the value for the system property peipei.server. */
    public String address() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to the phone, or null. */
    public String captchaFor(String phone) {
        synchronized (api) {
            return api.lastCode.get(phone);
        }
    }

    /** Marks an unpaid order paid, as a payment channel would; nothing else in the server does. */
    public boolean markPaid(String orderId) {
        synchronized (api) {
            return api.markPaid(orderId);
        }
    }

    /** The files uploaded so far, by the path that serves them ("/upload/..."), for tests to read. */
    public Map<String, byte[]> uploads() {
        synchronized (api) {
            return new HashMap<>(api.uploads);
        }
    }

    /** The whole in-memory state (seed.json's tables, as changed since), for tests to read or set. */
    public JsonObject data() {
        return api.db;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + server.address()
                + "  (run the app with -Dpeipei.server=" + server.address() + ")");
        Thread.currentThread().join();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s));
            } catch (IOException | RuntimeException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void serve(Socket s) {
        try (Socket c = s) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] line = readLine(in).split(" ");
            if (line.length < 2) {
                return;
            }
            Req r = new Req();
            r.method = line[0];
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int i = h.indexOf(':');
                if (i > 0) {
                    r.headers.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
                }
            }
            if ("100-continue".equalsIgnoreCase(r.headers.get("expect"))) {
                c.getOutputStream().write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            byte[] body = readBody(in, r.headers);
            String target = line[1].replaceFirst("^https?://[^/]*", "");
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                form(r, target.substring(q + 1));
            }
            String type = r.headers.getOrDefault("content-type", "");
            if (type.startsWith("multipart/")) {
                multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (body.length > 0) {
                form(r, new String(body, StandardCharsets.UTF_8));
            }
            respond(c.getOutputStream(), r, dispatch(r));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private Object dispatch(Req r) {
        Route route = api.routes.get(r.path.toLowerCase().replaceAll("/+$", ""));
        if (route == null) {
            route = api.pages(r.path.toLowerCase());
        }
        if (route == null) {
            System.out.println("[backend] no route: " + r.method + " " + r.path);
            return new Raw(404, "text/plain; charset=utf-8", ("no route " + r.path).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject out = new JsonObject();
        synchronized (api) {
            try {
                Object data = route.run(r);
                if (data instanceof Raw) {
                    return data;
                }
                out.addProperty("success", "1");
                out.addProperty("message", r.msg == null ? "操作成功" : r.msg);
                out.addProperty("errorCode", 0);
                out.add("data", data == null ? JsonNull.INSTANCE
                        : data instanceof String ? new JsonPrimitive((String) data) : (JsonElement) data);
            } catch (Fail f) {
                out.addProperty("success", "0");
                out.addProperty("message", f.getMessage());
                out.addProperty("errorCode", f.code);
                r.cookie = null;
            } catch (Exception e) {
                e.printStackTrace();
                out.addProperty("success", "0");
                out.addProperty("message", "服务器错误: " + e);
                out.addProperty("errorCode", 500);
            }
        }
        return new Raw(200, "application/json; charset=utf-8", api.gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(OutputStream os, Req r, Object answer) throws IOException {
        Raw raw = (Raw) answer;
        byte[] body = raw.body;
        int status = raw.status;
        StringBuilder head = new StringBuilder();
        String range = r.headers.getOrDefault("range", "");
        if (status == 200 && range.matches("bytes=\\d+-")) {
            int from = Math.min(body.length, Integer.parseInt(range.substring(6, range.length() - 1)));
            head.append("Content-Range: bytes ").append(from).append('-').append(body.length - 1).append('/')
                    .append(body.length).append("\r\n");
            body = java.util.Arrays.copyOfRange(body, from, body.length);
            status = 206;
        }
        if (r.cookie != null) {
            head.append("Set-Cookie: ").append(r.cookie).append("\r\n");
        }
        String text = "HTTP/1.1 " + status + (status < 300 ? " OK" : " Not Found") + "\r\nContent-Type: " + raw.type
                + "\r\nContent-Length: " + body.length + "\r\n" + head + "Connection: close\r\n\r\n";
        os.write(text.getBytes(StandardCharsets.ISO_8859_1));
        os.write(body);
        os.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); n > 0;
                 n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                b.write(in.readNBytes(n));
                readLine(in);
            }
            return b.toByteArray();
        }
        return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
    }

    private static void form(Req r, String text) {
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                r.params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*?name=\"([^\"]*)\".*", "$1");
            byte[] value = part.substring(split + 4, Math.max(split + 4, part.length() - 2))
                    .getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                r.files.put(name, value);
            } else {
                r.params.put(name, new String(value, StandardCharsets.UTF_8));
            }
        }
    }
}
