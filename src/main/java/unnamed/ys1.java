package unnamed;

import java.security.GeneralSecurityException;

/** Turns key parameters into their stored proto form. */
public interface ys1 {
    iz1 f(us1 parameters) throws GeneralSecurityException;
}
