package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in base: a small HTTP server on this machine (127.0.0.1, a free port) for a server of the app
 * that can't be had. Subclasses answer the requests.
 */
public abstract class StandInServer {
    private HttpServer server;

    /** Starts the server and returns its base address, e.g. http://127.0.0.1:40123. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;

    /** A single path part naming a file in the served folder: not empty, no separator, no "..", no NUL. */
    protected static boolean safe(String part) {
        return !part.isEmpty() && !part.contains("/") && !part.contains("\\") && !part.contains("..")
                && part.indexOf('\u0000') < 0;
    }

    protected static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
