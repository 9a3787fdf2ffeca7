/*
 * Stores a solid color or a two-color gradient as color strings. It turns them into a rounded
 * GradientDrawable and converts to and from a text form in which " , " separates the gradient's
 * two colors.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.widget.WidgetUtils;

public class ColorValue {

    public final String primaryColor;
    public final String secondaryColor;
    /**
     * True only when built with the two-argument constructor; decides whether toDrawable paints a
     * gradient and whether toString appends the second color.
     */
    public final boolean isGradient;

    public ColorValue(String primaryColor) {
        this.primaryColor = primaryColor;
        secondaryColor = null;
        isGradient = false;
    }

    public ColorValue(String primaryColor, String secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        isGradient = true;
    }

    public GradientDrawable toDrawable(Context context) {
        // Passes 40 to the overload, which scales it through WidgetUtils.getPixelSize before
        // setting the corner radius.
        return toDrawable(context, 40);
    }

    public GradientDrawable toDrawable(Context context, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        float radius = WidgetUtils.getPixelSize(context, cornerRadius);
        drawable.setCornerRadius(radius);
        if (isGradient) {
            // The gradient runs from top-left to bottom-right, primary color first.
            drawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            drawable.setColors(new int[]{primaryColorInt(), secondaryColorInt()});
        } else {
            drawable.setColor(primaryColorInt());
        }
        return drawable;
    }

    public int primaryColorInt() {
        return Color.parseColor(primaryColor);
    }

    public int secondaryColorInt() {
        return Color.parseColor(secondaryColor);
    }

    @Override
    public String toString() {
        return isGradient ? primaryColor + " , " + secondaryColor : primaryColor;
    }

    public static ColorValue parse(String s) {
        try {
            if (s == null || s.isEmpty()) return new ColorValue("#ffffff");
            // For example "#ff0000 , #0000ff" becomes a gradient of those two colors; text without
            // the separator becomes a solid color, and null, empty or failing input falls back to
            // solid "#ffffff".
            if (s.contains(" , ")) {
                String[] split = s.split(" , ");
                return new ColorValue(split[0], split[1]);
            } else {
                return new ColorValue(s);
            }
        } catch (Exception e) {
            return new ColorValue("#ffffff");
        }
    }
}
