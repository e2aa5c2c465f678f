package unnamed;

/**
 * A PackageStyle copied from the kind and size of another.
 */
public final class StyleCopy implements PackageStyle {
    public final int kind;
    public final int size;

    /**
     * Kind and size are fixed here, so later changes to the style they came from are not seen.
     */
    public StyleCopy(int kind, int size) {
        this.kind = kind;
        this.size = size;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public int getSize() {
        return size;
    }
}
