package unnamed;

import android.inputmethodservice.InputMethodService;
import android.view.Window;

/**
 * A posted task picked by kind. 10: target is a PersistenceExecutor, deletes the stored
 * clipboard history. 13: target is the input method service, re-applies window insets to the
 * keyboard once its window is shown.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every kind other than 10 takes the default branch, so target must then be an
        // InputMethodService.
        switch (kind) {
            case 10:
                ((PersistenceExecutor) target).deleteStored();
                return;
            default:
                // The service's dialog may have no Window yet; then nothing is applied.
                Window window = ((InputMethodService) target).getWindow().getWindow();
                if (window != null) {
                    window.getDecorView().requestApplyInsets();
                }
                return;
        }
    }
}
