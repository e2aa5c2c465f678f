/*
 * Restricts lookups to the dependencies a component declared. The constructor sorts each declared
 * type into a set by its injection and multiplicity codes. Each lookup checks the requested type
 * against its matching set, then either forwards to the parent or calls
 * Failures.undeclaredDependency and returns null. Declaring any event type also makes
 * EventPublisher available, wrapped on each request in a ScopedPublisher limited to those types.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DependencyScopeContainer extends CommonHelpers {
    public final CommonHelpers parent;
    public final Set instanceTypes;
    public final Set providerTypes;
    public final Set setTypes;
    public final Set providerSetTypes;
    public final Set eventTypes;

    public DependencyScopeContainer(ComponentSpec component, CommonHelpers parent) {
        HashSet direct = new HashSet();
        HashSet providers = new HashSet();
        HashSet deferred = new HashSet();
        HashSet sets = new HashSet();
        HashSet setProviders = new HashSet();
        // Injection 0 is direct, injection 2 is deferred, and any other code is a provider.
        // Multiplicity 2 routes a direct type to sets and a provider type to setProviders; for
        // example, injection 1 with multiplicity 2 lands in setProviders.
        for (DependencySpec dependency : (Set<DependencySpec>) component.dependencies) {
            int injection = dependency.injection;
            boolean isDirect = injection == 0;
            int multiplicity = dependency.multiplicity;
            Class type = dependency.type;
            if (isDirect) {
                if (multiplicity == 2) {
                    sets.add(type);
                } else {
                    direct.add(type);
                }
            } else if (injection == 2) {
                deferred.add(type);
            } else if (multiplicity == 2) {
                setProviders.add(type);
            } else {
                providers.add(type);
            }
        }
        // Any event type makes EventPublisher requestable as a direct instance even when it was
        // not declared.
        if (!component.eventTypes.isEmpty()) {
            direct.add(EventPublisher.class);
        }
        this.instanceTypes = Collections.unmodifiableSet(direct);
        this.providerTypes = Collections.unmodifiableSet(providers);
        Collections.unmodifiableSet(deferred);
        this.setTypes = Collections.unmodifiableSet(sets);
        this.providerSetTypes = Collections.unmodifiableSet(setProviders);
        // Kept as the component's own set, not wrapped as unmodifiable, and later passed to each
        // ScopedPublisher.
        this.eventTypes = component.eventTypes;
        this.parent = parent;
    }

    /**
     * Forwards only types in providerTypes; if undeclaredDependency returns, null is returned.
     */
    @Override
    public final InstanceProvider findProvider(Class type) {
        Set set = this.providerTypes;
        if (set.contains(type)) {
            return this.parent.findProvider(type);
        }
        Failures.undeclaredDependency(type, ">.", "Attempting to request an undeclared dependency Provider<");
        return null;
    }

    /**
     * Checks setTypes, the direct dependencies with multiplicity 2.
     */
    @Override
    public final Set getProviderSet(Class type) {
        Set set = this.setTypes;
        if (set.contains(type)) {
            return this.parent.getProviderSet(type);
        }
        Failures.undeclaredDependency(type, ">.", "Attempting to request an undeclared dependency Set<");
        return null;
    }

    @Override
    public final InstanceProvider findSetProvider(Class type) {
        Set set = this.providerSetTypes;
        if (set.contains(type)) {
            return this.parent.findSetProvider(type);
        }
        Failures.undeclaredDependency(type, ">>.", "Attempting to request an undeclared dependency Provider<Set<");
        return null;
    }

    @Override
    public final Object getService(Class type) {
        Set set = this.instanceTypes;
        if (!set.contains(type)) {
            Failures.undeclaredDependency(type, ".", "Attempting to request an undeclared dependency ");
            return null;
        }
        Object obj = this.parent.getService(type);
        // The event publisher is handed out as a scoped publisher over the parent instance.
        if (!type.equals(EventPublisher.class)) {
            return obj;
        }
        // A new ScopedPublisher is built on every call and carries this component's eventTypes.
        EventPublisher publisher = (EventPublisher) obj;
        return new ScopedPublisher(this.eventTypes, publisher);
    }
}
