package unnamed;

import android.window.BackEvent;

/**
 * Snapshot of a platform back gesture; values are read once through l9.a at construction.
 */
public final class BackEventCompat {
   public final float touchX;
   public final float touchY;
   public final float progress;
   public final int swipeEdge;

   public BackEventCompat(BackEvent backEvent) {
      // Reading through l9.a keeps direct BackEvent calls in one place.
      l9 api = l9.a;
      float touchX = api.d(backEvent);
      float touchY = api.e(backEvent);
      float progress = api.b(backEvent);
      int swipeEdge = api.c(backEvent);
      this.touchX = touchX;
      this.touchY = touchY;
      this.progress = progress;
      this.swipeEdge = swipeEdge;
   }

   @Override
   public final String toString() {
      return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
   }
}
