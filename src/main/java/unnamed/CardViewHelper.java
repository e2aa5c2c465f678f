/*
 * Builds and maintains the background, foreground and checked-icon drawables of a
 * MaterialCardView. The constructor reads the styled attributes and creates two CardBackground
 * drawables that share one shape model, and setShapeAppearance keeps that model in sync across
 * them and the lazily built ripple shape. updateForeground picks either the plain ripple
 * background or the layered checked drawable from buildCheckedLayer, and createInsetDrawable wraps
 * every drawable it hands to the card. With compat padding, the corner insets from
 * getMaxCornerInset and the card's maximum elevation feed the inset drawables, the checked-icon
 * position in updateLayerInsets and the content padding in updateContentPadding.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.focus.FocusRingDrawable;
import com.selritor.loginputandroid.R;

public final class CardViewHelper {
   /**
    * About 0.7071; a corner of radius r cuts r * (1 - cos45) into the card, about 0.2929 * r.
    */
   public static final double cos45 = Math.cos(Math.toRadians(45.0D));
   // Empty placeholder used in place of a missing checked icon on API 28 and below.
   public static final ColorDrawable transparentDrawable = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
   /**
    * Main card surface; it gets the elevation overlay and default shadow, and it is the drawable
    * whose corner sizes getMaxCornerInset measures.
    */
   public final CardBackground cardBackground;

   /**
    * Shape-only layer placed between the ripple and the checked icon; it is also the whole
    * foreground when no clickable target exists.
    */
   public final CardBackground rippleBackground;
   /**
    * Interpolator for the checked-icon animation, resolved from the theme with j8.a as the
    * fallback.
    */
   public final TimeInterpolator motionInterpolator;
   /**
    * Theme-resolved duration in milliseconds for animating to checked, defaulting to 300; it is
    * scaled by the remaining distance in setChecked.
    */
   public final int showDuration;
   /**
    * Theme-resolved duration in milliseconds for animating to unchecked, defaulting to 300.
    */
   public final int hideDuration;
   public final MaterialCardView cardView;

   /**
    * Padding the caller asked for; updateContentPadding adds the corner inset to each side before
    * handing it to the card.
    */
   public final Rect contentPadding = new Rect();
   /**
    * -1 means no corner radius attribute was given; otherwise it holds the dimension read in the
    * constructor.
    */
   public float cardRadius = -1.0F;
   /**
    * When true, updateBackground leaves the card's background alone and only rewraps the
    * foreground.
    */
   public boolean backgroundOverridden = false;
   /**
    * Checked-icon progress from 0 (hidden) to 1 (shown); setChecked animates from here and derives
    * the duration from it.
    */
   public float checkedProgress = 0.0F;

   /**
    * Icon at layer index 2 of checkedLayer; it can be transparentDrawable or null when no icon was
    * set.
    */
   public Drawable checkedIcon;
   /**
    * Drawable last chosen by updateForeground, compared by identity to decide whether the card's
    * foreground must change.
    */
   public Drawable foregroundDrawable;
   /**
    * Current shape model, shared by cardBackground, rippleBackground and rippleShapeDrawable.
    */
   public ColorTransform shapeModel;
   /**
    * Mask and content of the ripple; stays null until buildCheckedLayer runs.
    */
   public CardBackground rippleShapeDrawable;
   public RippleDrawable rippleDrawable;
   /**
    * Built once by buildCheckedLayer and reused; updateLayerInsets and setCheckedIcon do nothing
    * to it while it is null.
    */
   public LayerDrawable checkedLayer;
   public ColorStateList checkedIconTint;
   public ColorStateList rippleColor;
   public ColorStateList strokeColor;
   public ValueAnimator animator;
   public boolean dirty;

   public int paddingCache;
   public int strokeInset;
   /**
    * Extra size added to the checked-icon box in updateLayerInsets on top of the compat-padding
    * space.
    */
   public int extraInset;
   /**
    * Gravity bits that updateLayerInsets tests for END and BOTTOM to choose the icon's corner.
    */
   public int gravity;

   /**
    * setShapeAppearance must run after both CardBackground fields exist, because it writes the
    * shape model into each of them.
    */
   public CardViewHelper(MaterialCardView cardView, AttributeSet attrs) {
      this.cardView = cardView;
      TypedArray attrsArray = cardView.getContext().obtainStyledAttributes(attrs, Styleables.cardViewStyleable, R.attr.materialCardViewStyle, R.style.CardView);
      this.cardBackground = new CardBackground(cardView.getContext(), attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
      this.cardBackground.initElevationOverlay(cardView.getContext());
      this.cardBackground.applyDefaultShadow();
      ColorTransformBuilder shapeModel = this.cardBackground.getShapeModel().toBuilder();
      // Attribute index 3 is the corner radius; it is applied to all corners only when present,
      // otherwise the style's shape is kept and cardRadius stays -1.
      if (attrsArray.hasValue(3)) {
         shapeModel.setAllCornerSizes(this.cardRadius = attrsArray.getDimension(3, 0.0F));
      }

      // Created before setShapeAppearance so the shared shape model reaches this layer too.
      this.rippleBackground = new CardBackground();
      this.setShapeAppearance(shapeModel.build());
      this.motionInterpolator = MapBuilder2.resolveInterpolator(cardView.getContext(), R.attr.motionEasingLinearInterpolator, j8.a);
      this.showDuration = CommonHelpers.resolveThemeInt(cardView.getContext(), R.attr.motionDurationShort2, 300);
      this.hideDuration = CommonHelpers.resolveThemeInt(cardView.getContext(), R.attr.motionDurationShort1, 300);
      // The typed array is recycled only after every attribute read above.
      attrsArray.recycle();
   }

   /**
    * Returns the largest inset any corner of the current shape reaches into the card, used for
    * compat and overlap padding.
    */
   public final float getMaxCornerInset() {
      final ColorTransform shapeModel = this.shapeModel;
      CornerSpec[] cornerSpecs = shapeModel.getChildren();
      float maxInset = 0.0F;

      // Each non-null CornerSpec is measured on all four corners, and the largest value over all
      // specs wins; with no specs the result is 0.
      for(CornerSpec spec : cornerSpecs) {
         if (spec == null) {
            continue;
         }

         bw0 topLeft = spec.topLeft;
         CardBackground cardBackground = this.cardBackground;
         float inset = getCornerInset(topLeft, cardBackground.getTopLeftCornerSize());
         // Explicit cornerRadii on the background take precedence (index 0 top-right, 1
         // bottom-right, 2 bottom-left); otherwise the default shape's size is resolved against
         // the current bounds.
         inset = Math.max(inset, getCornerInset(spec.topRight, cardBackground.cornerRadii != null ? cardBackground.cornerRadii[0] : cardBackground.state.appearance.getDefaultShape().topRightSize.getSize(cardBackground.getBoundsRect())));
         inset = Math.max(inset, getCornerInset(spec.bottomRight, cardBackground.cornerRadii != null ? cardBackground.cornerRadii[1] : cardBackground.state.appearance.getDefaultShape().bottomRightSize.getSize(cardBackground.getBoundsRect())));
         inset = Math.max(inset, getCornerInset(spec.bottomLeft, cardBackground.cornerRadii != null ? cardBackground.cornerRadii[2] : cardBackground.state.appearance.getDefaultShape().bottomLeftSize.getSize(cardBackground.getBoundsRect())));
         maxInset = Math.max(maxInset, inset);
      }

      return maxInset;
   }

   /**
    * Returns how far a corner of the given treatment and size reaches into the card.
    */
   public static float getCornerInset(bw0 _cornerTreatment,
                                      float cornerRadius) {
      // For a u72 treatment of radius 16 this gives 16 * (1 - 0.7071), about 4.69.
      if (_cornerTreatment instanceof u72) {
         return (float)((double)cornerRadius * (1.0D - cos45));
      } else {
         // A jz treatment reaches half its radius (8 for radius 16); any other treatment,
         // including null, adds nothing.
         return (_cornerTreatment instanceof jz ? cornerRadius * 0.5F : 0.0F);
      }
   }

   /**
    * Lazily builds the ripple and the layered drawable that holds the checked icon.
    * @return The LayerDrawable that handles the checked state.
    */
   public final LayerDrawable buildCheckedLayer() {
      // The ripple is built once; its mask is null and its content is rippleShapeDrawable, so the
      // ripple follows the card's shape model.
      if (this.rippleDrawable == null) {
         this.rippleShapeDrawable = new CardBackground(this.shapeModel);
         ColorStateList color = this.rippleColor;
         CardBackground shapeDrawable = this.rippleShapeDrawable;
         this.rippleDrawable = new RippleDrawable(color, null, shapeDrawable);
      }

      LayerDrawable checkedLayer = this.checkedLayer;

      if (checkedLayer == null) {
         // Layer order matters: ripple at 0, shape background at 1, checked icon at 2, so the icon
         // draws on top and can be found by index 2.
         Drawable[] layers = {this.rippleDrawable, this.rippleBackground, this.checkedIcon};
         checkedLayer = new LayerDrawable(layers);

         FocusRingDrawable.f(cardView.getContext(), checkedLayer, this.rippleShapeDrawable);
         // The id lets setCheckedIcon swap the icon later with setDrawableByLayerId.
         checkedLayer.setId(2,R.id.mtrl_card_checked_layer_id);

         this.checkedLayer = checkedLayer;
      }

      return checkedLayer;
   }

   /**
    * Wraps the drawable in an InsetDrawable, so we can add an inset to the padding of the
    * MaterialCardView.
    * @param content Drawable to be wrapped.
    * @return   inset drawable with values.
    */
   public final CardInsetDrawable createInsetDrawable(
           Drawable content
   ) {
      float contentPaddingForCorners;
      int contentPaddingForTimes2;
      int horizontal;
      int vertical;

      // Without compat padding all four insets are 0, so the drawable fills the card.
      if (cardView.getUseCompatPadding()) {
         contentPaddingForCorners = shouldApplyCornerInset() ? getMaxCornerInset() : 0.0F;
         // Vertical inset uses 1.5 times the maximum elevation; with elevation 4 and no corner
         // inset that is ceil(6) = 6.
         contentPaddingForTimes2 = (int) Math.ceil((contentPaddingForCorners + (cardView.getMaxCardElevation() * 1.5F)));

         float contentPaddingForTimes1 = shouldApplyCornerInset() ? getMaxCornerInset() : 0.0F;
         // Horizontal inset uses the elevation once; with elevation 4 and no corner inset that is
         // 4.
         horizontal = (int) Math.ceil((contentPaddingForTimes1 + cardView.getMaxCardElevation()));
         vertical = contentPaddingForTimes2;
      }
      else {
         vertical = horizontal = 0;
      }

      return new CardInsetDrawable(content, horizontal, vertical, horizontal, vertical);
   }

   /**
    * Positions the checked icon (layer 2) inside a width-by-height card; call it after size
    * changes, and it does nothing until buildCheckedLayer has run.
    */
   public final void updateLayerInsets(int width, int height) {
      if (this.checkedLayer != null) {
         MaterialCardView cardView = this.cardView;

         int horizontal = 0;
         int vertical = 0;

         // Unlike createInsetDrawable, both sides' compat space is doubled here; elevation 4 with
         // no corner inset gives vertical 12 and horizontal 8.
         if (cardView.getUseCompatPadding()) {
            float contentPaddingForVertical = this.shouldApplyCornerInset() ? this.getMaxCornerInset() : 0.0F;
            float contentPaddingForHorizontal = this.shouldApplyCornerInset() ? this.getMaxCornerInset() : 0.0F;
            vertical = (int) Math.ceil(((contentPaddingForVertical + (cardView.getMaxCardElevation() * 1.5F)) * 2.0F));
            horizontal = (int) Math.ceil(((contentPaddingForHorizontal + cardView.getMaxCardElevation()) * 2.0F));
         }

         // 8388613 is Gravity.END and 80 is Gravity.BOTTOM; when neither is set, the icon sits at
         // the top start corner.
         boolean isToTheRight = (this.gravity & 8388613) == 8388613;
         boolean isAtBottom = (this.gravity & 80) == 80;
         // The icon's box is extraInset + horizontal wide: for width 200, strokeInset 2,
         // extraInset 24 and horizontal 0 at END, left is 174 and right is 2, leaving 24 pixels.
         int left = isToTheRight ? width - this.strokeInset - this.extraInset - horizontal : this.strokeInset;
         // The vertical box works the same way, extraInset + vertical tall, placed at the top or
         // bottom edge.
         int bottom = isAtBottom ? this.strokeInset : height - this.strokeInset - this.extraInset - vertical;
         int right = isToTheRight ? this.strokeInset : width - this.strokeInset - this.extraInset - horizontal;
         int top = isAtBottom ? height - this.strokeInset - this.extraInset - vertical : this.strokeInset;

         // Mirror the horizontal insets for right-to-left layouts.
         if (cardView.getLayoutDirection() == 1) {
            int tmp = left;
            left = right;
            right = tmp;
         }

         // Index 2 is the checked icon placed in buildCheckedLayer.
         this.checkedLayer.setLayerInset(2/**checked layer position*/, left, top, right, bottom);
      }
   }

   /**
    * Does nothing when no checked icon is set, so checkedProgress is not updated in that case.
    */
   public final void setChecked(boolean checked, boolean animate) {
      final Drawable checkedIcon = this.checkedIcon;

      if (checkedIcon != null) {
         if (animate) {
            float end = checked ? 1.0F : 0.0F;
            // When checking, the distance left is 1 - progress; when unchecking it is the progress
            // itself. Starting at 0.25 and checking gives 0.75, so the duration becomes 300 * 0.75
            // = 225 ms.
            float start = this.checkedProgress;

            if (checked) {
               start = 1.0F - start;
            }

            // Cancelling the running animator before creating a new one keeps two animations from
            // driving the icon at once.
            if (this.animator != null) {
               this.animator.cancel();
               this.animator = null;
            }

            // The animation starts from the current progress, not from 0 or 1, so a reversal
            // mid-animation continues smoothly.
            this.animator = ValueAnimator.ofFloat(this.checkedProgress, end);
            this.animator.addUpdateListener(new ShowHideUpdater(3, this));
            this.animator.setInterpolator(this.motionInterpolator);
            final int rounder = checked ? this.showDuration : this.hideDuration;
            // Scale the duration by the distance still to cover.
            this.animator.setDuration((long)((float)rounder * start));
            this.animator.start();
         }
         else {
            // Without animation, the alpha and the progress jump straight to their end values.
            checkedIcon.setAlpha(checked ? 255 : 0);
            this.checkedProgress = checked ? 1.0F : 0.0F;
         }
      }
   }

   /**
    * Sets the icon shown in the checked state and puts it into the checked layer.
    * @param drawable  icon drawable to show when checked.
    */
   public final void setCheckedIcon(Drawable drawable) {
      if (drawable != null) {
         // mutate() gives the icon its own state, so tinting it does not change other users of the
         // same drawable.
         this.checkedIcon = drawable.mutate();
         this.checkedIcon.setTintList(this.checkedIconTint);
         // Brings the new icon's alpha and checkedProgress in line with the card's flag, without
         // animating.
         this.setChecked(this.cardView.q, false);
      }
      else {
         // On API 28 and below this is an empty ColorDrawable; on newer APIs it is null, so the
         // layer slot is emptied.
         this.checkedIcon = transparentDrawable;
      }

      // Only an already built checked layer needs the swap; a later buildCheckedLayer picks up
      // checkedIcon directly.
      if (this.checkedLayer != null) {
         this.checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
      }
   }

   /**
    * Updates shape(s) of the card.
    * @param shapeAppearance   ShapeModel to update to.
    */
   public final void setShapeAppearance(ColorTransform shapeAppearance) {
      this.shapeModel = shapeAppearance;
      this.cardBackground.setShapeModel(shapeAppearance);
      // A non-round-rect shape needs a path-based shadow, so the flag is recomputed on every shape
      // change.
      this.cardBackground.usePathShadow = !cardBackground.isRoundRect();
      this.rippleBackground.setShapeModel(shapeAppearance);
      // The ripple shape exists only after buildCheckedLayer, hence the null check.
      CardBackground shapeDrawable = this.rippleShapeDrawable;

      if (shapeDrawable != null) {
         shapeDrawable.setShapeModel(shapeAppearance);
      }

   }

   /**
    * Checks whether PreventCornerOverlap is true, the card background is a round rect and
    * compat padding is used.
    * @return whether inset should be applied.
    */
   public final boolean shouldApplyCornerInset() {
      return this.cardView.getPreventCornerOverlap() && this.cardBackground.isRoundRect() && this.cardView.getUseCompatPadding();
   }

   /**
    * Checks whether the card, or the ancestor it duplicates its state from, is clickable.
    */
   public final boolean hasClickableTarget() {
      // If the card itself is clickable, no ancestors are checked.
      View child = this.cardView;

      if (!child.isClickable()) {
         // Walks up while each view duplicates its parent's state; the last view reached decides.
         // A non-clickable card that duplicates the state of a clickable parent gives true.
         while(child.isDuplicateParentStateEnabled() && child.getParent() instanceof View) {
            child = (View)child.getParent();
         }
      }

      return child.isClickable();
   }

   /**
    * Handles updating foregroundDrawable if it needs to be changed to handle checking.
    */
   public final void updateForeground() {
      Drawable currentForeground = this.foregroundDrawable;
      Drawable drawable;

      // Clickable cards get the ripple and checked-icon layers; others get only the shape
      // background, so they show no ripple.
      if (this.hasClickableTarget()) {
         drawable = this.buildCheckedLayer();
      }
      else {
         drawable = this.rippleBackground;
      }

      this.foregroundDrawable = drawable;
      // Replacing the foreground only when the drawable changed avoids rewrapping on repeated
      // calls.
      if (currentForeground != drawable) {
         // An existing InsetDrawable is reused so its insets stay as they are; only its content is
         // swapped.
         if (this.cardView.getForeground() instanceof InsetDrawable) {
            ((InsetDrawable)this.cardView.getForeground()).setDrawable(drawable);
         }
         else {
            this.cardView.setForeground(this.createInsetDrawable(drawable));
         }
      }
   }

   /**
    * Adds additional content padding values of the card to any previous-defined card padding.
    * Making the overall padding of the card = card padding + content padding.
    */
   public final void updateContentPadding() {
      MaterialCardView cardView = this.cardView;
      // Corner inset applies when overlap is prevented on a non-round shape or when
      // shouldApplyCornerInset holds, less the round-rect share (1 - cos45) * radius under compat
      // padding. Round u72 corners of radius 16 give 4.69 - 4.69 = 0; the int cast truncates
      // toward zero.
      int inset = (int) ((cardView.getPreventCornerOverlap() && !this.cardBackground.isRoundRect() || this.shouldApplyCornerInset() ? this.getMaxCornerInset() : 0.0F)
              - (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding() ? (float) ((1.0D - cos45) * cardView.getCardViewRadius()) : 0.0F));

      cardView.c.set(this.contentPadding.left + inset, this.contentPadding.top + inset, this.contentPadding.right + inset, this.contentPadding.bottom + inset);

      MessageWriter delegate = cardView.m;
      BaseCardView view = (BaseCardView) delegate.view;
      // Without compat padding the shadow padding is cleared and no shadow size is read.
      if (!view.getUseCompatPadding()) {
         delegate.setShadowPadding(0, 0, 0, 0);
         return;
      }

      // Shadow padding comes from the round-rect background's shadow size and radius, rounded up
      // on each axis and applied symmetrically.
      RoundRectBackground background = (RoundRectBackground) delegate.background;
      float shadowSize = background.shadowSize;
      float radius = background.radius;
      int horizontal = (int) Math.ceil(ShadowPadding.horizontal(shadowSize, radius, view.getPreventCornerOverlap()));
      int vertical = (int) Math.ceil(ShadowPadding.vertical(shadowSize, radius, view.getPreventCornerOverlap()));
      delegate.setShadowPadding(horizontal, vertical, horizontal, vertical);
   }

   /**
    * Wraps and applies the background (unless overridden) and the foreground drawable.
    */
   public final void updateBackground() {
      // An overridden background is left in place; only the default card background is wrapped and
      // set.
      if (!this.backgroundOverridden) {
         this.cardView.setBackgroundInternal(this.createInsetDrawable(this.cardBackground));
      }

      // The foreground is always rewrapped, so it picks up new compat insets even when the
      // background is overridden.
      this.cardView.setForeground(this.createInsetDrawable(this.foregroundDrawable));
   }
}
