package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** Receives the result of an activity started for a result (a picked or created document's Uri). */
public interface ResultAcceptor extends ActivityResultCallback<Object> {
    void accept(Object result);

    @Override
    default void onActivityResult(Object result) {
        accept(result);
    }
}
