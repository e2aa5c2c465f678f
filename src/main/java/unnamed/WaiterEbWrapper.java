/*
 * Holds one PendingMarker and renders it as WaiterEB(...) through toString.
 */
package unnamed;

public final class WaiterEbWrapper {
	public final PendingMarker waiter;

	public WaiterEbWrapper(PendingMarker waiter) {
		super();
		this.waiter = waiter;
	}

	@Override
	public String toString() {
		return "WaiterEB(" + this.waiter + ")";
	}
}
