package unnamed;

import java.util.ArrayDeque;

/**
 * The calls a CallOwner holds, oldest first.
 */
public final class CallQueue extends ArrayDeque<Call> {
}
