package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs one of three loops chosen by the constructor: 0 drains expired entries, 1 runs the runnable
 * at background priority, 2 parks forever at lowest priority.
 */
public final class PriorityWorkerThread extends Thread {
   public final int mode;

   public PriorityWorkerThread(Runnable runnable, String name) {
      super(runnable, name);
      this.mode = 1;
   }

   public PriorityWorkerThread(ThreadGroup threadGroup, String name) {
      super(threadGroup, name);
      this.mode = 2;
   }

   public PriorityWorkerThread(String name) {
      super(name);
      this.mode = 0;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0: {
            // Handles expired entries until the head entry comes back, then clears it and stops
            while(true) {
               try {
                  while(true) {
                     // Taking the head entry happens under AsyncTimeout.LOCK so the check against AsyncTimeout.head and its
                     // clearing are atomic; the entry's own work runs after unlocking.
                     ReentrantLock lock = AsyncTimeout.LOCK;
                     lock.lock();
                     AsyncTimeout timeout;

                     try {
                        timeout = WatchdogQueue.awaitTimeout();
                        // Getting AsyncTimeout.head back signals that no entries remain, so the thread clears
                        // it and exits; a later entry must start a fresh thread.
                        if(timeout == AsyncTimeout.head) {
                           AsyncTimeout.head = null;
                           return;
                        }
                     }
                     finally {
                        lock.unlock();
                     }

                     if(timeout != null) {
                        timeout.onTimeout();
                     }
                  }
               }
               catch(InterruptedException ignored) {
               }
            }
         }
         case 1: {
            android.os.Process.setThreadPriority(10);
            super.run();
            return;
         }
         default: {
            // This thread never does work: it waits on itself until interrupted, then run returns.
            android.os.Process.setThreadPriority(19);
            synchronized(this) {
               try {
                  while(true) {
                     this.wait();
                  }
               }
               catch(InterruptedException ignored) {
               }
            }
         }
      }
   }
}
