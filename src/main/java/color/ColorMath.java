/*
 * Holds CAM16 constants and converts CIE L* lightness to relative luminance Y.
 */
package color;

/** Colour-science constants and conversions of the CAM16 model. */
public final class ColorMath {
    /** The CAM16 matrix from CIE XYZ to the model's RGB cone space. */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    /** The D65 white point in XYZ, Y = 100. */
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    private ColorMath() {
    }

    /** Relative luminance Y (0..100) of a CIE L* lightness. */
    public static float yFromLstar(float lstar) {
        // L* 8 is where the cubic and linear parts meet; both give about 0.886 there.
        float ke = 8.0f;
        if (lstar > ke) {
            // Cubic branch: L* 50 gives (66/116)^3 * 100, about 18.42.
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100f;
        } else {
            // Linear branch near black, divided by 24389/27 (about 903.3): L* 4 gives about 0.443.
            return lstar / (24389f / 27f) * 100f;
        }
    }
}
