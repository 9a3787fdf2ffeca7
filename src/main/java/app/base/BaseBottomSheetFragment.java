/*
 * Base bottom-sheet dialog that subclasses fill by supplying a layout id, which onCreateView
 * inflates without attaching it to the container. Two helpers bind view state for subclasses.
 * observeLoading drives a progress bar from a Boolean LiveData through ProgressBarObserver, and
 * bindListOrEmptyState either shows a list in a ListAdapter or clears the adapter and shows an
 * error text view. onConfigurationChanged passes on only the incoming uiMode and takes every other
 * field from the context's current resources.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.nordelix.color.widgets.ioswidgets.R;
import com.crazylegend.core.modifiers.TitleTextModifier;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import java.util.Collections;

import views.ViewVisibility;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public abstract int getLayoutResId();

    @Override
    public void onConfigurationChanged(Configuration overrideConfiguration) {
        Intrinsics.checkNotNullParameter(overrideConfiguration, "overrideConfiguration");
        int uiMode = overrideConfiguration.uiMode;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
        // setTo overwrites every field, uiMode included, so uiMode is saved first and written
        // back; super then sees the current resource configuration with only the new uiMode.
        overrideConfiguration.setTo(resources.getConfiguration());
        overrideConfiguration.uiMode = uiMode;
        super.onConfigurationChanged(overrideConfiguration);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false returns the view unattached, as onCreateView must; the container only
        // supplies layout parameters.
        return inflater.inflate(getLayoutResId(), container, false);
    }


    public final void observeLoading(LiveData<Boolean> liveData, ProgressBar progressBar) {
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        // getViewLifecycleOwner throws if the view does not exist yet, so call this from
        // onViewCreated or later; the observer is dropped when the view is destroyed.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        liveData.observe(viewLifecycleOwner, new ProgressBarObserver<>(progressBar));
    }

    public static final class ProgressBarObserver<T> implements Observer<T> {
        public final ProgressBar progressBar;

        public ProgressBarObserver(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public final void onChanged(T value) {
            // The value is cast to Boolean and unboxed, so a null value throws
            // NullPointerException; true shows the bar and false hides it.
            if ((Boolean) value)
                ViewVisibility.show(progressBar);
            else
                ViewVisibility.hide(progressBar);
        }

    }

    public final <T> void bindListOrEmptyState(ListAdapter<T, ?> adapter, List<? extends T> list, MaterialTextView internetErrorTextView, TitleTextModifier textModifier) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(list, "list");
        if (list.isEmpty()) {
            // An empty list replaces whatever rows an earlier call submitted.
            adapter.submitList(Collections.emptyList());
            ViewVisibility.show(internetErrorTextView);
            // textModifier is optional. A null text defaults to no_content_found and is written back
            // into textModifier, so later calls reuse it.
            if (textModifier != null) {
                String text = textModifier.f;
                if (text == null) {
                    text = getString(R.string.no_content_found);
                }
                textModifier.f = text;
                textModifier.a(internetErrorTextView);
            }
        } else {
            ViewVisibility.hide(internetErrorTextView);
            // The cast to List<T> is unchecked; the elements are T or subtypes of T, so the
            // adapter receives them as T.
            adapter.submitList((List<T>) list);
        }
    }
}
