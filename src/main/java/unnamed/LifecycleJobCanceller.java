/*
 * Binds a coroutine Job to an Android Lifecycle by acting as both a lifecycle observer and a
 * CoroutineScope over the given context. The lifecycle state is checked once at construction and
 * again on every state event it receives.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// Cancels the job of its context as soon as the lifecycle is destroyed.
public final class LifecycleJobCanceller implements LifecycleEventObserver, CoroutineScope {
    
    public final Lifecycle lifecycle;
    public final CoroutineContext context;
    
    public LifecycleJobCanceller(Lifecycle lifecycle, CoroutineContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
        // Checked at construction so that a scope made after destruction starts out cancelled
        // instead of waiting for an event. A context without a Job is left alone.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            Job job = (Job) context.get(Job.Key);
            if (job != null) {
                job.cancel(null);
            }
        }
    }
    
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle lc = lifecycle;
        
        // DESTROYED is the lowest Lifecycle.State, so this holds only once destroyed; the observer
        // removes itself first so it gets no further callbacks.
        if (lc.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lc.removeObserver(this);
            Job job = (Job) context.get(Job.Key);
            if (job != null) {
                job.cancel(null);
            }
        }
        
    }
    
    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
