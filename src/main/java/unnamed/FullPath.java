package unnamed;

import android.graphics.Paint;

/**
 * A drawn path of a vector drawing: fill and stroke (brush, alpha, width, caps, joins) and the part
 * of the path drawn (trimStart to trimEnd, shifted by trimOffset, as fractions of its length).
 */
public final class FullPath extends VectorPath {
    public BrushColor strokeBrush = new BrushColor(null, 0);
    public BrushColor fillBrush = new BrushColor(null, 0);
    public float strokeWidth = 0f;
    public float strokeAlpha = 1f;
    public float fillAlpha = 1f;
    public float trimStart = 0f;
    /**
     * With trimStart 0, trimEnd 1 and trimOffset 0 as defaults, the whole path is drawn.
     */
    public float trimEnd = 1f;
    public float trimOffset = 0f;
    public Paint.Cap strokeCap = Paint.Cap.BUTT;
    public Paint.Join strokeJoin = Paint.Join.MITER;
    public float strokeMiter = 4f;

    public FullPath() {
    }

    /**
     * Each path gets its own BrushColor objects, so changing one path's brush leaves the copy
     * alone; caps and joins are enums and are shared as they are.
     */
    public FullPath(FullPath copy) {
        super(copy);
        this.strokeBrush = new BrushColor(copy.strokeBrush);
        this.fillBrush = new BrushColor(copy.fillBrush);
        this.strokeWidth = copy.strokeWidth;
        this.strokeAlpha = copy.strokeAlpha;
        this.fillAlpha = copy.fillAlpha;
        this.trimStart = copy.trimStart;
        this.trimEnd = copy.trimEnd;
        this.trimOffset = copy.trimOffset;
        this.strokeCap = copy.strokeCap;
        this.strokeJoin = copy.strokeJoin;
        this.strokeMiter = copy.strokeMiter;
    }
}
