/*
 * Flattens an AnalogClockStyle into a map: both colors as strings, the style as an int, plus a
 * fixed TYPE tag.
 */
package app.widget2;

import java.util.HashMap;

public class AnalogClockWidgetConfig extends HashMap<String, Object> {

    public AnalogClockWidgetConfig(AnalogClockStyle style) {
        put("backgroundColor", style.backgroundColor.toString());
        put("styleColor", style.styleColor.toString());
        put("clockStyle", style.clockStyle);
        put("TYPE", "ANALOG_CLOCK_WIDGET");
    }

}
