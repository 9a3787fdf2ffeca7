/*
 * Shadows AppWidgetManager on top of Robolectric's ShadowAppWidgetManager and adds two calls. The
 * provider-wide update looks up the provider's ids through the real manager and hands them to the
 * per-id update. The partial update reapplies the RemoteViews onto the view the shadow already
 * holds for that id.
 */
package com.nordelix.color.widgets.ioswidgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher's side of AppWidgetManager as Robolectric has it, plus the update of every widget of
 * a provider at once and the partial update, which Robolectric leaves out.
 */
@Implements(AppWidgetManager.class)
public class LauncherShadow extends ShadowAppWidgetManager {
    @RealObject
    AppWidgetManager realManager;

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // The ids come from the real manager, and the array overload then updates each of them; if
        // the provider has no ids, nothing is updated.
        updateAppWidget(realManager.getAppWidgetIds(provider), views);
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
        // reapply changes the existing view in place instead of inflating a new one, so parts the
        // RemoteViews do not touch keep their state.
        views.reapply(org.robolectric.RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
    }
}
