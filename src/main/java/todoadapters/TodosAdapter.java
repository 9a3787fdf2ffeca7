package todoadapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;

import java.util.ArrayList;

import app.widget2.ItemEntry;

/**
 * The rows of the widget preview on the todo screen, drawn like the widget's rows in the
 * screen's text colour.
 */
public class TodosAdapter extends BaseAdapter {
    public final TodoConfigActivity activity;
    public final ArrayList<ItemEntry> todos;

    public TodosAdapter(TodoConfigActivity activity, ArrayList<ItemEntry> todos) {
        this.activity = activity;
        this.todos = todos;
    }

    @Override
    public int getCount() {
        return todos.size();
    }

    @Override
    public Object getItem(int position) {
        return todos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids move with rows when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old state, so every view below is set again on each call; a new
        // row is inflated without attaching it to parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.list_item_todo, parent, false);
        ItemEntry entry = todos.get(position);
        // Read per call, so activity.textColor must be non-null before the first row is drawn.
        int color = activity.textColor.primaryColorInt();
        TextView text = view.findViewById(R.id.todo_text);
        text.setText(entry.name);
        text.setTextColor(color);
        ImageView check = view.findViewById(R.id.todo_radio_button);
        check.setImageResource(entry.checked ? R.drawable.icon_radio_check : R.drawable.icon_radio_uncheck);
        check.setColorFilter(color);
        // The icons also take the colour's alpha; example: a colour of 0x80FFFFFF gives alpha 128,
        // so the icons are half transparent.
        check.setImageAlpha(Color.alpha(color));
        ImageView remove = view.findViewById(R.id.remove_image);
        remove.setColorFilter(color);
        remove.setImageAlpha(Color.alpha(color));
        return view;
    }
}
