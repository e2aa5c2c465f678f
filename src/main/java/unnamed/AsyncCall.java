/*
 * Contract for an asynchronous call that can be cancelled, report failure and finish.
 */
package unnamed;

import java.io.IOException;

public interface AsyncCall {
   void cancel();

   CallResponse getResponse();

   void onFailure(CallHandle call, IOException e);

   void finish();
}
