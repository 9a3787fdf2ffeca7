/*
 * Forwards a tap on an AdapterView item to the watch config activity, passing the item's position
 * as the layout choice.
 */
package watchconfig;

import android.view.View;
import android.widget.AdapterView;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.DigitalWatch.WatchConfigActivity;

/**
 * A tap on a watch layout selects it for the preview.
 */
public class WatchUiClickListener implements AdapterView.OnItemClickListener {
    public final WatchConfigActivity activity;

    public WatchUiClickListener(WatchConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is forwarded; the parent, the row view and the id are ignored.
        activity.selectLayout(position);
    }
}
