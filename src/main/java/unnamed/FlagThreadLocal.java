package unnamed;

/** A per-thread flag, FALSE until set (the dispatcher marks its worker thread with it). */
public final class FlagThreadLocal extends ThreadLocal<Boolean> {
    @Override
    protected Boolean initialValue() {
        // Never null: a thread that has not set it reads FALSE.
        return Boolean.FALSE;
    }
}
