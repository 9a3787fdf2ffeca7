/*
 * Derives the fixed parameters of a color appearance model for one set of viewing conditions from
 * a white point, an adapting luminance and a background L*. The private make does all the math and
 * hands the results to the constructor; DEFAULT is the only instance built that way in this class.
 * The fields are final, but rgbD keeps the caller's array by reference.
 */
package app.color.model;

import color.ColorMath;

/** Viewing conditions used by the color appearance calculations. */
public final class ViewingConditions {

  // Adapting luminance and background are both derived from a mid-grey (L* = 50).
  public static final ViewingConditions DEFAULT =
      ViewingConditions.make(ColorMath.WHITE_POINT_D65, (float) ((200f / Math.PI * ColorMath
              .yFromLstar(50f)) / 100.0), 50f);


  public final float aw;
  public final float n;
  public final float nbb;
  public final float ncb;
  public final float c;
  public final float nc;
  public final float z;
  public final float fl;
  public final float flRoot;
  public final float[] rgbD;

  /**
   * The argument order differs from the field order (n before aw, rgbD before fl, z last), so
   * swapped positional arguments still compile.
   */
  public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc,
                           float[] rgbD, float fl, float flRoot, float z) {
    this.n = n;
    this.aw = aw;
    this.nbb = nbb;
    this.ncb = ncb;
    this.c = c;
    this.nc = nc;
    this.rgbD = rgbD;
    this.fl = fl;
    this.flRoot = flRoot;
    this.z = z;
  }

  private static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar) {
    // Each channel is the white point times one row of XYZ_TO_CAM16RGB; rW, gW and bW are divided
    // into 100 below, so none may be zero.
    final float rW = whitePoint[0] * ColorMath.XYZ_TO_CAM16RGB[0][0] + whitePoint[1] * ColorMath.XYZ_TO_CAM16RGB[0][1] + whitePoint[2] * ColorMath.XYZ_TO_CAM16RGB[0][2];
    final float gW = whitePoint[0] * ColorMath.XYZ_TO_CAM16RGB[1][0] + whitePoint[1] * ColorMath.XYZ_TO_CAM16RGB[1][1] + whitePoint[2] * ColorMath.XYZ_TO_CAM16RGB[1][2];
    final float bW = whitePoint[0] * ColorMath.XYZ_TO_CAM16RGB[2][0] + whitePoint[1] * ColorMath.XYZ_TO_CAM16RGB[2][1] + whitePoint[2] * ColorMath.XYZ_TO_CAM16RGB[2][2];

    // surround factor is fixed at 1.0
    final float c = 1.0f >= 0.9 ? 0.69f : 0.655f;

    // d stays below 1 for any finite luminance, and the clamp on the next line sets the floor at
    // 0; for example, adaptingLuminance 0 gives 1 − exp(−42/92)·0.2778 ≈ 0.824.
    final float d = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
    final float p = d > 1 ? 1 : (d < 0 ? 0 : d);

    // p blends full adaptation with none: p = 1 gives 100/rW, p = 0 gives 1.
    final float[] rgbD = new float[]{
            p * (100.0f / rW) + 1.0f - p,
            p * (100.0f / gW) + 1.0f - p,
            p * (100.0f / bW) + 1.0f - p
    };

    // Example: adaptingLuminance 1 gives k = 1/6, k4 ≈ 0.00077 and fl ≈ 0.1715; at 0, k = 1 and fl
    // = 0, so flRoot is also 0.
    final float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
    final float k4 = k * k * k * k;
    final float k4F = 1.0f - k4;
    final float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);

    // n is yFromLstar(backgroundLstar) divided by the white point's second component; for n = 1, z
    // = 2.48 and nbb = ncb = 0.725.
    final float n = ColorMath.yFromLstar(backgroundLstar) / whitePoint[1];
    final float z = (float) Math.sqrt(n) + 1.48f;

    final float nbb = 0.725f / (float) Math.pow(n, 0.2);
    final float ncb = nbb;

    final float[] rgbAFactors = {
            (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
            (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42),
            (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)
    };
    // Each response is 400·f/(f + 27.13): 0 at f = 0, rising toward 400 as f grows.
    final float[] rgbA = {
            rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f),
            rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f),
            rgbAFactors[2] * 400.0f / (rgbAFactors[2] + 27.13f)
    };

    final float aw = (rgbA[0] * 2.0f + rgbA[1] + rgbA[2] * 0.05f) * nbb;

    return new ViewingConditions(n, aw, nbb, ncb, c, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
  }
}
