package unnamed;

import android.window.BackEvent;

/**
 * Snapshot of a platform back gesture; values are read once through BackEventReader.INSTANCE at construction.
 */
public final class BackEventCompat {
   public final float touchX;
   public final float touchY;
   public final float progress;
   public final int swipeEdge;

   public BackEventCompat(BackEvent backEvent) {
      // Reading through BackEventReader.INSTANCE keeps direct BackEvent calls in one place.
      BackEventReader api = BackEventReader.INSTANCE;
      float touchX = api.getTouchX(backEvent);
      float touchY = api.getTouchY(backEvent);
      float progress = api.getProgress(backEvent);
      int swipeEdge = api.getSwipeEdge(backEvent);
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
