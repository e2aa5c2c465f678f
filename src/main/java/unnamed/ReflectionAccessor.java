package unnamed;

import java.lang.reflect.AccessibleObject;

/** Makes reflected members accessible where the platform allows it. */
public final class ReflectionAccessor {
    /** Whether the member could be made accessible. */
    public boolean makeAccessible(AccessibleObject member) {
        try {
            member.setAccessible(true);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
