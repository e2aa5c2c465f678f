package unnamed;

/**
 * A callable backed by JVM members: its caller and the caller for default arguments.
 */
public interface CallableImpl extends CallableRef {
    Caller getCaller();

    /**
     * The caller used when some arguments are left to their defaults.
     */
    Caller getDefaultCaller();
}
