/*
 * Filters one shared entry list by category and binds three row kinds, which it tells apart by
 * payload: null is the category bar, a ComponentInfo is a type thumbnail, and anything else is a
 * preview. The view type is the layout id itself, so onCreateViewHolder inflates it without any
 * mapping.
 */
package app.callbacks;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.MotivationWidget;

import app.widget2.AnalogClockStyle;
import app.widget2.BatteryWidgetColors;
import app.widget2.ClassicWatchConfig;
import app.widget2.ComponentInfo;
import app.widget2.Quote;
import app.widget2.WidgetSpec;

import java.util.ArrayList;

/**
 * The home grid: a thumbnail per widget type, the category bar (the empty WidgetSpec), then the
 * preview widgets of the chosen category. Category 0 shows every preview; 1 to 4 show only
 * battery, analog clock, digital watch or quote previews.
 */
public class WidgetCategoryAdapter extends RecyclerView.Adapter<WidgetCategoryAdapter.Holder> {
    /**
     * Indexed by category; Object.class at index 0 matches every non-null payload, which is how
     * the all tab keeps every preview.
     */
    public static final Class<?>[] CATEGORY_TYPES = {Object.class, BatteryWidgetColors.class,
            AnalogClockStyle.class, ClassicWatchConfig.class, Quote.class};
    /**
     * Parallel to CATEGORY_TYPES and to the five listeners built in onBindViewHolder; all three
     * must keep the same length and order.
     */
    public static final int[] CATEGORY_TABS = {R.id.category_all, R.id.category_battery,
            R.id.category_clock, R.id.category_watch, R.id.category_quotes};

    /** The entries on screen, in grid order. */
    public static ArrayList<WidgetSpec> items = new ArrayList<>();
    public final Activity context;
    /**
     * The unfiltered source; refresh copies from it into the static items list, which every
     * adapter instance shares.
     */
    public final ArrayList<WidgetSpec> allItems;
    public final int screenWidth;
    /**
     * Must stay within 0 to 4 to index CATEGORY_TYPES; call refresh after changing it.
     */
    public int category = 0;

    public WidgetCategoryAdapter(Activity context, ArrayList<WidgetSpec> allItems, int screenWidth) {
        this.context = context;
        this.allItems = allItems;
        this.screenWidth = screenWidth;
        // Fills items before the adapter is attached, so the first layout already shows category
        // 0.
        refresh();
    }

    /** Filters the previews by the current category and redraws the grid. */
    public void refresh() {
        items.clear();
        for (WidgetSpec spec : allItems) {
            Object payload = spec.payload;
            // The category bar and the type thumbnails always pass, so only previews are filtered:
            // with category 2 an AnalogClockStyle preview stays and a Quote preview is dropped.
            if (payload == null || payload instanceof ComponentInfo || CATEGORY_TYPES[category].isInstance(payload)) {
                items.add(spec);
            }
        }
        // The whole list may have changed, so every row is rebound, including the bar's selected
        // tab.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object payload = items.get(position).payload;
        // Returning the layout id lets onCreateViewHolder inflate viewType directly.
        if (payload instanceof ComponentInfo) return R.layout.grid_item_widget_type;
        return payload == null ? R.layout.grid_item_categories : R.layout.grid_item_preview;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WidgetSpec spec = items.get(position);
        View view = holder.itemView;
        if (spec.payload == null) {
            // In the loop below, tab i gets listener i.
            View.OnClickListener[] listeners = {new WidgetStateClickListener(this, 0), new WidgetStateToggleListener(this, 0),
                    new ClickRouter(this, 0), new WidgetStateClickListener(this, 1), new WidgetStateToggleListener(this, 1)};
            for (int i = 0; i < CATEGORY_TABS.length; i++) {
                View tab = view.findViewById(CATEGORY_TABS[i]);
                tab.setOnClickListener(listeners[i]);
                tab.setSelected(i == category);
            }
            return;
        }
        ImageView image = view.findViewById(R.id.item_image_view);
        // The preview task leaves quotes undrawn; their card is drawn here, on the main thread.
        if (spec.icon == null && spec.payload instanceof Quote) spec.icon = MotivationWidget.renderMotivation(context, (Quote) spec.payload);
        // The rendered quote card is stored in spec.icon, so each quote is drawn once and reused
        // on later binds.
        image.setImageBitmap(spec.icon);
        if (spec.payload instanceof ComponentInfo) {
            // Type thumbnails span the full width and are a quarter of the screen width tall: a
            // 1080 px screen gives 270 px.
            image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth / 4));
            ((TextView) view.findViewById(R.id.text_view)).setText(((ComponentInfo) spec.payload).label);
        }
        // A fresh handler is set on each bind, so a recycled view never keeps the previous entry's
        // payload.
        view.setOnClickListener(new ActionClickRouter(this, spec.payload, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
