package unnamed;

import com.selritor.loginputandroid.ime.ConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * An edit of the config, run inside ConfigManager.edit. Kind 0 applies choice index of the
 * simplified/traditional conversion select: choice k (k &gt; 0) turns conversion on with type k - 1.
 */
public final class ConfigEditAction implements Function1<ConfigEditBatch, Unit> {
    public final int index;
    public final int kind;

    public ConfigEditAction(int index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    /** The edit DialogActionListener kind 7 asks for (enabled-mode flags); no kind but 0 is known, so it throws when run. */
    public ConfigEditAction(ConfigManager config, int kind, boolean[] flags) {
        this(0, kind);
    }

    @Override
    public Unit invoke(ConfigEditBatch batch) {
        // Any kind but 0 throws before an edit is put.
        if (kind != 0) {
            MultiKeyManager.throwUnknownType();
        }
        ConfigManager config = ConfigHolder.current();
        // Any choice turns conversion on; the registry order, not the put order, decides which
        // edit is applied first.
        batch.put(new MutablePropertyReference0Impl(config, ConfigManager.class, "s2T", "getS2T()Z", 0), Boolean.TRUE);
        // Choice k stores type k - 1, e.g. choice 2 gives type 1; choice 0 would store -1.
        batch.put(new MutablePropertyReference0Impl(config, ConfigManager.class, "s2tType", "getS2tType()I", 0), index - 1);
        return Unit.INSTANCE;
    }
}
