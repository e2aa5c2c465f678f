package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's cloud record server, which can't be had. It serves records from files over
 * real HTTP on 127.0.0.1 (a free port), in the protocol of CloudApi:
 * <ul>
 * <li>GET /records?type=T answers root/records/T.json (a JSON array of records), or [] if absent;</li>
 * <li>GET /records/T/NAME answers the file root/files/T/NAME, or 404.</li>
 * </ul>
 * root is stubs/cloud. Point the app at it with the setting loginput.cloud.server = start()'s
 * address.
 */
public final class CloudServerStandIn extends StandInServer {
    private final File root;

    public CloudServerStandIn(File root) {
        this.root = root;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/records") || path.equals("/records/")) {
            String type = queryValue(query, "type");
            if (type == null || !safe(type)) {
                send(exchange, 400, "text/plain", "bad type".getBytes(StandardCharsets.UTF_8));
                return;
            }
            File list = new File(new File(root, "records"), type + ".json");
            byte[] body = list.isFile() ? Files.readAllBytes(list.toPath()) : "[]".getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", body);
            return;
        }
        String[] parts = path.startsWith("/records/") ? path.substring("/records/".length()).split("/") : new String[0];
        if (parts.length == 2) {
            String type = URLDecoder.decode(parts[0], "UTF-8");
            String name = URLDecoder.decode(parts[1], "UTF-8");
            File file = new File(new File(new File(root, "files"), type), name);
            if (safe(type) && safe(name) && file.isFile()) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String queryValue(String query, String key) throws IOException {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}
