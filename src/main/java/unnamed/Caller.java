package unnamed;

import java.lang.reflect.Member;

/**
 * Calls a callable through a JVM member.
 */
public interface Caller {
    /**
     * The constructor, method or field the call goes through.
     */
    Member getMember();
}
