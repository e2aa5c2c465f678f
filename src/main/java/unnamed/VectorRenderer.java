/*
 * Holds a vector image as a tree of groups and paths, with its viewport size and root alpha, and
 * draws it on a canvas. drawGroup walks the tree depth first, composing each group's local matrix
 * under its parent's; each path is rebuilt from its nodes, optionally trimmed, scaled from the
 * viewport to the requested pixel size, and then either used as a clip or filled and stroked.
 * renderPath, clipPath, finalMatrix, pathMeasure and the two paints are scratch objects reused for
 * every path drawn. The copy constructor duplicates the group tree into a new name map.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorRenderer {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public Boolean autoMirrored;
    public float baseHeight;
    public float baseWidth;
    public final Path clipPath;
    public Paint fillPaint;
    public final Matrix finalMatrix;
    public String name;
    /**
     * Name-to-element map filled while the group tree is copied; a named renderer also registers
     * itself here.
     */
    public final NameLookupMap nameMap;
    public PathMeasure pathMeasure;
    /**
     * Opacity from 0 to 255, where 255 is fully opaque; getAlpha and setAlpha map it to the 0..1
     * range.
     */
    public int rootAlpha;
    public final VectorGroup rootGroup;
    public final Path renderPath;
    public Paint strokePaint;
    public float viewportHeight;
    public float viewportWidth;

    /**
     * Copy constructor: geometry and the group tree are duplicated, while the paints and path
     * measure start null and are created on first draw.
     */
    public VectorRenderer(VectorRenderer dv) {
        super();
        this.finalMatrix = new Matrix();
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.name = null;
        this.autoMirrored = null;
        NameLookupMap arrayMap = new NameLookupMap(0);
        this.nameMap = arrayMap;
        this.rootGroup = new VectorGroup(dv.rootGroup, arrayMap);
        this.renderPath = new Path(dv.renderPath);
        this.clipPath = new Path(dv.clipPath);
        this.baseWidth = dv.baseWidth;
        this.baseHeight = dv.baseHeight;
        this.viewportWidth = dv.viewportWidth;
        this.viewportHeight = dv.viewportHeight;
        this.rootAlpha = dv.rootAlpha;
        this.name = dv.name;
        if (dv.name != null) {
            this.nameMap.put(dv.name, this);
        }
        this.autoMirrored = dv.autoMirrored;
    }


    public float getAlpha() {
        return ((float) getRootAlpha()) / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float alpha) {
        // Truncates rather than rounds and does not clamp: 0.5 gives 127, which getAlpha then
        // reports as about 0.498.
        setRootAlpha((int) (255.0f * alpha));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }

    /**
     * Draws group vVar and its descendants at i by i2 pixels under the parent matrix. The save and
     * restore around the loop confine any clip path to later siblings in this group and their
     * children.
     */
    public final void drawGroup(VectorGroup vVar, Matrix matrix, Canvas canvas, int i, int i2) {
        Matrix groupMatrix = vVar.matrix;
        ArrayList children = vVar.children;
        // groupMatrix and stackedMatrix name the same object, which ends up as parent times local,
        // so the local transform applies first.
        groupMatrix.set(matrix);
        Matrix stackedMatrix = vVar.matrix;
        stackedMatrix.preConcat(vVar.localMatrix);
        canvas.save();
        for (int i4 = 0; i4 < children.size(); i4++) {
            VectorElement element = (VectorElement) children.get(i4);
            if (element instanceof VectorGroup) {
                drawGroup((VectorGroup) element, stackedMatrix, canvas, i, i2);
            } else if (element instanceof VectorPath) {
                VectorPath vVar2 = (VectorPath) element;
                // Viewport-to-pixel scale: a 24 by 24 viewport drawn at 48 by 72 gives 2 and 3,
                // with the smaller 2 kept for stroke width.
                float scaleX = i / this.viewportWidth;
                float scaleY = i2 / this.viewportHeight;
                float min = Math.min(scaleX, scaleY);
                Matrix pathMatrix = this.finalMatrix;
                pathMatrix.set(stackedMatrix);
                // Post-scaling applies the pixel scale after all group transforms.
                pathMatrix.postScale(scaleX, scaleY);
                // Unit vectors used to measure the scale applied by the group matrix
                float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                // mapVectors ignores translation. The determinant divided by the longer mapped
                // vector estimates the group's scale: a uniform scale of 2 maps to (0,2) and
                // (2,0), giving 4 over 2, so 2; scaling only x by 3 gives 3 over 3, so 1, the
                // smaller axis.
                stackedMatrix.mapVectors(unitVectors);
                float scaleA = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float scaleB = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                float crossProduct = (unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]);
                float max = Math.max(scaleA, scaleB);
                float matrixScale;
                if (max > 0.0f) {
                    matrixScale = Math.abs(crossProduct) / max;
                } else {
                    matrixScale = 0.0f;
                }
                // A zero-area group transform skips the path entirely, clip paths included.
                if (matrixScale != 0.0f) {
                    Path renderTarget = this.renderPath;
                    renderTarget.reset();
                    androidx.core.graphics.PathParser.PathDataNode[] nodes = vVar2.nodes;
                    if (nodes != null) {
                        PairFactory.toPath(nodes, renderTarget);
                    }
                    Path clipTarget = this.clipPath;
                    clipTarget.reset();
                    if (vVar2 instanceof ClipPathElement) {
                        clipTarget.setFillType(vVar2.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        clipTarget.addPath(renderTarget, pathMatrix);
                        canvas.clipPath(clipTarget);
                    } else {
                        FullPath fullPath = (FullPath) vVar2;
                        float f4 = fullPath.trimStart;
                        // Trimming is skipped when it covers the whole path. Start and end are
                        // shifted by the offset and wrapped into 0..1: start 0.5, end 0.9 and
                        // offset 0.3 give 0.8 and 0.2, so the segment wraps through the path's
                        // end.
                        if (!(f4 == 0.0f && fullPath.trimEnd == 1.0f)) {
                            float f5 = fullPath.trimOffset;
                            float f6 = (f4 + f5) % 1.0f;
                            float f7 = (fullPath.trimEnd + f5) % 1.0f;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }
                            this.pathMeasure.setPath(renderTarget, false);
                            float length = this.pathMeasure.getLength();
                            float f8 = f6 * length;
                            float f9 = f7 * length;
                            renderTarget.reset();
                            // A wrapped range is drawn as two pieces, from start to the full
                            // length and then from 0 to end.
                            if (f8 > f9) {
                                this.pathMeasure.getSegment(f8, length, renderTarget, true);
                                this.pathMeasure.getSegment(0.0f, f9, renderTarget, true);
                            } else {
                                this.pathMeasure.getSegment(f8, f9, renderTarget, true);
                            }
                            renderTarget.rLineTo(0.0f, 0.0f);
                        }
                        // clipTarget now carries the transformed path for drawing, not a clip.
                        clipTarget.addPath(renderTarget, pathMatrix);
                        BrushColor fillBrush = fullPath.fillBrush;
                        // Fill is drawn only with a shader or a non-zero color.
                        if ((Shader) fillBrush.target != null || fillBrush.color != 0) {
                            if (this.fillPaint == null) {
                                Paint newFillPaint = new Paint(1);
                                this.fillPaint = newFillPaint;
                                newFillPaint.setStyle(Paint.Style.FILL);
                            }
                            Paint fill = this.fillPaint;
                            Shader fillShader = (Shader) fillBrush.target;
                            if (fillShader != null) {
                                // The shader's local matrix follows the path transform so its
                                // coordinates stay aligned with the drawn path.
                                fillShader.setLocalMatrix(pathMatrix);
                                fill.setShader(fillShader);
                                fill.setAlpha(Math.round(fullPath.fillAlpha * 255.0f));
                            } else {
                                fill.setShader(null);
                                fill.setAlpha(255);
                                int color = fillBrush.color;
                                float f10 = fullPath.fillAlpha;
                                PorterDuff.Mode mode = VectorDefaults.DEFAULT_TILE_MODE;
                                // Keeps the RGB bits and scales the color's own alpha by
                                // fillAlpha: 0x80FF0000 at 0.5 becomes 0x40FF0000.
                                fill.setColor(color & 16777215 | (((int) (Color.alpha(color) * f10)) << 24));
                            }
                            // The paint is shared by every path, so its color filter is cleared
                            // each time.
                            fill.setColorFilter(null);
                            clipTarget.setFillType(fullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(clipTarget, fill);
                        }
                        BrushColor strokeBrush = fullPath.strokeBrush;
                        if ((Shader) strokeBrush.target != null || strokeBrush.color != 0) {
                            if (this.strokePaint == null) {
                                Paint newStrokePaint = new Paint(1);
                                this.strokePaint = newStrokePaint;
                                newStrokePaint.setStyle(Paint.Style.STROKE);
                            }
                            Paint stroke = this.strokePaint;
                            Paint.Join strokeJoin = fullPath.strokeJoin;
                            // A null join or cap leaves whatever the shared paint already holds.
                            if (strokeJoin != null) {
                                stroke.setStrokeJoin(strokeJoin);
                            }
                            Paint.Cap strokeCap = fullPath.strokeCap;
                            if (strokeCap != null) {
                                stroke.setStrokeCap(strokeCap);
                            }
                            stroke.setStrokeMiter(fullPath.strokeMiter);
                            Shader strokeShader = (Shader) strokeBrush.target;
                            if (strokeShader != null) {
                                strokeShader.setLocalMatrix(pathMatrix);
                                stroke.setShader(strokeShader);
                                stroke.setAlpha(Math.round(fullPath.strokeAlpha * 255.0f));
                            } else {
                                stroke.setShader(null);
                                stroke.setAlpha(255);
                                int color2 = strokeBrush.color;
                                float f11 = fullPath.strokeAlpha;
                                PorterDuff.Mode mode2 = VectorDefaults.DEFAULT_TILE_MODE;
                                // Same RGB-keeping alpha scaling as the fill color, using
                                // strokeAlpha.
                                stroke.setColor(color2 & 16777215 | (((int) (Color.alpha(color2) * f11)) << 24));
                            }
                            stroke.setColorFilter(null);
                            // Width scales with the smaller viewport scale and the group scale:
                            // width 2, min 2 and matrix scale 1.5 give 6 pixels.
                            stroke.setStrokeWidth(fullPath.strokeWidth * (min * matrixScale));
                            canvas.drawPath(clipTarget, stroke);
                        }
                    }
                }
            }
        }
        canvas.restore();
    }

    /**
     * Starts opaque, with zero sizes and an empty root group.
     */
    public VectorRenderer() {
        super();
        this.finalMatrix = new Matrix();
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.name = null;
        this.autoMirrored = null;
        this.nameMap = new NameLookupMap(0);
        this.rootGroup = new VectorGroup();
        this.renderPath = new Path();
        this.clipPath = new Path();
    }
}
