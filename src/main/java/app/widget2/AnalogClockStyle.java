/*
 * Holds an analog clock's background color, style color and integer style, and joins their string
 * forms with " ,@%; " in that order.
 */
package app.widget2;

public class AnalogClockStyle {

    public final ColorValue backgroundColor;
    public final ColorValue styleColor;
    public final int clockStyle;

    public AnalogClockStyle(ColorValue bgColor, ColorValue styleColor, int style) {
        this.backgroundColor = bgColor;
        this.styleColor = styleColor;
        this.clockStyle = style;
    }

    @Override
    public String toString() {
        String s = "";
        s += backgroundColor.toString() + " ,@%; ";
        s += styleColor.toString() + " ,@%; ";
        s += String.valueOf(clockStyle);
        return s;
    }
}
