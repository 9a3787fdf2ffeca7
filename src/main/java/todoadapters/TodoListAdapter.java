package todoadapters;

import android.content.Context;

import java.util.ArrayList;

import app.widget2.ItemEntry;
import todo.TodoItemCallback;

/**
 * The same adapter as todolist.TodoListAdapter, under the name the todo screen uses.
 */
public class TodoListAdapter extends todolist.TodoListAdapter {
    public TodoListAdapter(Context context, ArrayList<ItemEntry> todos, TodoItemCallback host) {
        super(context, todos, host);
    }
}
