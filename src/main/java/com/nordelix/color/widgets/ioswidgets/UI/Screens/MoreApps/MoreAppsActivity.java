/*
 * Shows the entries of the static apps list in a ListView through OtherAppsAdapter, with an image
 * shown in place of the list when there are no entries.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Screens.MoreApps;

import app.widget.WidgetUtils;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordelix.color.widgets.ioswidgets.R;

import java.util.ArrayList;

import app.moreapps.OtherAppInfo;
import app.moreapps.OtherAppsAdapter;

public class MoreAppsActivity extends AppCompatActivity {
    public ListView listView;
    /**
     * Nothing in this class adds to the list, so the screen shows whatever it holds when onCreate
     * runs.
     */
    public static ArrayList<OtherAppInfo> apps = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        WidgetUtils.setupAppBar(this, this.getResources().getString(R.string.more_apps),true,false);
        listView = findViewById(R.id.list_view_other_apps);
        ImageView empty = findViewById(R.id.image_no_data);
        // When the adapter reports no items, the ListView hides itself and shows this image
        // instead.
        listView.setEmptyView(empty);

        OtherAppsAdapter adapter = new OtherAppsAdapter(this, apps);
        listView.setAdapter(adapter);
    }

}
