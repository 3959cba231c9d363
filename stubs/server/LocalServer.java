/*
 * Stand-in for the app maker's ad and cross-promotion server (recommended apps, update field, ad config).
 * A small local HTTP server: every GET or POST path is answered from the file of the same path under
 * stubs/server/data/ ("/recommended" -> data/recommended.json, "/fb/page.html" -> data/fb/page.html), and
 * POST /updatefield is handled for real. Start: java stubs/server/LocalServer.java [port] (default 8085);
 * tests call LocalServer.start(port) / stop() and point System property "server.base.url" at it.
 * The data folder is System property "server.data.dir" (default stubs/server/data).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class LocalServer {
    public static final int DEFAULT_PORT = 8085;
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("LocalServer on http://127.0.0.1:" + server.getAddress().getPort()
                + " serving " + dataDir().getAbsolutePath());
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LocalServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static File dataDir() {
        return new File(System.getProperty("server.data.dir", "stubs/server/data"));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/updatefield") && method.equals("POST")) {
                updateField(ex, new String(body, StandardCharsets.UTF_8));
                return;
            }
            if (!method.equals("GET") && !method.equals("POST") && !method.equals("HEAD")) {
                send(ex, 405, "application/json", "{\"success\":false,\"error\":\"method not allowed\"}");
                return;
            }
            File file = fileFor(path);
            if (file == null) {
                send(ex, 404, "application/json", "{\"success\":false,\"error\":\"not found\"}");
                return;
            }
            byte[] data = Files.readAllBytes(file.toPath());
            ex.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            if (method.equals("HEAD")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, data.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** The data file for a path: the exact file, else the same name with .json; null when none (or outside data/). */
    static File fileFor(String path) throws IOException {
        File root = dataDir().getCanonicalFile();
        String rel = path.startsWith("/") ? path.substring(1) : path;
        if (rel.isEmpty()) return null;
        File f = new File(root, rel).getCanonicalFile();
        if (!f.isFile()) f = new File(root, rel + ".json").getCanonicalFile();
        if (!f.isFile() || !f.getPath().startsWith(root.getPath() + File.separator)) return null;
        return f;
    }

    /** POST /updatefield: form fields field, text, api_key; all three must be present. */
    private static void updateField(HttpExchange ex, String body) throws IOException {
        Map<String, String> form = parseForm(body);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (Map.Entry<String, String> e : parseForm(query).entrySet()) form.putIfAbsent(e.getKey(), e.getValue());
        }
        for (String key : new String[]{"field", "text", "api_key"}) {
            if (!form.containsKey(key)) {
                send(ex, 400, "application/json", "{\"success\":false,\"error\":\"missing " + key + "\"}");
                return;
            }
        }
        send(ex, 200, "application/json", "{\"success\":true,\"field\":\"" + jsonEscape(form.get("field"))
                + "\",\"text\":\"" + jsonEscape(form.get("text")) + "\"}");
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String jsonEscape(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.toString();
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".js")) return "application/javascript; charset=utf-8";
        if (n.endsWith(".css")) return "text/css; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".3gp")) return "video/3gpp";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
