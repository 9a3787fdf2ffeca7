/*
 * On a click, sets the shared adapter's category, to 1 for kind 0 and to 4 for every other kind.
 * It refreshes only on a real change, so repeated taps on the same view are cheap.
 */
package app.callbacks;

import android.view.View;

/**
 * Switches the adapter to category 1 or 4 and refreshes it when the category changes.
 */
public final class WidgetStateToggleListener implements View.OnClickListener {

	public final int kind;
	public final WidgetCategoryAdapter owner;
	
	public WidgetStateToggleListener(WidgetCategoryAdapter owner, int kind){
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch(this.kind){
			case 0:
				final WidgetCategoryAdapter adapter = this.owner;
				// Comparing first skips the refresh when this category is already shown.
				if (adapter.category != 1) {
					adapter.category = 1;
					adapter.refresh();
				}
				return;
			// Any kind other than 0, including negative ones, selects category 4.
			default:
				final WidgetCategoryAdapter current = this.owner;
				if (current.category != 4) {
					current.category = 4;
					current.refresh();
				}
		}
	}
}
