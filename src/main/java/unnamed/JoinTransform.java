package unnamed;

import kotlin.jvm.functions.Function1;

/** Transforms each joined part with a text function (kind 7: the composition's parts). */
public final class JoinTransform implements Function1<Object, CharSequence> {
    public final int kind;
    public final Function1 transform;

    public JoinTransform(int kind, Function1 transform) {
        this.kind = kind;
        this.transform = transform;
    }

    @Override
    public CharSequence invoke(Object part) {
        Object result = transform.invoke(part);
        // A null result from the transform joins as an empty string, not as the text "null".
        return result == null ? "" : result.toString();
    }
}
