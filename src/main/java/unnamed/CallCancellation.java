/*
 * Undoes one call's registration when cancel runs: the call leaves the owner's queue, stops being
 * the owner's in-progress call, forgets this handle, and fires its enabled-changed callback.
 */
package unnamed;

public final class CallCancellation implements Cancellable {
   
   public final CallOwner owner;
   
   public final Call call;

   public CallCancellation(CallOwner owner, Call call) {
      this.owner = owner;
      this.call = call;
   }

   @Override
   public final void cancel() {
      CallOwner owner = this.owner;
      CallQueue calls = owner.calls;
      Call call = this.call;
      calls.remove(call);
      if (Intrinsics.areEqual(owner.inProgressCall, call)) {
         owner.inProgressCall = null;
      }
      call.cancellables.remove(this);
      Action2 callback = call.enabledChangedCallback;
      if (callback != null) {
         callback.run();
      }
      // The callback is cleared after running, so a second cancel finds it null and fires nothing.
      call.enabledChangedCallback = null;
   }
}
