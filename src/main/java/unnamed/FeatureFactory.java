package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A feature shown in the utility overlay: builds its view from a state snapshot, hears of later
 * state changes, and names itself by id and title.
 */
public interface FeatureFactory {
    /**
     * Built from the state at this moment. Later changes come through onStateChanged.
     */
    FeatureContent createView(LayoutInflater inflater, FrameLayout container, QuickToolsState state, UtilityOverlay controller);

    void onStateChanged(QuickToolsState state);

    String getId();

    /**
     * A string resource id.
     */
    int getTitleRes();
}
