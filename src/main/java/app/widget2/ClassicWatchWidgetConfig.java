/*
 * Copies a ClassicWatchConfig into a map under the same "selected..." keys that fromJson reads,
 * colors as strings and the resolved layout id as an int, tagged with TYPE.
 */
package app.widget2;

import java.util.HashMap;

public class ClassicWatchWidgetConfig extends HashMap<String, Object> {

    public ClassicWatchWidgetConfig(ClassicWatchConfig config) {
        put("selectedBatteryColor", config.batteryColor.toString());
        put("selectedIconColor", config.iconColor.toString());
        put("selectedDateColor", config.dateColor.toString());
        put("selectedTimeColor", config.timeColor.toString());
        put("selectedLayout", config.layout);
        put("TYPE", "CLASSIC_WATCH_WIDGET");
    }
}
