/*
 * Gives each thread one lazily created context. The first call on a thread wraps that thread in a
 * ThreadHolder and stores it, and later calls on the same thread return that object.
 */
package unnamed;

public abstract class ThreadLocalContext {
    public static final ThreadLocal contextHolder = new ThreadLocal<>();

    public static ThreadContext currentContext() {
        ThreadLocal contextHolder = ThreadLocalContext.contextHolder;
        ThreadContext context = (ThreadContext) contextHolder.get();
        if (context == null) {
            context = new ThreadHolder(Thread.currentThread());
            contextHolder.set(context);
        }
        return context;
    }
}
