package app.graphics;

import android.graphics.Color;

public final class ColorUtils {

    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<double[]>();

    /**
     * Convert CIE 1931 tristimulus values to RGB color space.
     */
    public static int xyzToColor(double x, double y, double z) {
        // Inputs use the 0..100 scale, so dividing by 100 gives linear RGB near 0..1. For example,
        // 95.047, 100, 108.883 gives about 1.0 per channel, which is white 0xFFFFFFFF.
        double r = (3.2406 * x - 1.5372 * y - 0.4986 * z) / 100.0;
        double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
        double b = (0.0557 * x - 0.2040 * y + 1.0570 * z) / 100.0;

        // This is the sRGB transfer curve. The exponent 0.41666… is 1/2.4, and below 0.0031308 a
        // linear segment is used instead.
        r = (r > 0.0031308) ? (1.055 * Math.pow(r, 0.4166666666666667) - 0.055) : 12.92 * r;
        g = (g > 0.0031308) ? (1.055 * Math.pow(g, 0.4166666666666667) - 0.055) : 12.92 * g;
        b = (b > 0.0031308) ? (1.055 * Math.pow(b, 0.4166666666666667) - 0.055) : 12.92 * b;

        int ir = (int) Math.round(r * 255);
        int ig = (int) Math.round(g * 255);
        int ib = (int) Math.round(b * 255);

        // Out-of-gamut inputs can fall below 0 or above 255, so clamp before packing or the shifts
        // would corrupt neighbouring channels.
        if (ir < 0) ir = 0;
        else if (ir > 255) ir = 255;

        if (ig < 0) ig = 0;
        else if (ig > 255) ig = 255;

        if (ib < 0) ib = 0;
        else if (ib > 255) ib = 255;

        // Alpha is always fully opaque.
        return (0xFF << 24) | (ir << 16) | (ig << 8) | ib;
    }

    /**
     * Composite two potentially translucent colors over each other and returns the result.
     * <p>
     * {@code background} can itself be a translucent color. The resulting color will be
     * derived from source {@code background} color with {@code foreground} as an overlay.
     */
    public static int compositeColors(int foreground, int background) {
        int aBackground = Color.alpha(background);
        int aForeground = Color.alpha(foreground);
        int aInverse = 255 - aForeground;
        // Combined alpha, with integer truncation: two 128 alphas give 255 - 127*127/255 = 192,
        // and an opaque layer gives 255.
        int aBlended = 255 - (255 - aBackground) * aInverse / 255;
        int rBlended = compositeComponent(Color.red(foreground), aForeground, Color.red(background),
                aBackground, aBlended);
        int gBlended = compositeComponent(Color.green(foreground), aForeground, Color.green(background),
                aBackground, aBlended);
        int bBlended = compositeComponent(Color.blue(foreground), aForeground, Color.blue(background),
                aBackground, aBlended);
        return Color.argb(aBlended, rBlended, gBlended, bBlended);
    }

    private static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int blended) {
        // This is zero only when both alphas are 0, and it guards the division.
        if (blended == 0) return 0;
        return ((255 * fgC * fgA) + (bgC * bgA * (255 - fgA))) / (blended * 255);
    }

    /**
     * Convenience method for setting the alpha component in {@code color} to be {@code alpha}.
     */
    public static int withAlpha(int color, int alpha) {
        // Outside 0..255 the shift would spill past the alpha byte.
        if (alpha < 0 || alpha > 0xFF) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0xFFFFFF) | (alpha << 24);
    }
}
