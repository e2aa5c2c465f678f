package unnamed;

import java.io.IOException;

/**
 * Callback contract for a call that can be cancelled, failed or finished.
 */
public interface AsyncCall {
   void cancel();

   v72 getResponse();

   void onFailure(t12 call, IOException e);

   void finish();
}
