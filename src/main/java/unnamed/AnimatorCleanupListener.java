/*
 * One listener class serves three kinds of animation, fixed by which constructor built it. Kind 0
 * finishes a view holder's removal and kind 1 an addition, both reporting to an ItemAnimatorBase.
 * Kind 2 cleans up a foreground color fade on a SettingsPageFragment's view. The shared fields
 * hold different objects per kind, so each switch branch casts them to the types its constructor
 * stored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {
    /**
     * Set by the constructor to 0, 1 or 2; every callback switches on it.
     */
    public final int kind;
    /**
     * Holds the ItemAnimatorBase for kinds 0 and 1, and the ValueAnimator for kind 2.
     */
    public final Object target;
    public final Object payload;
    public final View view;
    /**
     * Holds the ViewPropertyAnimator for kinds 0 and 1; for kind 2 it holds the
     * SettingsPageFragment.
     */
    public final Object animator;

    public AnimatorCleanupListener(ItemAnimatorBase itemAnimatorBase, ViewHolderBase viewHolderBase, ViewPropertyAnimator viewPropertyAnimator, View view) {
        super();
        this.kind = 0;
        this.target = itemAnimatorBase;
        this.payload = viewHolderBase;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                super.onAnimationCancel(animator);
                break;
            case 1:
            default:
                // An interrupted addition (kind 1) restores full opacity here, since its end
                // branch does not touch alpha.
                view.setAlpha(1f);
                break;
            case 2:
                animator.getClass();
                Drawable drawable = view.getForeground();
                // These identity checks clear the foreground and the fragment's animator only if
                // they are still the ones this listener was built with, so a newer fade started
                // meanwhile is left intact.
                if (drawable == (ColorDrawable) this.payload) {
                    view.setForeground(null);
                }
                ValueAnimator va = ((SettingsPageFragment) this.animator).animator;
                ValueAnimator valueAnimator2 = (ValueAnimator) this.target;
                if (va == valueAnimator2) {
                    ((SettingsPageFragment) this.animator).animator = null;
                }
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int type = this.kind;
        Object animatorRef = this.animator;
        View view = this.view;
        Object targetRef = this.target;
        Object payloadRef = this.payload;
        switch (type) {
            case 0:
                ((ViewPropertyAnimator) animatorRef).setListener(null);
                view.setAlpha(1.0f);
                ItemAnimatorBase itemAnimatorBase = (ItemAnimatorBase) targetRef;
                ViewHolderBase viewHolderBase = (ViewHolderBase) payloadRef;
                itemAnimatorBase.dispatchFinished(viewHolderBase);
                // The holder leaves pendingRemovals before dispatchIfDone runs, so that check no
                // longer counts it.
                itemAnimatorBase.pendingRemovals.remove(viewHolderBase);
                itemAnimatorBase.dispatchIfDone();
                break;
            case 1:
                ((ViewPropertyAnimator) animatorRef).setListener(null);
                ItemAnimatorBase itemAnimatorBase2 = (ItemAnimatorBase) targetRef;
                ViewHolderBase viewHolderBase2 = (ViewHolderBase) payloadRef;
                itemAnimatorBase2.dispatchFinished(viewHolderBase2);
                // Same order as the removal branch, but against pendingAdditions; alpha is left as
                // the animation set it.
                itemAnimatorBase2.pendingAdditions.remove(viewHolderBase2);
                itemAnimatorBase2.dispatchIfDone();
                break;
            default:
                // Null check on the animator argument.
                animator.getClass();
                Drawable drawable = view.getForeground();
                if (drawable == (ColorDrawable) payloadRef) {
                    view.setForeground(null);
                }
                ValueAnimator va = ((SettingsPageFragment) animatorRef).animator;
                ValueAnimator valueAnimator2 = (ValueAnimator) targetRef;
                if (va == valueAnimator2) {
                    ((SettingsPageFragment) animatorRef).animator = null;
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((ItemAnimatorBase) this.target).getClass();
                break;
            case 1:
                ((ItemAnimatorBase) this.target).getClass();
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    /**
     * Differs from the kind-0 constructor only in the order of the View and ViewPropertyAnimator
     * parameters, and that order alone selects kind 1.
     */
    public AnimatorCleanupListener(ItemAnimatorBase itemAnimatorBase, ViewHolderBase viewHolderBase, View view, ViewPropertyAnimator viewPropertyAnimator) {
        super();
        this.kind = 1;
        this.target = itemAnimatorBase;
        this.payload = viewHolderBase;
        this.view = view;
        this.animator = viewPropertyAnimator;
    }

    /**
     * Kind 2 keeps the ValueAnimator in target and the fragment in animator for the identity
     * checks in the end and cancel branches.
     */
    public AnimatorCleanupListener(View view, ColorDrawable colorDrawable, SettingsPageFragment settingsPageFragment, ValueAnimator valueAnimator) {
        super();
        this.kind = 2;
        this.view = view;
        this.payload = colorDrawable;
        this.animator = settingsPageFragment;
        this.target = valueAnimator;
    }
}
