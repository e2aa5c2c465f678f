package unnamed;

// Cancels the job of its context as soon as the lifecycle is destroyed.
public final class LifecycleJobCanceller implements StateChangeObserver, CoroutineScope {
    
    public final LifecycleTracker lifecycle;
    public final ScopeContext context;
    
    public LifecycleJobCanceller(LifecycleTracker lifecycle, ScopeContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
        // A tracker already destroyed at construction sends no further events, so the job is
        // cancelled right here.
        if (lifecycle.state == LifecycleState.DESTROYED) {
            CompletableJob job = (CompletableJob) context.get(BoundedPool.jobKey);
            if (job != null) {
                job.cancel(null);
            }
        }
    }
    
    @Override
    public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        LifecycleTracker lc = lifecycle;
        
        // Enum order puts DESTROYED first, so this fires only once the tracker reaches DESTROYED.
        if (lc.state.compareTo(LifecycleState.DESTROYED) <= 0) {
            // The observer is removed before cancelling, so a later event cannot cancel the job
            // again.
            lc.removeObserver(this);
            CompletableJob job = (CompletableJob) context.get(BoundedPool.jobKey);
            if (job != null) {
                job.cancel(null);
            }
        }
        
    }
    
    @Override
    public ScopeContext getContext() {
        return context;
    }
}
