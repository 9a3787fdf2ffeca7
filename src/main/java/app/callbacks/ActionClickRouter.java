/*
 * Runs one of four click actions, chosen by kind, on the captured target and extra. Kind 0 opens a
 * screen for a tapped widget item. A ComponentInfo starts its own class, while battery, clock,
 * watch and quote models open their config screen and pass the model's string form as an extra.
 * Kind 1 opens another app's store listing, kind 2 opens the more-apps screen and closes a popup,
 * and every other kind hands the click to the ad player.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock.ClockConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Battery.BatteryConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.DigitalWatch.WatchConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MoreApps.MoreAppsActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;
import com.belrorix.adkit.player.AppInstallAdPlayer;

import app.widget2.AnalogClockStyle;
import app.widget2.BatteryWidgetColors;
import app.widget2.ClassicWatchConfig;
import app.widget2.ComponentInfo;
import app.widget2.Quote;

import app.moreapps.OtherAppInfo;
import app.moreapps.OtherAppsAdapter;

import java.util.Objects;

/**
 * Click listener over a target and an extra value; the action is chosen by {@code kind}.
 */
public final class ActionClickRouter implements View.OnClickListener {

	/**
	 * Picks the branch in onClick. It must match the runtime types of target and extra, because
	 * each branch casts them without checking and a mismatch throws ClassCastException on the
	 * click.
	 */
	public final int kind;
	public final Object target;
	public final Object extra;
	
	public ActionClickRouter(Object target, Object extra, int kind){
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}
	
	@Override
	public final void onClick(View view) {
		switch(this.kind){
			case 0:{
				final WidgetCategoryAdapter adapter = (WidgetCategoryAdapter)this.target;
				final Object extra = this.extra;
				Objects.requireNonNull(adapter);
				if (extra instanceof ComponentInfo) {
					// A ComponentInfo already names the class to start, so no model extra is
					// attached.
					adapter.context.startActivity(new Intent(adapter.context, ((ComponentInfo)extra).targetClass));
				}
				else { Intent intent; String model; String key;
					// Each model type maps to one config screen and one extra key. The model
					// travels as its toString() text under that key.
					if (extra instanceof BatteryWidgetColors) {
						intent = new Intent(adapter.context, BatteryConfigActivity.class);
						model = extra.toString();
						key = "battery_model";
					} else if (extra instanceof AnalogClockStyle) {
						intent = new Intent(adapter.context, ClockConfigActivity.class);
						model = extra.toString();
						key = "clock_model";
					} else if (extra instanceof ClassicWatchConfig) {
						intent = new Intent(adapter.context, WatchConfigActivity.class);
						model = extra.toString();
						key = "watch_model";
					} else {
						// Any other extra, including null, starts nothing, because every
						// instanceof test above is false for it.
						if (!(extra instanceof Quote)) {
							return;
						}
						intent = new Intent(adapter.context, MotivationConfigActivity.class);
						model = extra.toString();
						key = "motivation_model";
					}
					adapter.context.startActivity(intent.putExtra(key, model));
				}
				return;
			}
			case 1:{
				final OtherAppsAdapter adapter = (OtherAppsAdapter)this.target;
				final OtherAppInfo otherAppInfo = (OtherAppInfo)this.extra;
				Objects.requireNonNull(adapter);
				try {
					final Intent intent = new Intent("android.intent.action.VIEW");
					// The market scheme asks for the store page of the app's package name. If
					// starting the activity throws, for example because no app handles the scheme,
					// the exception is caught and the click does nothing.
					intent.setData(Uri.parse("market://details?id=" + otherAppInfo.packageName));
					adapter.context.startActivity(intent);
				}
				catch (Exception ex) {}
				return;
			}
			case 2:
				final Activity activity = (Activity)this.target;
				final PopupWindow popupWindow = (PopupWindow)this.extra;
				activity.startActivity(new Intent(activity, MoreAppsActivity.class));
				// The popup is dismissed only after the new screen has been started.
				popupWindow.dismiss();
				return;
			default:
				// Every kind above 2, and any negative kind, ends here, so extra must be a String
				// for these kinds.
				AppInstallAdPlayer.m((AppInstallAdPlayer)this.target, (String)this.extra, view);
				return;
		}
	}
}
