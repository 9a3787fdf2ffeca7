/*
 * Groups a battery widget's background, text and icon colors and joins their string forms with "
 * ,@%; " in that order.
 */
package app.widget2;

public class BatteryWidgetColors {

    public final ColorValue backgroundColor;
    public final ColorValue textColor;
    public final ColorValue iconColor;

    public BatteryWidgetColors(ColorValue bg, ColorValue txt, ColorValue icon) {
        backgroundColor = bg;
        textColor = txt;
        iconColor = icon;
    }

    @Override
    public String toString() {
        String s = "";
        s += backgroundColor.toString() + " ,@%; ";
        s += textColor.toString() + " ,@%; ";
        s += iconColor.toString();
        return s;
    }
}
