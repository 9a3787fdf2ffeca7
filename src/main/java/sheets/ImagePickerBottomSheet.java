/*
 * Builds the picker grid from the modifier argument, loads the device's images through
 * ImagesViewModel, and passes the chosen ImageModels to listener before dismissing. The view model
 * reads MediaStore on a background executor and posts the results to LiveData, which the sheet
 * observes for the lifetime of its view. Both modes end in deliver: multi mode calls it from the
 * done button, and single mode calls it from any item-change notice of the adapter. If listener is
 * unset, a pick is dropped but the sheet still closes.
 */
package sheets;

import android.app.Application;
import android.content.ContentUris;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionAdapter;
import app.base.BaseBottomSheetFragment;
import app.base.BaseContentViewModel;

import com.crazylegend.core.dto.BaseCursorModel;
import com.crazylegend.core.modifiers.TitleTextModifier;
import com.crazylegend.core.modifiers.base.BaseMultiPickerModifier;
import com.crazylegend.core.modifiers.base.BaseSinglePickerModifier;
import com.crazylegend.imagepicker.images.ImageModel;
import com.google.android.material.textview.MaterialTextView;
import com.nordelix.color.widgets.ioswidgets.R;

import imagepicker.ImagePickedCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import views.ViewVisibility;

/**
 * Bottom sheet that lists the device's images from MediaStore. The "modifier" argument picks the
 * mode: a BaseSinglePickerModifier hands the first tapped image to the listener at once, a
 * BaseMultiPickerModifier lets the user tick several and hands them over on the done button.
 */
public class ImagePickerBottomSheet extends BaseBottomSheetFragment {
    public ImagePickedCallback listener;
    public SelectionAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.sheet_image_picker;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Serializable modifier = requireArguments().getSerializable("modifier");
        BaseSinglePickerModifier single = modifier instanceof BaseSinglePickerModifier
                ? (BaseSinglePickerModifier) modifier : null;
        // A multi modifier wins and a single one disables multi; a missing or unknown modifier
        // falls back to a default multi modifier. As a result, single is non-null whenever multi
        // is null, which the span count and the else branch rely on.
        BaseMultiPickerModifier multi = modifier instanceof BaseMultiPickerModifier
                ? (BaseMultiPickerModifier) modifier
                : single == null ? new BaseMultiPickerModifier(null, null, null, null, 0, null, null, null, 255) : null;

        MaterialTextView title = view.findViewById(R.id.picker_title);
        MaterialTextView noContent = view.findViewById(R.id.no_content_text);
        AppCompatImageView done = view.findViewById(R.id.done_button);
        RecyclerView recycler = view.findViewById(R.id.images_recycler);
        // In single mode the adapter receives null here.
        adapter = new SelectionAdapter(multi);
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), multi != null ? multi.spanCount : single.spanCount));
        recycler.setAdapter(adapter);

        TitleTextModifier noContentText;
        if (multi != null) {
            multi.d.a(title);
            // When c.c is null, the default check drawable is passed instead.
            multi.c.a(done, multi.c.c != null ? multi.c.c : R.drawable.ic_checked_default);
            // Passes true, so the done button closes the sheet even when nothing is ticked.
            done.setOnClickListener(v -> deliver(true));
            noContentText = multi.i;
        } else {
            single.c.a(title);
            // Single mode has no done button; picks go through the observer below.
            ViewVisibility.hide(done);
            // A tap flips the row's flag and redraws that row: in single mode that tap is the pick.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Passes false, so the sheet stays open when the change leaves nothing ticked.
                    deliver(false);
                }
            });
            noContentText = single.e;
        }

        // Scoped to this fragment, so the loaded list survives rotation instead of being queried
        // again.
        ImagesViewModel model = new ViewModelProvider(this).get(ImagesViewModel.class);
        observeLoading(model.loading, view.<ProgressBar>findViewById(R.id.loading_indicator));
        // Tied to the view's lifecycle, so updates stop once the view is destroyed even while the
        // fragment lives on.
        model.images.observe(getViewLifecycleOwner(),
                images -> bindListOrEmptyState(adapter, images, noContent, noContentText));
    }

    /** Hands the ticked images to the listener and closes; with none ticked, closes only if asked. */
    public void deliver(boolean closeWhenNone) {
        // Collects the items whose l flag is set, in list order, and each must be an ImageModel or
        // the cast fails. For example, five rows with rows 1 and 4 flagged hand a two-item list to
        // listener and then dismiss the sheet.
        List<ImageModel> picked = new ArrayList<>();
        for (BaseCursorModel item : adapter.getCurrentList()) {
            if (item.l) {
                picked.add((ImageModel) item);
            }
        }
        if (!picked.isEmpty() && listener != null) {
            listener.onImagesPicked(picked);
        }
        if (!picked.isEmpty() || closeWhenNone) {
            dismiss();
        }
    }

    /** The device's images, newest first, read off the main thread and again when MediaStore changes. */
    public static class ImagesViewModel extends BaseContentViewModel {
        /**
         * One thread is shared by every instance, so overlapping loads run one after another in
         * the order they were requested.
         */
        private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
        public final MutableLiveData<List<ImageModel>> images = new MutableLiveData<>();

        public ImagesViewModel(Application application, SavedStateHandle stateHandle) {
            super(application, stateHandle);
            // The handler on the main looper delivers onChange on the main thread, which load
            // needs because it calls setValue.
            contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    load();
                }
            };
            // Passing true for notifyForDescendants also reports changes to individual image Uris
            // under the collection.
            getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
            load();
        }

        public void load() {
            // setValue must run on the main thread, so load must be called from it; the worker
            // below uses postValue instead.
            loadingState.setValue(true);
            EXECUTOR.execute(() -> {
                Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                List<ImageModel> list = new ArrayList<>();
                // Only _ID is read, and each id is appended to the collection Uri, so id 42
                // becomes that Uri followed by /42.
                try (Cursor cursor = getContentResolver().query(collection,
                        new String[]{MediaStore.Images.Media._ID}, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                    // query may return null, in which case an empty list is posted;
                    // try-with-resources skips closing a null cursor.
                    while (cursor != null && cursor.moveToNext()) {
                        list.add(new ImageModel(ContentUris.withAppendedId(collection, cursor.getLong(0))));
                    }
                }
                images.postValue(list);
                loadingState.postValue(false);
            });
        }
    }
}
