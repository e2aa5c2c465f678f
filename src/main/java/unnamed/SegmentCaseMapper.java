package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Sets the case of one text segment: upper case when uppercase is true, else lower case
 * (Locale.ROOT, so the device locale doesn't matter).
 */
public final class SegmentCaseMapper implements Function1 {
    public final boolean uppercase;

    public SegmentCaseMapper(boolean uppercase) {
        this.uppercase = uppercase;
    }

    @Override
    public Object invoke(Object segment) {
        // A segment that isn't a String throws ClassCastException; a null segment passes the cast,
        // then throws NullPointerException.
        String text = (String) segment;
        return this.uppercase ? text.toUpperCase(Locale.ROOT) : text.toLowerCase(Locale.ROOT);
    }
}
