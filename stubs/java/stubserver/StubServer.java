// Stand-in for the joke and content servers, which can't be had: a small local HTTP server over stubs/data.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves pages of jokes, pages of resources and the tag list from the files in stubs/data (system property
 * stub.data), plus the pictures and pages those lists link to (stubs/data/files). Data files hold one JSON
 * object a line; replies look like {"code":0,"data":[...]}. Run: main([port]), default port 18080, on 127.0.0.1.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 18080;

    private static final Pattern RES_LIST = Pattern.compile("/api/(?:res|tag/getTagResourceList)/([\\w-]+)");
    private static final Pattern FILE = Pattern.compile("/files/([\\w-]+\\.(png|html))");

    private static boolean started;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Stub server on http://127.0.0.1:" + port + ", data in " + dataDir().toAbsolutePath());
    }

    /**
     * Starts the server on the default port once per class loader; a port already bound is taken to be
     * a running stub server.
     */
    public static synchronized void startOnce() {
        if (started) {
            return;
        }
        try {
            start(DEFAULT_PORT);
        } catch (BindException e) {
            // Already running (another test class loader or a started server).
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        started = true;
    }

    private static void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    private static Path dataDir() {
        return Paths.get(System.getProperty("stub.data", "stubs/data"));
    }

    private static void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        Matcher res = RES_LIST.matcher(path);
        Matcher file = FILE.matcher(path);
        if (path.equals("/api/joke/newest")) {
            sendList(exchange, page(dataDir().resolve("jokes.jsonl"), query));
        } else if (path.equals("/api/tag/getTagList")) {
            sendList(exchange, lines(dataDir().resolve("tags.jsonl")));
        } else if (res.matches() && Files.exists(dataDir().resolve("lists/" + res.group(1) + ".jsonl"))) {
            sendList(exchange, page(dataDir().resolve("lists/" + res.group(1) + ".jsonl"), query));
        } else if (file.matches() && Files.exists(dataDir().resolve("files/" + file.group(1)))) {
            String type = file.group(2).equals("png") ? "image/png" : "text/html; charset=utf-8";
            send(exchange, 200, type, Files.readAllBytes(dataDir().resolve("files/" + file.group(1))));
        } else {
            send(exchange, 404, "application/json", ("{\"code\":404,\"msg\":\"not found: " + path + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The lines of one page: query page (from 1, default 1) and pageSize (default 20); empty past the end.
     */
    private static List<String> page(Path file, String query) throws IOException {
        int page = param(query, "page", 1);
        int pageSize = param(query, "pageSize", 20);
        List<String> all = lines(file);
        int from = Math.min(all.size(), Math.max(0, (page - 1) * pageSize));
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static int param(String query, String name, int def) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return Integer.parseInt(pair.substring(name.length() + 1));
                }
            }
        }
        return def;
    }

    private static List<String> lines(Path file) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    private static void sendList(HttpExchange exchange, List<String> items) throws IOException {
        String body = "{\"code\":0,\"data\":[" + String.join(",", items) + "]}";
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
