/*
 * Copies the three battery widget colors into a map as strings under their own keys and tags the
 * map with TYPE "BATTERY_WIDGET".
 */
package app.widget2;

import java.util.HashMap;

public class BatteryWidgetConfig extends HashMap<String, Object> {

    public BatteryWidgetConfig(BatteryWidgetColors colors) {
        put("backgroundColor", colors.backgroundColor.toString());
        put("textColor", colors.textColor.toString());
        put("iconColor", colors.iconColor.toString());
        put("TYPE", "BATTERY_WIDGET");
    }

}
