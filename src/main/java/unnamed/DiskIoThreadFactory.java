/*
 * Creates threads in one of two modes fixed by the constructor. The no-argument form names each
 * thread arch_disk_io_ plus a shared counter; the other wraps each runnable in RunnableWrapper
 * mode 2 and passes it to another ThreadFactory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskIoThreadFactory implements ThreadFactory {
    public final int kind;
    /**
     * An AtomicInteger counter when kind is 0, or the ThreadFactory to delegate to when kind is 1.
     */
    public final Object delegate;

    public DiskIoThreadFactory() {
        this.kind = 0;
        this.delegate = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch(this.kind) {
            case 0:
                Runnable r = runnable;
                AtomicInteger thread = (AtomicInteger) this.delegate;
                Thread result = new Thread(r);
                // getAndIncrement keeps names unique under concurrent calls: arch_disk_io_0, then
                // arch_disk_io_1, and so on.
                String name = "arch_disk_io_" + thread.getAndIncrement();
                result.setName(name);
                return result;
            default:
                Object delegate = this.delegate;
                RunnableWrapper runMode = new RunnableWrapper(runnable, 2);
                ThreadFactory result2 = (ThreadFactory) delegate;
                return result2.newThread(runMode);
        }
    }

    public DiskIoThreadFactory(ThreadFactory delegate) {
        this.kind = 1;
        this.delegate = delegate;
    }
}
