/*
 * Start-up screen that initializes the ad and push SDKs, then downloads a JSON configuration off
 * the main thread before moving to the main screen. FetchConfigTask reads the whole response in
 * doInBackground. Its onPostExecute runs on the UI thread and fills the shared static lists from
 * privacy_policy, widgets and other_apps, decrypts the ad unit ids into AdUnitIds, then starts
 * MainActivity and finishes. A null response leaves the earlier lists untouched, and the app
 * proceeds to the main screen either way.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.widget.Decryptor;
import app.widget2.WidgetSpec;

import sdk.SdkInitListener;

import com.applovin.sdk.AppLovinSdk;
import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Main.MainActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MoreApps.MoreAppsActivity;
import com.onesignal.OneSignal;

import adconfig.AdUnitIds;

import app.moreapps.OtherAppInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    /**
     * Shared through a static field and reassigned, not filled in place, once the widgets array
     * has been read in full.
     */
    public static ArrayList<WidgetSpec> widgets = new ArrayList<>();
    /**
     * Holds the privacy_policy value from the config; it keeps its previous value, or null, when
     * the key is missing.
     */
    public static String privacyPolicyUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Initialize Applovin SDK
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new SdkInitListener(this));

        OneSignal.logCatLevel = 7;
        OneSignal.visualLogLevel = 1;
        OneSignal.initWithContext(this);

        // OneSignal Initialization
        OneSignal.setAppId(getResources().getString(R.string.ONESIGNAL_APP_ID));

        // doInBackground runs on a background thread and onPostExecute back on the UI thread.
        // Leaving this screen happens only in onPostExecute, so the splash stays until the request
        // finishes or fails.
        new FetchConfigTask().execute();
    }

    public class FetchConfigTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void[] params) {

            // The config address is decrypted at run time. Any failure leaves it null, which skips
            // the request and makes the result null.
            String URL = null;
            try {
                URL = Decryptor.decrypt("22B75567CE5266CEEEB79B023283734C1496DB5A47290EF79A9816344F2785BFD29FB1E72764C02DAF292D21A3C75026C74CAD57FD6CE6B63EE1D47168AADD7FD5784CFBCEA04242101665248C994ABA");
            } catch (Exception e) {
            }

            String result = null;
            if (URL != null) {
                HttpURLConnection urlConnection = null;
                BufferedReader reader = null;
                try {
                    URL url = new URL(URL);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.connect();
                    InputStream inputStream = urlConnection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder buffer = new StringBuilder();
                    String line;

                    // A newline is appended after every line, so a body of lines "a" and "b"
                    // becomes "a\nb\n"; the trailing newline does not affect JSON parsing.
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line).append("\n");
                        Log.d("Response: ", "> " + line);
                    }
                    result = buffer.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }

        @Override
        public void onPostExecute(String jsonData) {
            super.onPostExecute(jsonData);
            // Logic to Parse Response
            ArrayList<WidgetSpec> widgetSpecs = new ArrayList<>();
            if (jsonData != null) {
                // Both shared lists are cleared as soon as any non-null body arrives, before it is
                // known to be valid JSON. A non-JSON body therefore leaves them empty rather than
                // stale.
                widgets.clear();
                MoreAppsActivity.apps.clear();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonObject != null) {
                    try {
                        privacyPolicyUrl = jsonObject.getString("privacy_policy");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONArray array = jsonObject.getJSONArray("widgets");
                        for (int i=0;i<array.length();i++) {
                            JSONObject dataObject = array.getJSONObject(i);
                            // Entries for which WidgetSpec.parse returns null are dropped. A
                            // JSONException on any element, such as a non-object entry, abandons
                            // the rest of the array.
                            WidgetSpec widgetSpec = WidgetSpec.parse(dataObject);
                            if (widgetSpec != null) {
                                widgetSpecs.add(widgetSpec);
                            }
                        }
                        widgets = widgetSpecs;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        JSONArray array = jsonObject.getJSONArray("other_apps");
                        for (int i=0;i<array.length();i++) {
                            JSONObject dataObject = array.getJSONObject(i);
                            OtherAppInfo otherAppInfo = null;
                            // A missing field in one app entry skips only that entry. A non-object
                            // element still throws outside this block and stops the loop.
                            try {
                                otherAppInfo = new OtherAppInfo(
                                        dataObject.getString("appName"),
                                        dataObject.getString("iconUrl"),
                                        dataObject.getString("coverUrl"),
                                        dataObject.getString("packageName")
                                );
                            } catch (JSONException ignored) {

                            }
                            if (otherAppInfo != null) {
                                MoreAppsActivity.apps.add(otherAppInfo);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            try {
                // Ad unit ids are decrypted whether or not the config loaded. All four calls share
                // one try, so a failure on the second keeps extraAdUnitId, defaultAdUnitId and
                // bannerAdUnitId at their earlier values.
                AdUnitIds.secondaryAdUnitId = Decryptor.decrypt("289868E14B3C106089D0259041CD98CACF0785CF051ADBA64C59CBAB2A35F7A9");
                AdUnitIds.extraAdUnitId = Decryptor.decrypt("5E791FE509A4FF93C8EF6FD03F363832CF0785CF051ADBA64C59CBAB2A35F7A9");
                AdUnitIds.defaultAdUnitId = Decryptor.decrypt("4F23DC6B02F96A240E87C83B4A71DE5CCF0785CF051ADBA64C59CBAB2A35F7A9");
                AdUnitIds.bannerAdUnitId = Decryptor.decrypt("4F23DC6B02F96A240E87C83B4A71DE5CCF0785CF051ADBA64C59CBAB2A35F7A9");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached on every handled path, including a failed download or unparseable body, so a
            // bad config still leads to the main screen.
            startActivity(new Intent(SplashScreen.this, MainActivity.class));
            finish();
            finish();
        }
    }
}
