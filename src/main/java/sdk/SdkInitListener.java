/*
 * Callback for the AppLovin SDK's start-up; all it does is write a debug log line.
 */
package sdk;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

/**
 * Told by the ad SDK when it has started; ads load on their own after that.
 */
public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final Context context;

    public SdkInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSdkInitialized() {
        // Logs under the tag AppLovin with the package name, which is why the context is kept from
        // construction.
        Log.d("AppLovin", "SDK initialized for " + context.getPackageName());
    }
}
