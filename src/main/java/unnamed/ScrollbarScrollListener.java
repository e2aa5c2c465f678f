/*
 * On each scroll, decides whether vertical and horizontal bars are needed for the
 * FastScrollerState's list. It updates each needed bar's thumb centre and length, then moves the
 * scroller's state between 0 and 1. Offsets come from the RecyclerView passed in, while ranges
 * come from scroller.list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollbarScrollListener extends RecyclerView.OnScrollListener {
   public final FastScrollerState scrollbar;

   public ScrollbarScrollListener(FastScrollerState scrollbar) {
      this.scrollbar = scrollbar;
   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
      int verticalOffset = recyclerView.computeVerticalScrollOffset();
      FastScrollerState scroller = this.scrollbar;
      int minimumRange = scroller.minimumRange;
      int verticalRange = scroller.list.computeVerticalScrollRange();
      int height = scroller.height;
      // A bar is needed only when the content exceeds the view size and the view is at least
      // minimumRange.
      scroller.verticalNeeded = verticalRange - height > 0 && height >= minimumRange;
      int horizontalRange = scroller.list.computeHorizontalScrollRange();
      int width = scroller.width;
      boolean horizontalNeeded = false;
      if(horizontalRange - width > 0 && width >= minimumRange) {
         horizontalNeeded = true;
      }

      scroller.horizontalNeeded = horizontalNeeded;
      boolean verticalNeeded = scroller.verticalNeeded;
      if(verticalNeeded || horizontalNeeded) {
         if(verticalNeeded) {
            float heightF = (float)height;
            // Maps the middle of the visible window into view coordinates. For example, height
            // 100, offset 150 and range 400 give (50 + 150) * 100 / 400 = 50.
            scroller.verticalThumbCentre = (int)((heightF / 2.0f + (float)verticalOffset) * heightF / (float)verticalRange);
            // Scales the height by the visible fraction with integer division, capped at the
            // height; height 100 and range 400 give 25.
            scroller.verticalThumbLength = Math.min(height, height * height / verticalRange);
         }

         if(scroller.horizontalNeeded) {
            float widthF = (float)width;
            scroller.horizontalThumbCentre = (int)((widthF / 2.0f + (float)horizontalOffset) * widthF / (float)horizontalRange);
            scroller.horizontalThumbLength = Math.min(width, width * width / horizontalRange);
         }

         int state = scroller.state;
         // Any state other than 0 or 1 is left untouched; 0 or 1 is set to 1.
         if(state != 0 && state != 1) {
            return;
         }

         scroller.setState(1);
         return;
      }

      // With no bar needed, the state drops to 0 unless it is already 0.
      if(scroller.state == 0) {
         return;
      }

      scroller.setState(0);
   }
}
