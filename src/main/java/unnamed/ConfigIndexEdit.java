package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Writes the index chosen in an input-mode dialog, run inside ConfigManager.edit; kind 1 is the
 * four-code mode (fourCode holds the chosen option's position).
 */
public final class ConfigIndexEdit implements Function1<ConfigEditBatch, Unit> {
    public final int index;
    public final int kind;

    public ConfigIndexEdit(int index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ConfigEditBatch batch) {
        // Any kind but 1 throws before anything is put.
        if (kind != 1) {
            MultiKeyManager.throwUnknownType();
        }
        ConfigManager config = ConfigHolder.current();
        // The index is stored as it is, with no offset, unlike the conversion choice in
        // ConfigEditAction.
        batch.put(new MutablePropertyReference0Impl(config, ConfigManager.class, "fourCode", "getFourCode()I", 0), index);
        return Unit.INSTANCE;
    }
}
