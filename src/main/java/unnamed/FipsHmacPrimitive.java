package unnamed;

/** The HMAC primitive made for an HMAC key where FIPS mode allows it. */
public final class FipsHmacPrimitive {
}
