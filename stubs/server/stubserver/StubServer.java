// Stand-in for the app's own HTTP server (feedback, missing-config report, remote config), written for this project.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JDK-only stand-in for the app's server. Endpoints (relative to {@link #baseUrl()}):
 * POST feedback/api/report/ and POST monitor/api/report_config_not_exists/ (form-urlencoded,
 * each stored as one JSON line in feedback.jsonl / missing_config.jsonl, answer {"code":0});
 * GET remoteconfig/api/config/ (content of remote_config.json, or 404 when it is missing).
 */
public final class StubServer {
    private static final String FEEDBACK = "/feedback/api/report/";
    private static final String MISSING = "/monitor/api/report_config_not_exists/";
    private static final String CONFIG = "/remoteconfig/api/config/";

    private final HttpServer server;
    private final Path dataDir;
    private final Object lock = new Object();

    private StubServer(HttpServer server, Path dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. Creates dataDir if missing. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        Files.createDirectories(dataDir);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(http, dataDir);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Records stored so far for kind "feedback" or "missing_config", read back from the .jsonl file. */
    public List<Map<String, String>> received(String kind) throws IOException {
        if (!kind.equals("feedback") && !kind.equals("missing_config")) {
            throw new IllegalArgumentException("unknown kind: " + kind);
        }
        Path file = dataDir.resolve(kind + ".jsonl");
        List<Map<String, String>> records = new ArrayList<>();
        synchronized (lock) {
            if (!Files.exists(file)) {
                return records;
            }
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                if (!line.isBlank()) {
                    records.add(parseFlatObject(line));
                }
            }
        }
        return records;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals(FEEDBACK) || path.equals(MISSING)) {
                if (!method.equals("POST")) {
                    ex.getResponseHeaders().set("Allow", "POST");
                    send(ex, 405, null);
                    return;
                }
                Map<String, String> form;
                try {
                    form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    send(ex, 400, null);
                    return;
                }
                append(path.equals(FEEDBACK) ? "feedback.jsonl" : "missing_config.jsonl", toJson(form));
                send(ex, 200, "{\"code\":0}");
            } else if (path.equals(CONFIG)) {
                if (!method.equals("GET")) {
                    ex.getResponseHeaders().set("Allow", "GET");
                    send(ex, 405, null);
                    return;
                }
                Path file = dataDir.resolve("remote_config.json");
                if (!Files.exists(file)) {
                    send(ex, 404, null);
                    return;
                }
                send(ex, 200, Files.readString(file, StandardCharsets.UTF_8));
            } else {
                send(ex, 404, null);
            }
        }
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        if (json == null) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void append(String fileName, String line) throws IOException {
        synchronized (lock) {
            Files.writeString(dataDir.resolve(fileName), line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }

    /** Splits on & and =, URL-decodes as UTF-8; throws IllegalArgumentException when malformed. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                throw new IllegalArgumentException("malformed pair: " + pair);
            }
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    static String toJson(Map<String, String> map) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            quote(sb, e.getKey()).append(':');
            quote(sb, e.getValue());
        }
        return sb.append('}').toString();
    }

    private static StringBuilder quote(StringBuilder sb, String s) {
        sb.append('"');
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"');
    }

    private static final String STR = "\"([^\"\\\\]*+(?:\\\\.[^\"\\\\]*+)*+)\"";
    private static final Pattern PAIR = Pattern.compile(STR + "\\s*:\\s*" + STR);

    /** Parses a flat {"key":"value",...} object as written by {@link #toJson}. */
    static Map<String, String> parseFlatObject(String json) {
        Map<String, String> map = new LinkedHashMap<>();
        Matcher m = PAIR.matcher(json);
        while (m.find()) {
            map.put(unescape(m.group(1)), unescape(m.group(2)));
        }
        return map;
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u': sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: sb.append(e);
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8790;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer stub = start(port, dataDir);
        System.out.println("StubServer listening on " + stub.baseUrl() + " (data: " + dataDir.toAbsolutePath() + ")");
    }
}
