package unnamed;

/** Secret key bytes (a); accessFree tells whether reading them needs no access token. */
public final class dw1 {
    public final gl a;
    public final boolean accessFree;

    public dw1(gl a, boolean accessFree) {
        this.a = a;
        this.accessFree = accessFree;
    }
}
