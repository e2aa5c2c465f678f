/*
 * Immutable value that holds a route plan, an optional next plan and an optional failure, with
 * equality, hashing and text form built from all three fields.
 */
package unnamed;

public final class ConnectResult {
    public final RoutePlan plan;
    public final RoutePlan nextPlan;
    public final Throwable throwable;

    public ConnectResult(RoutePlan plan, ConnectionPlan nextPlan, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectResult)) {
            return false;
        }
        ConnectResult connectResult = (ConnectResult) obj;
        return SharedUtils.areEqual(this.plan, connectResult.plan) && SharedUtils.areEqual(this.nextPlan, connectResult.nextPlan) && SharedUtils.areEqual(this.throwable, connectResult.throwable);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null counted as 0; plan
        // gets no null check, so it must be non-null here.
        int iHashCode = this.plan.hashCode() * 31;
        RoutePlan next = this.nextPlan;
        int iHashCode2 = (iHashCode + (next == null ? 0 : next.hashCode())) * 31;
        Throwable th = this.throwable;
        return iHashCode2 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ")";
    }

    /**
     * Leaves nextPlan null and drops the throwable when bit 4 of mask is set: mask 4 gives (plan,
     * null, null), while mask 0 keeps the throwable.
     */
    public ConnectResult(RoutePlan plan, Throwable throwable, int mask) {
        this(plan, null, (mask & 4) != 0 ? null : throwable);
    }
}
