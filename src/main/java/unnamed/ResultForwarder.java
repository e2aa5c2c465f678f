/*
 * Consumer that routes a delivered value to one of three handlers, chosen by the kind given at
 * construction. Kind 0 passes a result to a TypefaceResultHandler, replacing null with a ResultBox
 * built with -3. Kind 1 treats the target as a key into PendingRequests and hands the result to
 * every callback queued under it. Any other kind passes the value as a Reason to a ReasonHandler.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultForwarder implements androidx.core.util.Consumer {
   public final int kind;
   public final Object target;

   public ResultForwarder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 0:
            ResultBox nonNullResult = (ResultBox) value;
            ResultBox result = nonNullResult;
            // A null value is never passed on; a ResultBox built with -3 takes its place.
            if (nonNullResult == null) {
               result = new ResultBox(-3);
            }
            ((TypefaceResultHandler) this.target).onResult(result);
            break;
         case 1:
            ResultBox nonNullResult2 = (ResultBox) value;
            Object lock = PendingRequests.lock;
            ArrayList queriesForTokenQuery;
            // Reading and removing the queue under the lock ensures a key's callbacks are taken
            // once; if no queue exists, the method returns without delivering.
            synchronized (lock) {
               androidx.collection.SimpleArrayMap pendingQueries = PendingRequests.pending;
               queriesForTokenQuery = (ArrayList) pendingQueries.get((String) this.target);
               if (queriesForTokenQuery == null) return;
               pendingQueries.remove((String) this.target);
            }
            // Deliver outside the lock to every callback that waited on this key.
            for (int i = 0; i < queriesForTokenQuery.size(); i++) {
               ((androidx.core.util.Consumer) queriesForTokenQuery.get(i)).accept(nonNullResult2);
            }
            return;
         default:
            ((ReasonHandler) this.target).handle((Reason) value);
            break;
      }
   }
}
