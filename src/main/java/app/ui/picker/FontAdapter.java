/*
 * Shows a fixed table of twelve font resources in a RecyclerView. Each row's text is drawn in its
 * own typeface. The selected font's row is tinted with color_selected and every other row is
 * black. A tap goes through FontClickListener, which reports the font to the host, stores it in
 * selectedFont and rebinds every row so the tint moves.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.color.model.FontLoader;
import com.nordelix.color.widgets.ioswidgets.R;
import app.motivation.FontPickerHost;

public class FontAdapter extends RecyclerView.Adapter {
    /**
     * Row position indexes this shared static table, and QuoteAdapter takes its first entry as its
     * default font.
     */
    public static final int[] fontIds = new int[]{
            R.font.authentica,
            R.font.ekunoric,
            R.font.babelgamee,
            R.font.poppins_bold,
            R.font.backline,
            R.font.ds_digi_b,
            R.font.gilsanub,
            R.font.national_hero,
            R.font.impact,
            R.font.maturasc,
            R.font.showg,
            R.font.varien
    };
    public final Context context;
    public final FontPickerHost listener;
    /**
     * Holds a font resource id, not a position. It starts at the first entry, so row 0 is tinted
     * before any tap.
     */
    public int selectedFont = fontIds[0];

    public FontAdapter(Context context, FontPickerHost listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.list_item_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override public int getItemCount() {
        return fontIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView textView = ((FontViewHolder) holder).textView;
        // The row is matched by id rather than position, so the tint follows whichever row holds
        // the stored font.
        textView.setTextColor(selectedFont == fontIds[position]
                ? this.context.getResources().getColor(R.color.color_selected)
                : Color.BLACK);
        textView.setTypeface(FontLoader.getFont(this.context, fontIds[position]));
        // Each bind attaches a new listener holding this row's position, so a recycled row never
        // keeps an old position.
        textView.setOnClickListener(new FontClickListener(this, position));
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FontViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.text_view);
        }
    }
}
