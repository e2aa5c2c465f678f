package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** When its task completes, drops the task's source from the ResultMap that tracked it (kind 21). */
public final class CompletionListener implements OnCompleteListener {
    public final ResultMap resultMap;
    public final TaskCompletionSource source;

    public CompletionListener(int kind, ResultMap resultMap, TaskCompletionSource source, boolean flag) {
        this.resultMap = resultMap;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        // Runs on any completion (success, failure or cancel), so the map does not keep a finished
        // source.
        resultMap.results.remove(source);
    }
}
