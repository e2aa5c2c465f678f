package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Rules for members that override one another.
 */
public final class OverridingRules {
    private OverridingRules() {
    }

    /**
     * Takes the member and every member of the queue that overrides it both ways out of the queue;
     * members that override it only one way are handed to the conflict callback.
     */
    public static ArrayList extractBothWaysOverridable(Object member, LinkedList queue, ElementMapper mapper, DispatchCallback onConflict) {
        ArrayList result = new ArrayList();
        result.add(member);
        // Removed first, so the member is never compared with itself.
        queue.remove(member);
        MemberDescriptor descriptor = (MemberDescriptor) mapper.apply(member);
        Iterator iterator = queue.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            MemberDescriptor other = (MemberDescriptor) mapper.apply(candidate);
            // Overriding both ways groups the candidate; one way only is a conflict; neither
            // leaves it in the queue.
            boolean forward = descriptor.overrides(other);
            boolean backward = other.overrides(descriptor);
            if (forward && backward) {
                result.add(candidate);
                // Removal through the iterator, so the queue is not changed under the loop.
                iterator.remove();
            } else if (forward || backward) {
                onConflict.invoke(candidate);
            }
        }
        return result;
    }

    /** The first member more specific than all the others; the first member when there is none. */
    public static Object selectMostSpecific(ArrayList members, ElementMapper mapper) {
        for (Object member : members) {
            MemberDescriptor descriptor = (MemberDescriptor) mapper.apply(member);
            boolean mostSpecific = true;
            for (Object other : members) {
                // An identity check, so an equal but distinct entry is still compared.
                if (other != member && !descriptor.isMoreSpecificThan((MemberDescriptor) mapper.apply(other))) {
                    mostSpecific = false;
                    break;
                }
            }
            if (mostSpecific) {
                return member;
            }
        }
        // Throws on an empty list.
        return members.get(0);
    }

    public static boolean isMoreSpecific(MemberDescriptor first, MemberDescriptor second) {
        return first.isMoreSpecificThan(second);
    }
}
