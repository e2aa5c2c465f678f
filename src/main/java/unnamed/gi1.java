package unnamed;

public final class gi1 extends hi1 {
    public static final gi1 d = new gi1("must be a member function", 0);
    public static final gi1 e = new gi1("must be a member or an extension function", 1);
    public final int c;

    public gi1(String message, int kind) {
        super(message, 0);
        this.c = kind;
    }

    @Override
    public final boolean b(hx0 descriptor) {
        switch (this.c) {
            case 0:
                return descriptor.r != null;
            default:
                // Kind 1 passes when either r or q is set; kind 0 needs r.
                return (descriptor.r == null && descriptor.q == null) ? false : true;
        }
    }
}
