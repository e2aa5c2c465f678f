/*
 * Converts CIE XYZ values to packed sRGB colors, composites two ARGB colors by alpha, and replaces
 * a color's alpha byte; the static methods share no state.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ThreadLocal<>();
    }

    /**
     * Inputs are on a 0–100 scale. The matrix gives linear RGB, and each channel then gets the
     * sRGB curve (exponent 1/2.4), or the 12.92 slope at or below 0.0031308. For example,
     * x=95.047, y=100, z=108.883 gives about 1.0 per channel, which is white.
     */
    public static int xyzToColor(double x, double y, double z) {
        double red = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100.0;
        double green = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
        double blue = (0.0557 * x + -0.204 * y + 1.057 * z) / 100.0;
        if (red > 0.0031308) {
            red = 1.055 * Math.pow(red, 0.4166666666666667) - 0.055;
        } else {
            red *= 12.92;
        }

        if (green > 0.0031308) {
            green = 1.055 * Math.pow(green, 0.4166666666666667) - 0.055;
        } else {
            green *= 12.92;
        }

        if (blue > 0.0031308) {
            blue = 1.055 * Math.pow(blue, 0.4166666666666667) - 0.055;
        } else {
            blue *= 12.92;
        }

        // Channels outside the gamut are clamped to 0–255 after rounding.
        int r = (int) Math.round(red * 255.0);
        r = r < 0 ? 0 : Math.min(r, 255);
        int g = (int) Math.round(green * 255.0);
        g = g < 0 ? 0 : Math.min(g, 255);
        int b = (int) Math.round(blue * 255.0);
        return Color.rgb(r, g, b < 0 ? 0 : Math.min(b, 255));
    }

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // The combined alpha is 255 minus the product of the two transparencies, so alpha 128 over
        // an opaque background gives 255.
        int normAlpha = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
        int red = compositeComponent(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, normAlpha);
        int green = compositeComponent(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, normAlpha);
        int blue = compositeComponent(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, normAlpha);
        return Color.argb(normAlpha, red, green, blue);
    }

    /**
     * Zero combined alpha returns 0 instead of dividing by zero. With fgC 255, fgA 128, bgC 0 and
     * outAlpha 255, the result is 255·255·128/(255·255)=128.
     */
    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int outAlpha) {
        return outAlpha == 0 ? 0 : (fgC * 255 * fgA + bgC * (255 - fgA) * bgA) / (outAlpha * 255);
    }

    public static int withAlpha(int color, int alpha) {
        // Masking with -256 catches any value outside 0–255, including negatives.
        if ((alpha & -256) != 0) {
            ErrorReporter.fail("alpha must be between 0 and 255.");
            return 0;
        } else {
            // Clears the old alpha byte, keeps RGB, and places the new alpha in the top byte.
            return color & 16777215 | alpha << 24;
        }
    }
}
