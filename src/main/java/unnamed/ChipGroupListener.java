/*
 * Callback receiving a ChipGroup and a list when its chips change.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public interface ChipGroupListener {
    void onChipsChanged(ChipGroup chip, ArrayList list);
}
