// Stand-in for the joke and content servers, which can't be had: a small local HTTP server over stubs/data.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
 * Serves pages of jokes (jokes.txt: one a line), of resources (lists/ID.txt: name|desc a line) and the tags
 * (tags.txt: name|ID a line) as {"code":0,"data":[...]}, and the pictures (files/ID.png) and the article page
 * they link to. Run: main([port]), default 18080, on 127.0.0.1, in the project folder.
 */
public class StubServer {

    private static final Path DATA = Paths.get("stubs/data");
    private static final Pattern RES_LIST = Pattern.compile("/api/(?:res|tag/getTagResourceList)/(\\w+)");

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    /** Starts the server on port 18080 unless the port is taken (by a server started before). */
    public static void startOnce() {
        try {
            start(18080);
        } catch (IOException e) {
            // Already running.
        }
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

    private static void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
        Matcher res = RES_LIST.matcher(path);
        Path file = DATA.resolve(path.substring(1));
        List<String> items = new ArrayList<>();
        if (path.equals("/api/joke/newest")) {
            for (String line : page(DATA.resolve("jokes.txt"), query)) {
                items.add(json("content", line));
            }
        } else if (path.equals("/api/tag/getTagList")) {
            for (String line : page(DATA.resolve("tags.txt"), query)) {
                String[] f = line.split("\\|");
                items.add(json("name", f[0], "url", files + f[1] + ".png", "hashid", f[1]));
            }
        } else if (res.matches() && Files.exists(DATA.resolve("lists/" + res.group(1) + ".txt"))) {
            String id = res.group(1);
            int n = (param(query, "page") - 1) * param(query, "pageSize");
            for (String line : page(DATA.resolve("lists/" + id + ".txt"), query)) {
                String[] f = line.split("\\|");
                items.add(json("name", f[0], "desc", f.length > 1 ? f[1] : "", "thumbUrl", files + id + ".png",
                        "url", files + "article.html?id=" + id + "-" + ++n));
            }
        } else if (path.startsWith("/files/") && Files.isRegularFile(file)) {
            String type = path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
            send(exchange, 200, type, Files.readAllBytes(file));
            return;
        } else {
            send(exchange, 404, "text/plain", path.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = "{\"code\":0,\"data\":[" + String.join(",", items) + "]}";
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** The lines of the page asked for (query page from 1, pageSize); empty past the end. */
    private static List<String> page(Path file, String query) throws IOException {
        List<String> all = Files.readAllLines(file, StandardCharsets.UTF_8);
        int pageSize = param(query, "pageSize");
        int from = Math.min(all.size(), (param(query, "page") - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static int param(String query, String name) {
        Matcher m = Pattern.compile("(^|&)" + name + "=(\\d+)").matcher(query);
        m.find();
        return Integer.parseInt(m.group(2));
    }

    /** A JSON object of the given keys and string values. */
    private static String json(String... pairs) {
        StringBuilder out = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            out.append(i > 0 ? "," : "").append('"').append(pairs[i]).append("\":\"")
                    .append(pairs[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return out.append('}').toString();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
