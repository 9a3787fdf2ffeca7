/*
 * Base ViewModel holding a SavedStateHandle, a loading flag exposed read-only and an optional
 * ContentObserver. When a subclass registers an observer on getContentResolver() and stores it in
 * contentObserver, onCleared unregisters it when the ViewModel is cleared.
 */
package app.base;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseContentViewModel extends AndroidViewModel {

    public final SavedStateHandle savedStateHandle;
    /**
     * Starts with no value, so observers of loading get nothing until a value is set.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final LiveData<Boolean> loading;
    public ContentObserver contentObserver;


    public final ContentResolver getContentResolver() {
        Context context = getApplication();
        Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
        return context.getContentResolver();
    }


    public BaseContentViewModel(Application application, SavedStateHandle stateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(stateHandle, "stateHandle");
        this.savedStateHandle = stateHandle;
        loadingState = new MutableLiveData<Boolean>();
        // loading is the same instance as loadingState, typed as read-only LiveData for
        // observers.
        loading = loadingState;
    }

    @Override
    public void onCleared() {
        ContentObserver contentObserver = this.contentObserver;
        // Null when no observer was stored, and then nothing is unregistered.
        if (contentObserver != null) {
            getContentResolver().unregisterContentObserver(contentObserver);
        }
    }
}
