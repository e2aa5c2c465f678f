package unnamed;

import java.util.List;

/** One cached split: the input, the delimiter it was split on and the resulting parts. */
public final class Rule {
    public final String input;
    public final String delimiter;
    /**
     * A raw List: callers cast the parts of input split on delimiter.
     */
    public final List parts;

    public Rule(String input, String delimiter, List parts) {
        this.input = input;
        this.delimiter = delimiter;
        this.parts = parts;
    }
}
