package app.ui.picker;

import app.widget.WidgetUtils;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;
import com.crazylegend.core.modifiers.TitleTextModifier;
import com.crazylegend.core.modifiers.base.BaseSinglePickerModifier;
import androidx.fragment.app.FragmentActivity;

import app.widget.config.TaskCallbackDispatcher;
import photocallbacks.PermissionResultCallback;
import selection.ImageSelectListener;
import sheets.ImagePickerBottomSheet;
import todolist.TodoListAdapter;
import android.os.Bundle;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public ItemClickListener(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: photo grid tile, otherwise: removing a todo entry
        switch (mode) {
            case 0: {
                PhotoGridAdapter adapter = (PhotoGridAdapter) this.target;
                // Fails at once with NullPointerException if the target is null, before any list
                // access.
                Objects.requireNonNull(adapter);
                // items is static, so this indexes the same shared list that getView bound the
                // tile from.
                if (PhotoGridAdapter.items.get(position).isPhoto) {
                    adapter.callback.onPhotoSelected(PhotoGridAdapter.items.get(position));
                    adapter.notifyDataSetChanged();
                } else {
                    Context context = adapter.context;
                    TaskCallbackDispatcher dispatcher = new TaskCallbackDispatcher(adapter, 1);
                    // The sheet opens only when this check passes; otherwise the tap has no
                    // visible effect.
                    if (WidgetUtils.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        PermissionResultCallback permissionCallback = new PermissionResultCallback(dispatcher, 1);
                        // The sheet's title text, color, weight and alignment are set on this
                        // object, which then travels to the sheet serialized under the "modifier"
                        // argument key.
                        BaseSinglePickerModifier modifier = new BaseSinglePickerModifier(null, null, null, null, 15);
                        TitleTextModifier titleModifier = modifier.c;
                        titleModifier.f = "Select Photos";
                        titleModifier.c = Color.parseColor("#2B2B2B");
                        titleModifier.l = TitleTextModifier.b_2.BOLD;
                        modifier.e.m = View.TEXT_ALIGNMENT_CENTER;
                        // Requires the adapter's context to be a FragmentActivity; any other
                        // context throws ClassCastException here.
                        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                        ImagePickerBottomSheet imagePicker = new ImagePickerBottomSheet();
                        Bundle arguments = new Bundle();
                        arguments.putSerializable("modifier", modifier);
                        imagePicker.setArguments(arguments);
                        // The chosen image comes back through this listener, which wraps the
                        // permission callback built above.
                        imagePicker.listener = new ImageSelectListener(permissionCallback);
                        imagePicker.show(manager, "imagesSinglePickerBottomSheetDialog");
                    }
                }
                return;
            }

            default: {
                TodoListAdapter adapter = (TodoListAdapter) this.target;
                TodoConfigActivity activity = adapter.host.activity;
                // Removes by index, and both the drag list adapter and the plain list adapter are
                // refreshed so they stay in step.
                activity.todos.remove(position);
                activity.todosDragAdapter.notifyDataSetChanged();
                activity.todosAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

}
