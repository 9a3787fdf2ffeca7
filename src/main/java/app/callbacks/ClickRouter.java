/*
 * Runs one of several click actions on a single captured target, chosen by kind. Depending on
 * kind, a click switches the widget list to category 2, adds a to-do item, reloads weather, opens
 * a web profile page, or hands the click to the ad players or the ad info dialog. The target is
 * cast to the type each kind expects, so a mismatched pair throws ClassCastException when the view
 * is clicked.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.WeatherConfigActivity;
import com.belrorix.adkit.player.AdKitPlayer;
import com.belrorix.adkit.player.AppInstallAdPlayer;
import com.belrorix.adkit.ui.AdInfoDialogFragment;

import app.widget2.ItemEntry;

/**
 * Click listener over a single captured target; the action is chosen by {@code kind}.
 */
public final class ClickRouter implements View.OnClickListener {

	public final int kind;
	public final Object target;
	
	public ClickRouter(Object target, int kind){
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final void onClick(View view) {
		switch(this.kind){
			case 0:
				final WidgetCategoryAdapter adapter = (WidgetCategoryAdapter)this.target;
				// Refreshes only when the category actually changes, so repeated taps on the
				// current tab do no work.
				if (adapter.category != 2) {
					adapter.category = 2;
					adapter.refresh();
				}
				return;
			case 1:
				final TodoConfigActivity todoConfigActivity = (TodoConfigActivity)this.target;
				// The text is trimmed, so empty or space-only input adds no item.
				final String text = todoConfigActivity.todoEditText.getText().toString().trim();
				if (!text.isEmpty()) {
					todoConfigActivity.todos.add(new ItemEntry(text));
					todoConfigActivity.todosAdapter.notifyDataSetChanged();
					// Scrolls toward the last row, where the new entry was appended.
					todoConfigActivity.todosListView.smoothScrollToPosition(todoConfigActivity.todosListView.getCount() - 1);
					todoConfigActivity.todosDragAdapter.notifyDataSetChanged();
					// The field is cleared last, after both adapters have been notified, so it is
					// ready for the next entry.
					todoConfigActivity.todoEditText.setText("");
				}
				return;
			case 2:
				final WeatherConfigActivity weatherConfigActivity = (WeatherConfigActivity)this.target;
				weatherConfigActivity.loadWeather();
				return;
			case 3:
				final AppCompatActivity appCompatActivity = (AppCompatActivity)this.target;
				try {
					final Intent intent = new Intent("android.intent.action.VIEW");
					// Opens the page in whichever app handles the VIEW intent. If none can, the
					// exception is caught and the click has no effect.
					intent.setData(Uri.parse("https://www.instagram.com/examplewidgetmaker/"));
					appCompatActivity.startActivity(intent);
				}
				catch (Exception ex) {}
				return;
			case 4:
				AdKitPlayer.k((AdKitPlayer) this.target, view);
				return;
			case 5:
				AppInstallAdPlayer.s((AppInstallAdPlayer) this.target, view);
				return;
			default:
				// Kinds 6 and above, and any negative kind, land here, so the target must be an
				// AdInfoDialogFragment for them.
				AdInfoDialogFragment.a((AdInfoDialogFragment)this.target, view);
		}
	}
}
