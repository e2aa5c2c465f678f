package unnamed;

/** A byte string made of two others joined, left before right. */
public final class RopeNode extends ByteString {
    /**
     * The least size a balanced rope of each depth has: each entry is the sum of the two before it,
     * ending with Integer.MAX_VALUE.
     */
    public static final int[] MIN_LENGTH_BY_DEPTH;

    static {
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        int a = 1;
        int b = 1;
        // The loop ends when the sum overflows and turns negative, so every stored value is
        // positive: 1, 2, 3, 5, 8 and so on.
        while (b > 0) {
            lengths.add(b);
            int next = a + b;
            a = b;
            b = next;
        }
        // The final MAX_VALUE gives depths past the last sum that still fits an int a bound.
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTH_BY_DEPTH = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTH_BY_DEPTH.length; i++) {
            MIN_LENGTH_BY_DEPTH[i] = lengths.get(i);
        }
    }

    public final ByteString left;
    public final ByteString right;
    public final int depth;
    private final int size;

    public RopeNode(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.size = left.size() + right.size();
        // A leaf counts as depth 0, so joining two leaves gives depth 1.
        this.depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(ByteString piece) {
        return piece instanceof RopeNode ? ((RopeNode) piece).depth : 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public byte[] toByteArray() {
        // Each call builds a fresh array of size() bytes; nothing is cached.
        byte[] l = left.toByteArray();
        byte[] r = right.toByteArray();
        byte[] joined = new byte[l.length + r.length];
        System.arraycopy(l, 0, joined, 0, l.length);
        System.arraycopy(r, 0, joined, l.length, r.length);
        return joined;
    }

    @Override
    public boolean isLeaf() {
        return false;
    }
}
