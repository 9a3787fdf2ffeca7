package todolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelix.color.widgets.ioswidgets.R;

import java.util.ArrayList;

import app.ui.picker.ItemClickListener;
import app.widget2.ItemEntry;
import todo.TodoItemCallback;

/**
 * The todo screen's editable list: one row per todo with a remove button; rows are dragged by
 * the screen's ItemTouchHelper.
 */
public class TodoListAdapter extends RecyclerView.Adapter<TodoListAdapter.Holder> {
    public final Context context;
    public final ArrayList<ItemEntry> todos;
    public final TodoItemCallback host;

    public TodoListAdapter(Context context, ArrayList<ItemEntry> todos, TodoItemCallback host) {
        this.context = context;
        this.todos = todos;
        this.host = host;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches rows itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_todo_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.todoText.setText(todos.get(position).name);
        // The position is read at click time, as rows keep their binding when dragged.
        holder.removeImage.setOnClickListener(
                v -> new ItemClickListener(this, holder.getAdapterPosition(), 1).onClick(v));
    }

    @Override
    public int getItemCount() {
        return todos.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView todoText;
        public final ImageView removeImage;

        /**
         * Looks each view up once per inflated row, so binding avoids repeated findViewById calls.
         */
        public Holder(View view) {
            super(view);
            todoText = view.findViewById(R.id.todo_text);
            removeImage = view.findViewById(R.id.remove_image);
        }
    }
}
