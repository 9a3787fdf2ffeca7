/*
 * Turns a widget configuration JSON object into a WidgetSpec whose payload is the parsed
 * configuration for one widget type, chosen by the TYPE field. Specs with a payload come from the
 * one-argument constructor; the two-flag constructor makes a payload-less spec marking an empty or
 * error state. parse returns null when TYPE is absent or unknown, or when no branch it reaches
 * produces a configuration.
 */
package app.widget2;

import android.graphics.Bitmap;

import com.nordelix.color.widgets.ioswidgets.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetSpec {
  public final Object payload;

  /**
   * parse never sets this; it stays null until assigned from outside.
   */
  public Bitmap icon = null;

  public final boolean isEmpty;
  public final boolean isError;

  public static WidgetSpec parse(JSONObject configJson) {
    try {
      // A missing TYPE key throws JSONException, caught below, so parse returns null.
      switch (configJson.getString("TYPE")) {
        case "BATTERY_WIDGET":
          BatteryWidgetColors batteryWidgetColors = null;
          try {
            ColorValue backgroundColor = ColorValue.parse(configJson.getString("backgroundColor"));
            ColorValue textColor = ColorValue.parse(configJson.getString("textColor"));
            ColorValue iconColor = ColorValue.parse(configJson.getString("iconColor"));
            batteryWidgetColors =
                new BatteryWidgetColors(backgroundColor, textColor, iconColor);
          } catch (JSONException exception) {
            exception.printStackTrace();
          }

          if (batteryWidgetColors != null) {
            return new WidgetSpec(batteryWidgetColors);
          }
          // falls through to the next widget type when parsing fails

        case "ANALOG_CLOCK_WIDGET":
          AnalogClockStyle analogClockStyle = null;
          try {
            ColorValue backgroundColor =
                ColorValue.parse(configJson.getString("backgroundColor"));
            ColorValue styleColor = ColorValue.parse(configJson.getString("styleColor"));
            // Requires the clockStyle key to exist: if it is absent getString throws, the catch
            // runs, and this branch yields no style.
            configJson.getString("clockStyle");
            analogClockStyle = new AnalogClockStyle(
                backgroundColor,
                styleColor, 
                R.drawable.clock_style_2);
          } catch (JSONException exception) {
            exception.printStackTrace();
          }

          if (analogClockStyle != null) {
            return new WidgetSpec(analogClockStyle);
          }
          // falls through to the next widget type when parsing fails

        case "CLASSIC_WATCH_WIDGET":
          // Signals failure by returning null rather than throwing, so a null here continues to
          // the quote case.
          ClassicWatchConfig config = ClassicWatchConfig.fromJson(configJson);
          if (config != null) {
            return new WidgetSpec(config);
          }
          // falls through to the next widget type when parsing fails

        case "QUOTE_WIDGET":
          Quote quote = Quote.fromJson(configJson);
          if (quote != null) {
            return new WidgetSpec(quote);
          }
          // A null quote leaves the switch and reaches the final return null.
          break;

        default:
          break;
      }
    } catch (JSONException exception) {
      exception.printStackTrace();
    }
    return null;
  }

  /**
   * A spec built with a payload is never marked empty or error.
   */
  public WidgetSpec(Object payload) {
    this.payload = payload;
    this.isEmpty = false;
    this.isError = false;
  }

  /**
   * Leaves payload null; both flags are taken as given, so a spec may be marked both empty and
   * error.
   */
  public WidgetSpec(boolean isEmpty, boolean isError) {
    payload = null;
    this.isEmpty = isEmpty;
    this.isError = isError;
  }
}
