package unnamed;

import kotlin.jvm.functions.Function0;

/** The accessibility grid's size: 22 the number of rows, 23 the number of columns of key slots. */
public final class RowSizeProvider implements Function0<Integer> {
    public final int kind;

    public RowSizeProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer invoke() {
        // 4 rows by 10 columns gives 40 key slots. Any other kind throws.
        switch (kind) {
            case 22:
                return 4;
            case 23:
                return 10;
            default:
                throw new IllegalStateException("no size " + kind);
        }
    }
}
