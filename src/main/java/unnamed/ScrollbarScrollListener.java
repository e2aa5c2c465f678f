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
      int minimumRange = scroller.a;
      int verticalRange = scroller.s.computeVerticalScrollRange();
      int height = scroller.r;
      // A bar is shown only if content exceeds the view and the view is at least the minimum
      // range.
      scroller.t = verticalRange - height > 0 && height >= minimumRange;
      int horizontalRange = scroller.s.computeHorizontalScrollRange();
      int width = scroller.q;
      boolean horizontalNeeded = false;
      if(horizontalRange - width > 0 && width >= minimumRange) {
         horizontalNeeded = true;
      }

      scroller.u = horizontalNeeded;
      boolean verticalNeeded = scroller.t;
      if(verticalNeeded || horizontalNeeded) {
         if(verticalNeeded) {
            float heightF = (float)height;
            // Thumb centre: view 100, range 400, offset 150 gives (50+150)*100/400 = 50.
            scroller.l = (int)((heightF / 2.0f + (float)verticalOffset) * heightF / (float)verticalRange);
            // Thumb length is view squared over range, capped at the view: 100*100/400 = 25.
            scroller.k = Math.min(height, height * height / verticalRange);
         }

         if(scroller.u) {
            float widthF = (float)width;
            scroller.o = (int)((widthF / 2.0f + (float)horizontalOffset) * widthF / (float)horizontalRange);
            scroller.n = Math.min(width, width * width / horizontalRange);
         }

         int state = scroller.v;
         // Only states 0 and 1 move to 1; other states are left alone.
         if(state != 0 && state != 1) {
            return;
         }

         scroller.j(1);
         return;
      }

      if(scroller.v == 0) {
         return;
      }

      // Nothing to scroll, so a bar that is not already in state 0 is hidden.
      scroller.j(0);
   }
}
