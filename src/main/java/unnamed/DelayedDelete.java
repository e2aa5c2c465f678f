/*
 * Stateless action: all instances are equal, share hash 131 and print the same fixed description.
 */
package unnamed;

public final class DelayedDelete extends Action {
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof DelayedDelete;
    }

    @Override
    public int hashCode() {
        return 131;
    }

    @Override
    public String toString() {
        return "DelayedDelete(count=1, delayMs=100)";
    }
}
