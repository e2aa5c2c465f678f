package unnamed;

import java.io.EOFException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface gf2 {
    /**
     * Methods take the SSL socket being configured; d may throw EOFException and
     * NoSuchMethodException.
     */
    void d(SSLSocket socket, String name, List entries, dl data) throws EOFException, NoSuchMethodException;

    String c(SSLSocket socket) throws NoSuchMethodException;

    boolean b();

    boolean a(SSLSocket socket);
}
