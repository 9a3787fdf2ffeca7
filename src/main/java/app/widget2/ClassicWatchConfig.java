/*
 * Holds a classic watch widget's layout and four colors, and converts between that form, a JSON
 * object and a " ,@%; "-separated string. The constructor turns layout choices 1 to 4 into layout
 * resource ids and keeps any other value as given. So toString writes the resolved id, and
 * fromString passes it back through the default branch unchanged. fromJson and fromString both
 * return null when their input can't be read.
 */
package app.widget2;

import com.nordelix.color.widgets.ioswidgets.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassicWatchConfig {

    public final ColorValue batteryColor;
    public final ColorValue iconColor;
    public final ColorValue dateColor;
    public final ColorValue timeColor;

    /**
     * Resolved layout resource id, not the 1 to 4 choice passed to the constructor.
     */
    public final int layout;

    public ClassicWatchConfig(int layout, ColorValue battery, ColorValue icons, ColorValue date, ColorValue time) {

        batteryColor = battery;
        iconColor = icons;
        dateColor = date;
        timeColor = time;

        int layoutId;
        switch (layout) {
            case 1:
                layoutId = R.layout.widget_watch_ui_1;
                break;
            case 2:
                layoutId = R.layout.widget_watch_ui_2;
                break;
            case 3:
                layoutId = R.layout.widget_watch_ui_3;
                break;
            case 4:
                layoutId = R.layout.widget_watch_ui_4;
                break;
            default:
                // already a layout resource id
                layoutId = layout;
                break;
        }
        this.layout = layoutId;
    }

    @Override
    public String toString() {
        String s = "";
        s += layout + " ,@%; ";
        s += batteryColor.toString() + " ,@%; ";
        s += iconColor.toString() + " ,@%; ";
        s += dateColor.toString() + " ,@%; ";
        s += timeColor.toString();
        return s;
    }

    public static ClassicWatchConfig fromJson(JSONObject o) {
        try {
            // battery info
            ColorValue batteryColor = ColorValue.parse(o.getString("selectedBatteryColor"));
            // icons color
            ColorValue iconColor = ColorValue.parse(o.getString("selectedIconColor"));
            // Date text color
            ColorValue dateColor = ColorValue.parse(o.getString("selectedDateColor"));
            // Time text
            ColorValue timeColor = ColorValue.parse(o.getString("selectedTimeColor"));
            // layout
            int layout = o.getInt("selectedLayout");
            return new ClassicWatchConfig(layout, batteryColor, iconColor, dateColor, timeColor);
        } catch (JSONException e) {
            // A missing key or wrongly typed value lands here; the stack trace is printed and the
            // method falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

    public static ClassicWatchConfig fromString(String string) {
        String[] split = string.split(" ,@%; ");
        try {
            // Expects the five fields in toString's order: layout id, battery, icon, date, time.
            // Fewer than five parts or a non-numeric first field throws inside the try and yields
            // null.
            return new ClassicWatchConfig(Integer.parseInt(split[0]), ColorValue.parse(split[1]),
                    ColorValue.parse(split[2]), ColorValue.parse(split[3]), ColorValue.parse(split[4]));
        } catch (Exception e) {
            return null;
        }
    }
}
