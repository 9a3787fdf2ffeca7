/*
 * Screen of social profile links. Each xxxClick handler has the View-argument signature used by
 * android:onClick, and each passes one fixed profile address to openUrl.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens;

import app.widget.WidgetUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nordelix.color.widgets.ioswidgets.R;

public class FollowUsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_us);
        WidgetUtils.setupAppBar(this, "Follow US", true, false);
    }

    /**
     * The parsed URI goes out as an ACTION_VIEW intent, so the system picks whichever installed
     * app handles that address, such as a browser.
     */
    public final void openUrl(String url) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(url));
        startActivity(webIntent);
    }

    public void facebookClick(View view){
        openUrl("https://www.facebook.com/examplestudio");
    }
    public void instagramClick(View view){
        openUrl("https://www.instagram.com/examplestudio/");
    }
    public void pinterestClick(View view){
        openUrl("https://www.pinterest.com/examplestudio/");
    }
    public void twitterClick(View view) {
        openUrl("https://twitter.com/examplestudio");
    }
    public  void youtubeClick(View view){
        openUrl("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
    }
}
