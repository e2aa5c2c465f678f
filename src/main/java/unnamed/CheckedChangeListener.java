package unnamed;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * Another event type was picked in the key logger: the old listener goes stale (the counter moves
 * on) and one for the picked type (the chip's position in the group) is registered.
 */
public final class CheckedChangeListener implements ChipGroup.OnCheckedStateChangeListener {
    public final ToolPanelFactory factory;
    public final View panel;
    public final ViewTarget target;
    public final Counter counter;

    public CheckedChangeListener(ToolPanelFactory factory, View panel, ViewTarget target, Counter counter) {
        this.factory = factory;
        this.panel = panel;
        this.target = target;
        this.counter = counter;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        // Bumped before the checks, so the count moves on even when the selection is cleared or
        // target is null.
        counter.value++;
        if (target == null || checkedIds.isEmpty()) {
            return;
        }
        // The chip's position in the group picks the type, not its id. Chip order must match the
        // declaration order of EventType.
        int index = group.indexOfChild(group.findViewById(checkedIds.get(0)));
        EventType[] types = EventType.values();
        // An index outside EventType falls back to KEY.
        EventType type = index >= 0 && index < types.length ? types[index] : EventType.KEY;
        target.register(new KeyLoggerListener(factory, type, panel, target, counter, counter.value));
    }
}
