package unnamed;

import java.lang.ref.WeakReference;

/** Knows the running input method service, held weakly so a destroyed service can be collected. */
public final class LifecycleHost {
    private WeakReference<Object> attached;

    public synchronized void attach(Object owner) {
        attached = new WeakReference<>(owner);
    }

    public synchronized Object current() {
        // Null before attach, or once the attached owner has been collected.
        return attached != null ? attached.get() : null;
    }
}
