/*
 * On a click, sets the shared adapter's category, to 0 for kind 0 and to 3 for every other kind.
 * It refreshes only on a real change, so repeated taps on the same view are cheap.
 */
package app.callbacks;

import android.view.View;

/**
 * Switches the adapter to category 0 or 3 and refreshes it when the category changes.
 */
public final class WidgetStateClickListener implements View.OnClickListener {

	public final int kind;
	public final WidgetCategoryAdapter owner;
	
	public WidgetStateClickListener(WidgetCategoryAdapter owner, int kind){
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch(this.kind){
			case 0:
				final WidgetCategoryAdapter adapter = this.owner;
				// Comparing first skips the refresh when this category is already shown.
				if (adapter.category != 0) {
					adapter.category = 0;
					adapter.refresh();
				}
				return;
			// Any kind other than 0, including negative ones, selects category 3.
			default:
				final WidgetCategoryAdapter current = this.owner;
				if (current.category != 3) {
					current.category = 3;
					current.refresh();
				}
		}
	}
}
