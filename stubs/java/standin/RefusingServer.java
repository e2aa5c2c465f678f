package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in base: a server that refuses every request with one fixed status and body. The licence
 * server of the app can't be had; its stand-in extends this.
 */
public abstract class RefusingServer extends StandInServer {
    private final int status;
    private final String body;
    /** The paths of the requests it refused, in order, so a test can see that the app reached it. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    protected RefusingServer(int status, String body) {
        this.status = status;
        this.body = body;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
