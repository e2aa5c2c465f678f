/*
 * Routes Animator start, end and cancel events to one of several targets, choosing the behavior by
 * the kind code fixed at construction and casting target to the type that kind expects. Kinds 0 to
 * 6 each handle some events. Any event a kind does not handle falls to the AnimatorListenerAdapter
 * default. Because target is cast only when an event fires, a kind paired with the wrong target
 * type fails with a ClassCastException at that event rather than at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.ArrayList;

public final class AnimatorCallback extends AnimatorListenerAdapter {
  public final int kind;
  public final Object target;

  /**
   * Constructs an adapter that forwards animation events to the given handler.
   *
   * @param handler A handler for animation events.
   */
  public AnimatorCallback(AnimatorHandler handler, View provider) {
    // The handler form always uses kind 6, which forwards start, end and cancel to the handler.
    kind = 6;
    target = handler;
  }

  public AnimatorCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    switch (kind) {
      case 0: {
        // Cancel and end both clear the overlay's top animator and its fling flag, so the layout
        // stops treating the animation as running however it stopped.
        ActionBarOverlayLayout overlay = (ActionBarOverlayLayout) target;
        androidx.appcompat.widget.ActionBarOverlayAccess.setTopAnimator(overlay, null);
        androidx.appcompat.widget.ActionBarOverlayAccess.setAnimatingForFling(overlay, false);
        return;
      }
      case 4: {
        super.onAnimationCancel(animation);
        FocusRingDrawable drawable = (FocusRingDrawable) target;
        // A cancelled animation leaves the drawable's s field at 1.0 rather than wherever it
        // stopped, and invalidateSelf asks for a redraw with that value.
        drawable.s = 1.0f;
        drawable.invalidateSelf();
        return;
      }
      case 6:
        ((AnimatorHandler) target).onCancel();
        return;
      default:
        super.onAnimationCancel(animation);
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    switch (kind) {
      case 0: {
        ActionBarOverlayLayout overlay = (ActionBarOverlayLayout) target;
        androidx.appcompat.widget.ActionBarOverlayAccess.setTopAnimator(overlay, null);
        androidx.appcompat.widget.ActionBarOverlayAccess.setAnimatingForFling(overlay, false);
        return;
      }
      case 1: {
        ListenerGroup group = (ListenerGroup) target;
        // The listeners are copied first, so a listener that removes itself from group.listeners
        // inside onEnd does not disturb the loop; the same holds for onStart below.
        ArrayList<GroupListener> listeners = new ArrayList<>(group.listeners);
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
          listeners.get(i).onEnd(group);
        }
        return;
      }
      case 2: {
        super.onAnimationEnd(animation);
        OverlayTarget overlayTarget = (OverlayTarget) target;
        // Without an anchor view there is no overlay, and the items are left in place.
        View view = OverlayUtils.getAnchorView(overlayTarget);
        ViewOverlay overlay = view != null ? view.getOverlay() : null;
        if (overlay != null) {
          for (OverlayItem overlayItem : (ArrayList<OverlayItem>) overlayTarget.items) {
            overlay.remove(overlayItem);
          }
        }
        return;
      }
      case 3: {
        AnimatedRefreshable refreshTarget = (AnimatedRefreshable) target;
        refreshTarget.refresh();
        // Starting the animator again after each end makes this kind refresh and replay for as
        // long as this listener stays attached.
        refreshTarget.animator.start();
        return;
      }
      case 5:
        ((Transition) target).end();
        // Removing this listener after ending the transition stops a later end of the same
        // animator from ending it a second time.
        animation.removeListener(this);
        return;
      case 6:
        ((AnimatorHandler) target).onEnd();
        return;
      default:
        super.onAnimationEnd(animation);
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    switch (kind) {
      case 1: {
        ListenerGroup group = (ListenerGroup) target;
        ArrayList<GroupListener> listeners = new ArrayList<>(group.listeners);
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
          listeners.get(i).onStart(group);
        }
        return;
      }
      case 6:
        ((AnimatorHandler) target).onStart();
        return;
      default:
        super.onAnimationStart(animation);
    }
  }
}
