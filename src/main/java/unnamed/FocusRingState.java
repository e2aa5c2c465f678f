/*
 * Shareable drawable state for FocusRingDrawable: it stores the settings a focus-ring drawable is
 * built from and produces new drawables bound to itself. The copy constructor duplicates every
 * field of another state. Known shape transform types, the bounds and the state set are rebuilt so
 * the copy does not share them, while the wrapped state and other shape types are shared.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {

	/**
	 * Optional state of a wrapped drawable; its changing configurations are merged into this
	 * state's own.
	 */
	public Drawable.ConstantState wrapped;
	public int changingConfigs = 0;

	public boolean hasColor = false;
	public int color = Integer.MIN_VALUE;

	public boolean hasWidth = false;
	public int width = Integer.MIN_VALUE;

	public int height = Integer.MIN_VALUE;
	public int radius = Integer.MIN_VALUE;
	public int padding = Integer.MIN_VALUE;

	public float alpha = Float.NaN;
	public int startColor = Integer.MIN_VALUE;
	public float endColor = Float.NaN;
	public int textColor = Integer.MIN_VALUE;

	public float rotation = Float.NaN;
	public int scale = Integer.MIN_VALUE;

	public float opacity = Float.NaN;
	public int elevation = Integer.MIN_VALUE;
	public float strokeScale = Float.NaN;

	public int gravity = Integer.MIN_VALUE;
	public ColorTransform shape = null;
	public int innerWidth = Integer.MIN_VALUE;
	public int innerHeight = Integer.MIN_VALUE;
	public Rect bounds = null;
	public int[] stateSet = FocusRingDrawable.y;

	public FocusRingState(FocusRingState orig) {
		// A null source leaves every field at its default above.
		if (orig != null) {
			this.wrapped = orig.wrapped;
			this.changingConfigs = orig.changingConfigs;

			this.hasColor = orig.hasColor;
			this.color = orig.color;

			this.hasWidth = orig.hasWidth;
			this.width = orig.width;
			this.height = orig.height;
			this.radius = orig.radius;
			this.padding = orig.padding;

			this.alpha = orig.alpha;
			this.startColor = orig.startColor;
			this.endColor = orig.endColor;
			this.textColor = orig.textColor;

			this.rotation = orig.rotation;
			this.scale = orig.scale;

			this.opacity = orig.opacity;
			this.elevation = orig.elevation;
			this.strokeScale = orig.strokeScale;

			this.gravity = orig.gravity;
			this.innerWidth = orig.innerWidth;
			this.innerHeight = orig.innerHeight;

			ColorTransform origShape = orig.shape;
			// A ColorTransformSource is rebuilt through its builder, an ArrayColorTransform is
			// copied entry by entry, and any other transform is shared as is.
			if (origShape instanceof ColorTransformSource) {
				this.shape = ((ColorTransformSource) origShape).toBuilder().build();
			} else if (origShape instanceof ArrayColorTransform) {
				// Copies the entries into a new builder; an empty transform becomes null
				ArrayColorTransform arrayShape = (ArrayColorTransform) origShape;
				ArrayColorTransformBuilder builder = new ArrayColorTransformBuilder();
				int count = builder.count = arrayShape.count;
				builder.defaultEntry = arrayShape.defaultEntry;
				int[][] stateSpecs = arrayShape.stateSpecs;
				// The new arrays match the source arrays' lengths, but only the first count
				// entries are copied, leaving any later slots null.
				int[][] copiedSpecs = (int[][]) (builder.stateSpecs = new int[stateSpecs.length][]);
				ColorTransformSource[] sources = arrayShape.sources;
				builder.sources = new ColorTransformSource[sources.length];
				System.arraycopy(stateSpecs, 0, copiedSpecs, 0, count);
				System.arraycopy(sources, 0, (ColorTransformSource[]) builder.sources, 0, builder.count);
				this.shape = builder.count != 0 ? new ArrayColorTransform(builder) : null;
			} else {
				this.shape = origShape;
			}

			if (orig.bounds != null) {
				this.bounds = new Rect(orig.bounds);
			}
			// Copied so writes to this array do not reach the source's array; a null stateSet in
			// the source throws here.
			this.stateSet = Arrays.copyOf(orig.stateSet, orig.stateSet.length);
		}
	}

	@Override
	public Drawable newDrawable() {
		// Hands this same state object to each new drawable, with null resources in this overload.
		return new FocusRingDrawable(this, null);
	}

	@Override
	public Drawable newDrawable(Resources res) {
		return new FocusRingDrawable(this, res);
	}

	@Override
	public int getChangingConfigurations() {
		// ORs in the wrapped state's flags, so a configuration change that matters to the wrapped
		// drawable also counts for this one; with no wrapped state, only this state's own flags
		// count.
		return (wrapped != null ? wrapped.getChangingConfigurations() : 0) | changingConfigs;
	}

}
