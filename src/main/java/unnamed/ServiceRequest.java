package unnamed;

import android.inputmethodservice.InputMethodService;

/**
 * A request run against the input method service; its result goes back to the sender.
 */
public interface ServiceRequest {
    /**
     * The result, null included, goes to the callback through ServiceClient.
     */
    Object run(InputMethodService service);
}
