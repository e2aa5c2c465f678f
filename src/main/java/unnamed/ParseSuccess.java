/*
 * Wraps the value of a successful parse as a BaseResult whose equality and hash depend only on
 * that value.
 */
package unnamed;

/**
 * A successful parse and the value it gave.
 */
public final class ParseSuccess extends BaseResult {
    public final Object value;

    public ParseSuccess(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Two successes are equal when their values are equal, and null values match each other.
        return this == other || (other instanceof ParseSuccess && java.util.Objects.equals(this.value, ((ParseSuccess) other).value));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Ok(value=" + this.value + ")";
    }
}
