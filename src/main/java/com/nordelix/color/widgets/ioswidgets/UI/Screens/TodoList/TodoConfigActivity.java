package com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList;

import app.ads.InterstitialAdManager;
import app.callbacks.ClickRouter;
import app.widget.WidgetUtils;
import app.widget.config.TaskCallbackDispatcher;
import app.widget2.ColorValue;
import app.widget2.ItemEntry;
import app.widget2.PickerItem;
import adconfig.AdUnitIds;
import todo.ColorSelectCallback;
import todo.TodoItemCallback;
import todo.TodoSaveCallback;
import todoadapters.TodoListAdapter;
import todoadapters.TodosAdapter;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.viewpager2.widget.TripleHolder;

import com.nordelix.color.widgets.ioswidgets.Applovin.ads.BannerView;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Views.ColorsGridView.ColorsGridView;
import com.nordelix.color.widgets.ioswidgets.UI.Views.Selector;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.Todos.TodosWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TodoConfigActivity extends AppCompatActivity {
    /**
     * Static and shared across instances; each onCreate overwrites it.
     */
    public static InterstitialAdManager interstitialAd;
    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * Kept if the title field is never edited; after that it holds the trimmed field text, which
     * can be empty.
     */
    public String todoTitle = "Todo Title";

    public LinearLayout todosLayout;

    public ImageView addTodoImage;

    public CardView cardView;

    public TextView todoTitleText;
    public ListView todosListView;
    public RecyclerView todosDragList;

    public EditText todoEditText;
    public EditText titleEditText;

    public ColorsGridView backgroundColorGrid;
    public ColorsGridView textColorGridView;

    public ColorValue backgroundColor;
    public ColorValue textColor;

    public TodoListAdapter todosDragAdapter;
    public TodosAdapter todosAdapter;

    public ArrayList<ItemEntry> todos = new ArrayList<>();

    /**
     * Built during construction, before onCreate, with this activity passed to each callback
     * before its views exist.
     */
    public List<PickerItem> selectorItems = Arrays.asList(
            new PickerItem("Todos", R.drawable.icon_drag, new TodoItemCallback(this)),
            new PickerItem("Background Color", R.drawable.icon_background, new ColorSelectCallback(this)),
            new PickerItem("Text Color", R.drawable.icon_font, new TaskCallbackDispatcher(this, 3)));


    /**
     * Dragging is allowed in all four directions. The swipe flags are 0, so swiping is off and
     * onSwiped stays empty.
     */
    public ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END,
            0) {


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                              RecyclerView.ViewHolder target) {
            // A row can only be dropped onto a row of the same view type; returning false leaves
            // the list unchanged.
            if (source.getItemViewType() != target.getItemViewType()) {
                return false;
            }

            int fromPos = source.getAdapterPosition();
            int toPos = target.getAdapterPosition();
            // Adjacent swaps move one item while keeping the others in order. For example, fromPos
            // 0 and toPos 2 on [A,B,C] give [B,A,C] and then [B,C,A].
            if (fromPos < toPos) {
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap(todos, i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap(todos, i, i - 1);
                }
            }

            // Only the drag adapter is notified here; returning true confirms the move to
            // ItemTouchHelper.
            todosDragAdapter.notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo_config);

        interstitialAd = new InterstitialAdManager(this);

        // The widgetId field starts as INVALID_APPWIDGET_ID, so a launch without
        // an id makes setWidget pin a new widget.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        Log.d("TodoConfigActivity", "onCreate: " + widgetId);


        // The result will be RESULT_CANCELED if the back button is pressed
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_CANCELED, intent);


        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WidgetUtils.setupAppBar(this, "Todo List", widgetId == AppWidgetManager.INVALID_APPWIDGET_ID, false);

        BannerView bannerView = findViewById(R.id.banner_view);
        bannerView.loadAd(AdUnitIds.bannerAdUnitId);


        // Because a root is given, the content is attached to holder_layout and that holder is
        // returned. The lookups below therefore search the holder's subtree.
        View widgetContent = View.inflate(this, R.layout.widget_todo_content, findViewById(R.id.holder_layout));

        todoTitleText = widgetContent.findViewById(R.id.todo_title_text);
        todosListView = widgetContent.findViewById(R.id.todos_list);

        ImageView backgroundImage = widgetContent.findViewById(R.id.background_image);
        cardView = findViewById(R.id.card_view);

        backgroundColorGrid = findViewById(R.id.color_grid_view);
        textColorGridView = findViewById(R.id.text_color_grid_view);

        todosLayout = findViewById(R.id.todos_layout);

        titleEditText = findViewById(R.id.title_edit_text);
        todoEditText = findViewById(R.id.todo_edit_text);

        addTodoImage = findViewById(R.id.add_todo_image);

        todosDragList = findViewById(R.id.todos_drag_list);

        // Clears any image in the preview background, leaving the card and colors to show.
        backgroundImage.setImageBitmap(null);

        Selector selectorView = findViewById(R.id.selector);
        selectorView.setItems(selectorItems);


        // Three sample entries, so both lists start non-empty and setWidget's empty check passes
        // until items are removed.
        todos.add(new ItemEntry("Todo 1"));
        todos.add(new ItemEntry("Todo 2"));
        todos.add(new ItemEntry("Todo 3"));

        todosAdapter = new TodosAdapter(this, todos);
        todosListView.setAdapter(todosAdapter);

        // Both grids use the same COLOR_PALETTE but have different callbacks and last arguments (1
        // and 0).
        backgroundColorGrid.bindColors(new TodoItemCallback(this),
                ColorsGridView.COLOR_PALETTE, 1);

        textColorGridView.bindColors(new ColorSelectCallback(this),
                ColorsGridView.COLOR_PALETTE, 0);


        addTodoImage.setOnClickListener(new ClickRouter(this, 1));


        titleEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are trimmed before storing and previewing; for example, "
                // Groceries " becomes "Groceries".
                todoTitle = titleEditText.getText().toString().trim();
                todoTitleText.setText(todoTitle);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        todosDragAdapter = new TodoListAdapter(this, todos, new TodoItemCallback(this));
        todosDragList.setAdapter(todosDragAdapter);

        todosDragList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Attached after the adapter and layout manager are set, so drags act on the populated
        // list through dragCallback.
        new ItemTouchHelper(dragCallback).attachToRecyclerView(todosDragList);
    }

    public void setWidget(View view) {
        if (todos.isEmpty()) {
            Toast.makeText(this, "Please add Todos!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Built before the branch, so pinning and updating both use the same snapshot of colors
        // and title.
        final TripleHolder data =
                new TripleHolder(backgroundColor, textColor, todoTitle, 1);

        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Each entry is turned into a plain string with toString, because the extras carry
            // text rather than ItemEntry objects.
            final ArrayList<String> todoList = new ArrayList<>();

            for (int i = 0; i < todos.size(); i++) {
                todoList.add(todos.get(i).toString());
            }


            Intent intent = new Intent();
            intent.putExtra("todos_list", todoList);

            Bundle bundle = new Bundle();
            bundle.putString("backgroundColor", data.first.toString());
            bundle.putString("textColor", data.second.toString());
            bundle.putString("title", (String) data.third);

            intent.putExtras(bundle);


            WidgetUtils.requestPinWidget(TodoConfigActivity.this, TodosWidget.class, intent.getExtras());
        } else {
            interstitialAd.showWhenReady(new TodoSaveCallback(this, data, 0));
        }
    }


    public void setSelectedTab(int which) {
        int visibility = (which == 0) ? View.VISIBLE : View.GONE;
        todosLayout.setVisibility(visibility);

        visibility = (which == 1) ? View.VISIBLE : View.GONE;
        backgroundColorGrid.setVisibility(visibility);

        visibility = (which == 2) ? View.VISIBLE : View.GONE;
        textColorGridView.setVisibility(visibility);
    }
}
