package unnamed;

import java.util.Collections;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * A scope of declarations, over the scope it works on (none by default); it contributes nothing
 * unless a subclass adds to it.
 */
public abstract class ScopeBase {
    public final MemberScope workerScope;

    /**
     * MemberScope.Empty holds no declarations, so lookups through workerScope find nothing.
     */
    public ScopeBase() {
        this(MemberScope.Empty.INSTANCE);
    }

    public ScopeBase(MemberScope workerScope) {
        this.workerScope = workerScope;
    }

    /** The attributes of the scope; none by default. */
    public Set getAttributes() {
        return Collections.emptySet();
    }
}
