package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's update server, a plain file server that can't be reached here. It serves
 * the files of its folder root over real HTTP on 127.0.0.1 (a free port):
 * <ul>
 * <li>GET /NAME answers the file root/NAME, or 404;</li>
 * <li>HEAD /NAME answers its size (Content-Length) only.</li>
 * </ul>
 * root is stubs/update: the update manifest android_latest.json and the file its url names, a file
 * made here (no published build of the app). In android_latest.json, {server} stands for this
 * server's own address, so the manifest's url reaches it whatever its port. Point the app at it
 * with the setting loginput.update.server = start()'s address.
 */
public final class UpdateServerStandIn extends StandInServer {
    private final File root;

    public UpdateServerStandIn(File root) {
        this.root = root;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(root, name);
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!safe(name) || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        if (name.equals("android_latest.json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{server}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        String type = name.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream";
        if ("HEAD".equals(method)) {
            // The server sends no length of its own for HEAD, so the header is set here.
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, type, body);
    }
}
