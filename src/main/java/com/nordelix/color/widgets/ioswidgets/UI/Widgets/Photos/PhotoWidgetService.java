/*
 * Supplies the views of a photo widget's stack. The service builds one PhotoRemoteViewsFactory per
 * binding intent. The factory opens a DbManager in its constructor, loads the widget's image URIs
 * in onCreate, renders each URI as a bitmap in getViewAt and closes the database in onDestroy.
 * Item ids are simply list positions.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Widgets.Photos;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.nordelix.color.widgets.ioswidgets.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.db.DbManager;

import java.util.ArrayList;

import transforms.CornerRadiusTransformation;

/**
 * Widget Service
 */
public class PhotoWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new PhotoRemoteViewsFactory(getApplicationContext(), intent);
    }

    /**
     * This is the factory that will provide data to the collection widget.
     */
    public class PhotoRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
        public Context context;
        public int widgetId;
        /**
         * Starts empty, so if onCreate's fetch throws, getCount returns 0 and the widget shows its
         * empty view.
         */
        public ArrayList<Uri> photoUris = new ArrayList<>();
        public DbManager dbManager;

        public PhotoRemoteViewsFactory(Context context, Intent intent) {
            this.context = context;
            // Falls back to INVALID_APPWIDGET_ID when the intent lacks the extra;
            // PhotoWidget.updateWidget always sets it.
            this.widgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            dbManager = new DbManager(context);
            dbManager.open();
        }

        @Override
        public void onCreate() {
            Log.d("DBManager", "onCreate: ");
            try {
                // The list is filled only here, because onDataSetChanged leaves it as is, so it
                // holds whatever was stored when the factory was created.
                photoUris = dbManager.fetchImages(widgetId);
            } catch (Exception e) {

            }
        }

        @Override
        public void onDataSetChanged() {

        }

        @Override
        public void onDestroy() {
            dbManager.database.close();
        }

        @Override
        public int getCount() {
            return photoUris.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // The position is used directly as an index into photoUris, so it must be below
            // getCount().
            Uri uri = photoUris.get(position);
            RemoteViews photoItem = new RemoteViews(
                    context.getPackageName(), R.layout.photo_widget_item);
            try {
                RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(uri)
                        .transform(new CornerRadiusTransformation(40))
                        .placeholder(R.drawable.place_holder);
                // Blocks until the photo has been loaded as a 512x512 bitmap
                Bitmap bitmap = builder.submit(512, 512).get();
                photoItem.setImageViewBitmap(R.id.photo_image_view, bitmap);
            } catch (Exception e) {
                photoItem.setImageViewResource(R.id.photo_image_view, R.drawable.place_holder);
            }
            return photoItem;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; with hasStableIds true, a row at the same index
            // counts as the same item.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null makes the host use its default loading view.
            return null;
        }
    }
}
