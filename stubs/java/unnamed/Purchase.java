package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play billing library's purchase record (which can't be had here): the purchase
 * as the store's JSON describes it. State 1 is purchased, 2 pending (store state 4).
 */
public final class Purchase {
    public final JSONObject originalJson;

    public Purchase(String json) throws JSONException {
        this.originalJson = new JSONObject(json);
    }

    public int getPurchaseState() {
        return originalJson.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }
}
