package unnamed;

import kotlin.jvm.functions.Function1;

/** Spells a pinyin position (kind 11: its first syllable) for the composition display. */
public final class PinyinLabelLambda implements Function1<Object, CharSequence> {
    public final int kind;

    public PinyinLabelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object position) {
        // kind is not read; every instance labels through PositionLabel.of.
        return PositionLabel.of(position);
    }
}
