/*
 * Fills a GridView with one tile for each of the 13 entries in a static quote array. Each tile
 * uses the adapter's current background style, text color and font. cornerStyle, textColorStyle
 * and fontId are public mutable fields read on every getView, so changes show only on tiles bound
 * or redrawn afterwards. They default to the first gradient palette entry, the first color palette
 * entry and FontAdapter's first font.
 */
package app.ui.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;

import app.color.model.FontLoader;
import app.widget2.ColorValue;

import java.util.List;

/**
 * Built with resource 0 and no data; the row count comes from the quotes array, not from the
 * superclass storage.
 */
public class QuoteAdapter extends ArrayAdapter<List<String>> {
    public static String[] quotes = {
            "Women challenge the status quo because we are never it.\u201d \u2014 Cindy Gallop",
            "We don\u2019t just sit around and wait for other people. We just make, and we do.\u201d \u2014 Arlan Hamilton",
            "\u201cThink like a queen. A queen is not afraid to fail. Failure is another stepping stone to greatness.\u201d \u2014 Oprah Winfrey",
            "\u201cThe strongest actions for a woman is to love herself, be herself and shine amongst those who never believed she could.\u201d \u2014 Unknown",
            "\u201cWhenever you see a successful woman, look out for three men who are going out of their way to try to block her.\u201d \u2013 Yulia Tymoshenko",
            "\u201cThe thing women have yet to learn is nobody gives you power. You just take it. \u201d \u2015 Roseanne Barr",
            "\u201cNo woman wants to be in submission to a man who isn\u2019t in submission to God!\u201d \u2015 T D Jakes",
            "\u201cA witty woman is a treasure; a witty beauty is a power.\u201d \u2015 George Meredith",
            "\u201cWhen a woman becomes her own best friend life is easier.\u201d \u2013 Diane Von Furstenberg",
            "\u201cIf you want something said, ask a man; if you want something done, ask a woman.\u201d \u2013 Margaret Thatcher",
            "\u201cIt took me quite a long time to develop a voice, and now that I have it, I am not going to be silent.\u201d \u2013 Madeleine Albright",
            "\u201cWomen must learn to play the game as men do.\u201d \u2013 Eleanor Roosevelt",
            "\u201cI swear, by my life and my love of it, that I will never live for the sake of another man, nor ask another man to live for mine.\u201d \u2014 Ayn Rand"
    };
    /**
     * Turned into a new background drawable on each bind, so changing it affects only tiles bound
     * afterwards.
     */
    public ColorValue cornerStyle = ColorsGridView.GRADIENT_PALETTE.get(0);
    public ColorValue textColorStyle = ColorsGridView.COLOR_PALETTE.get(0);
    public Context context;
    public int fontId = FontAdapter.fontIds[0];

    public QuoteAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    @Override public int getCount() {
        return quotes.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        int columnWidth = ((GridView) parent).getColumnWidth();
        // A recycled view is reused without re-inflating. Its background, text, color and typeface
        // are all reset below, so no state from a previous quote remains.
        if (itemView == null) {
            itemView = LayoutInflater.from(this.context)
                    .inflate(R.layout.grid_item_quote, parent, false);
        }
        String text = quotes[position];
        LinearLayout layout = itemView.findViewById(R.id.quote_layout);
        TextView textView = itemView.findViewById(R.id.quote_text);
        layout.setBackground(this.cornerStyle.toDrawable(this.context, 16));
        textView.setText(text);
        // Only the style's primary color is used for the text.
        textView.setTextColor(this.textColorStyle.primaryColorInt());
        textView.setTypeface(FontLoader.getFont(this.context, this.fontId));
        return itemView;
    }
}
