// Stand-in for the DuckDuckGo suggestion service (https://duckduckgo.com/ac/?q=), which can't be reached here.
package suggest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

/**
 * Answers GET /ac/?q=TEXT on 127.0.0.1 with a JSON array of {"phrase": ...} objects: the phrases of
 * words.txt (beside this file) that start with TEXT, ignoring case. The body is gzip-encoded when
 * the request's Accept-Encoding names gzip.
 */
public final class SuggestServer {
    private final List<String> phrases;
    private HttpServer server;

    public SuggestServer() throws IOException {
        this(Paths.get(System.getProperty("basedir", "."), "stubs", "suggest", "words.txt"));
    }

    public SuggestServer(Path wordList) throws IOException {
        phrases = Files.readAllLines(wordList, StandardCharsets.UTF_8);
        phrases.removeIf(p -> p.trim().isEmpty());
    }

    /** Starts on an ephemeral loopback port and returns that port. */
    public int start() throws IOException {
        // Unlike the public service, this binds only the loopback address on a random port, so
        // callers must be pointed at the port that start returns.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ac/", this::answer);
        server.start();
        return getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            String query = "";
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                if (pair.startsWith("q=")) {
                    query = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
                }
            }
            String prefix = query.trim().toLowerCase(Locale.ROOT);
            StringBuilder json = new StringBuilder("[");
            // Suggestions come only from the words.txt phrases that start with the query, ignoring
            // case, in file order and with no limit; the public service computes its own
            // suggestions.
            for (String phrase : phrases) {
                if (phrase.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    json.append(json.length() > 1 ? "," : "").append("{\"phrase\":\"")
                            .append(phrase.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
                }
            }
            byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
            if (accept != null && accept.toLowerCase(Locale.ROOT).contains("gzip")) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                    gzip.write(body);
                }
                body = zipped.toByteArray();
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
