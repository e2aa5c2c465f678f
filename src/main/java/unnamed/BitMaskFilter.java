/*
 * Reports whether mask has the bit at bitIndex set. For example, bitIndex 3 and mask 10 give 8 &
 * 10 = 8, so the result is true.
 */
package unnamed;

public final class BitMaskFilter extends BaseMaskFilter {
    @Override
    public final Boolean matches(int mask) {
        return (1 << this.bitIndex & mask) != 0;
    }

    public BitMaskFilter(int bitIndex, int id) {
        super(bitIndex, id);
    }
}
