/*
 * A single callback object stands in for many callback interfaces, holding a target, a payload and
 * an integer kind fixed at construction. Each interface method casts target and payload to the
 * types it needs and either does the work itself or forwards them to a static helper. Kind matters
 * only in a_6 and saveWidgetConfig, where several behaviours share one method. The larger methods
 * finish a widget configuration screen, settle an acknowledged write batch in the local store, and
 * look up stored events for a transport context. If target or payload has the wrong type for the
 * method called, the call fails with a ClassCastException.
 */
package app.widget.config2;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.RemoteViews;

import ads.AdCallback;

import app.callbacks.PolymorphicAdapter;

import collection.PersistentMap;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Battery.BatteryConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.DigitalWatch.WatchConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.BatteryWidget;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.WatchWidget;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.y1_2;
import com.belrorix.adkit.adregister.AdRegisterer;
import com.belrorix.adkit.internal.A8;
import com.belrorix.adkit.internal.B8;
import com.belrorix.adkit.internal.Ck;
import com.belrorix.adkit.internal.G0;
import com.belrorix.adkit.internal.H1;
import com.belrorix.adkit.internal.Jl;
import com.belrorix.adkit.internal.O;
import com.belrorix.adkit.internal.Yk;
import com.belrorix.adkit.internal.a0_2;
import com.belrorix.adkit.internal.c0_2;
import com.belrorix.adkit.internal.ha_2;
import com.belrorix.adkit.internal.p8_2;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.internal.w8_2;
import com.belrorix.adkit.internal.y8_2;
import com.yandex.mobile.ads.base.p_2;
import com.yandex.mobile.ads.core.initializer.e_2;
import com.yandex.mobile.ads.impl.a90;
import com.yandex.mobile.ads.impl.bb_2;
import com.yandex.mobile.ads.impl.c90;
import com.yandex.mobile.ads.impl.h91;

import functions.Supplier;

import java.net.MalformedURLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import local.LocalDocumentsView;
import local.LocalStore;

import math.Assert;

import model.Document;
import model.DocumentKey;
import model.DocumentVersion;

import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;

import requests.RequestTracker;

import transport.storage.SqlQueryHelper;

import com.google.protobuf.ByteString;

import sync.SyncGuard;

import com.google.android.datatransport.runtime.TransportContext;

import upload.Uploader;

import app.widget2.BatteryWidgetColors;
import app.widget2.ClassicWatchConfig;

// One callback class for many call sites; kind selects the behaviour where several share a method.
public final class DelegatingCallback implements AdCallback, SyncGuard.CriticalSection, SqlQueryHelper.CursorMapper, Supplier, Continuation, rc_2, bb_2, c90.a_2
{
    /**
     * Selects the behaviour in a_6 and saveWidgetConfig; every other method ignores it.
     */
    public final int kind;
    /**
     * Its type depends on the method called, for example a RequestTracker in then, a LocalStore in
     * get, or a configuration activity in saveWidgetConfig.
     */
    public final Object target;
    /**
     * Cast per method like target, for example the pending request key in then or the widget
     * config in saveWidgetConfig.
     */
    public final Object payload;

    public DelegatingCallback(final Object target, final Object payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs when the tracked task completes: the key leaves the tracker's pending collection and
     * the same task is returned, so the next step sees its original outcome. Locking on the
     * tracker serializes the removal with other code that synchronizes on that tracker.
     */
    @Override
    public Object then(final Task task) {
        final RequestTracker tracker = (RequestTracker)this.target;
        final String key = (String)this.payload;
        synchronized (tracker) {
            tracker.pending.remove(key);
            return task;
        }
    }

    /**
     * Passes target, payload and input, cast as each kind needs, to one static helper and returns
     * its result. Kinds 6 through 11 have their own branches. Any other kind, such as 0, reaches
     * the default branch, even though that branch is written in the middle.
     */
    @Override
    public Object a_6(final Object input) throws MalformedURLException {
        switch (this.kind) {
            case 6: {
                return AdRegisterer.a((String)this.target, (AdRegisterer)this.payload, (Ck)input);
            }
            case 8: {
                return B8.a((Jl)this.target, (B8)this.payload, (w8_2)input);
            }
            case 7: {
                return A8.a((y8_2)this.target, (Jl)this.payload, input);
            }
            default: {
                return ha_2.a((ha_2)this.target, (String)this.payload, (p8_2)input);
            }
            case 9: {
                return G0.a((G0)this.target, (String)this.payload, (Boolean)input);
            }
            case 10: {
                return G0.a((G0)this.target, (O)this.payload, (Yk)input);
            }
            case 11: {
                return c0_2.a((c0_2)this.target, (H1)this.payload, (a0_2)input);
            }
        }
    }

    /**
     * Settles an acknowledged write batch. It records the acknowledgement, folds the write results
     * into stale remote documents, removes the batch and its overlays, and recomputes overlays
     * where results carried transforms. It returns the local view of every key the batch wrote.
     */
    @Override
    public Object get() {
        final y1_2 result = (y1_2)this.payload;
        final LocalStore store = (LocalStore)this.target;
        final MutationBatch batch = (MutationBatch)result.d;
        // The acknowledgement comes first. The batch is removed from the queue only after its
        // results have been applied below.
        store.mutationQueue.acknowledgeBatch(batch, (ByteString)result.g);
        final MutationBatch writtenBatch = (MutationBatch)result.d;
        final Set<DocumentKey> keys = writtenBatch.getKeys();
        // Apply the write results only to documents older than the acknowledged version.
        for (final DocumentKey key : keys) {
            final Document document = store.remoteDocuments.get(key);
            final DocumentVersion ackVersion = (DocumentVersion)((PersistentMap)result.h).get(key);
            // Every key of the batch needs a version entry; a missing one fails the assertion
            // instead of skipping the document.
            Assert.check(ackVersion != null, "docVersions should contain every doc in the write.");
            // Example: a remote version 5 against an acknowledged 7 gets the results applied; at 7
            // or newer the document is left as stored.
            if (document.version.compareTo(ackVersion) < 0) {
                final int size = writtenBatch.mutations.size();
                final List results = (List)result.f;
                // Mutations and results are paired by index, so both lists must have the same
                // length.
                Assert.check(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", size, results.size());
                for (int i = 0; i < size; ++i) {
                    final Mutation mutation = writtenBatch.mutations.get(i);
                    // Only this document's mutations are applied, in batch order. With three
                    // mutations where the first and third target this key, results 0 and 2 are
                    // applied in turn.
                    if (mutation.key.equals(document.key)) {
                        mutation.applyToRemoteDocument(document, (MutationResult)results.get(i));
                    }
                }
                // The document is written back with the payload's version only if applying the
                // results left it valid.
                if (document.isValidDocument()) {
                    store.remoteDocuments.add(document, (DocumentVersion)result.e);
                }
            }
        }
        // The batch leaves the queue only after its results are in the remote documents; its
        // overlays are then dropped by batch id.
        store.mutationQueue.removeBatch(writtenBatch);
        store.mutationQueue.checkConsistency();
        store.overlayCache.removeOverlaysForBatch(((MutationBatch)result.d).batchId);
        final LocalDocumentsView documentsView = store.localDocuments;
        // Keys of mutations whose results carry transform results.
        final HashSet transformedKeys = new HashSet();
        for (int j = 0; j < ((List)result.f).size(); ++j) {
            if (!((MutationResult)((List)result.f).get(j)).transformResults.isEmpty()) {
                // Result j belongs to mutation j, so the key comes from the same index of the
                // batch.
                transformedKeys.add(((MutationBatch)result.d).mutations.get(j).key);
            }
        }
        // Overlays are rebuilt only for these keys, from their current remote documents, once the
        // batch's own overlays are gone.
        documentsView.recalculateOverlays(documentsView.remoteDocuments.getAll(transformedKeys));
        // The view covers every key in the batch, including keys whose remote document was not
        // changed above.
        return store.localDocuments.getDocuments(batch.getKeys());
    }

    /**
     * Forwards target, payload and the string to a static helper; kind is not consulted.
     */
    @Override
    public void a(final String s) {
        p_2.a((p_2)this.target, (h91)this.payload, s);
    }

    /**
     * The same forwarding pattern, applied to the incoming result.
     */
    @Override
    public void a(final a90 result) {
        e_2.a((e_2)this.target, (e_2.b_2)this.payload, result);
    }

    /**
     * Looks for any stored event of the payload's transport context, resolving the context id with
     * the database passed in.
     */
    @Override
    public Object apply(final Object input) {
        final SqlQueryHelper helper = (SqlQueryHelper)this.target;
        final TransportContext eventContext = (TransportContext)this.payload;
        final SQLiteDatabase db = (SQLiteDatabase)input;
        final Long contextId = helper.findContextId(db, eventContext);
        // A context with no id has no events, so no event query is run.
        if (contextId == null) {
            return false;
        }
        // LIMIT 1 stops at the first match, since only existence matters; the MOVE_TO_NEXT mapper
        // turns the cursor into the result.
        return SqlQueryHelper.mapCursor(helper.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] { contextId.toString() }), PolymorphicAdapter.MOVE_TO_NEXT);
    }

    /**
     * Reads the uploader store's record for the payload's transport context; kind is ignored.
     */
    @Override
    public Object queryRecord() {
        final Uploader uploader = (Uploader)this.target;
        final TransportContext eventContext = (TransportContext)this.payload;
        return uploader.store.queryFor(eventContext);
    }

    /**
     * Kind 0 saves the battery widget and any other kind saves the watch widget. Both paths redraw
     * the placed widget, persist settings under keys that end in the widget id, then confirm and
     * close the screen.
     */
    @Override
    public void saveWidgetConfig() {
        switch (this.kind) {
            default: {
                final ClassicWatchConfig classicWatchConfig = (ClassicWatchConfig)this.payload;
                final WatchConfigActivity watchConfigActivity = (WatchConfigActivity)this.target;
                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(watchConfigActivity);
                // The widget is redrawn before saving, so it shows the chosen look as soon as the
                // screen closes.
                WatchWidget.updateWatch(watchConfigActivity, classicWatchConfig, watchConfigActivity.appWidgetId, appWidgetManager);
                final SharedPreferences.Editor editor = watchConfigActivity.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
                // One key per widget id, so id 42 gives watch_prefs_42 and several placed watches
                // keep separate configs.
                editor.putString("watch_prefs_" + watchConfigActivity.appWidgetId, classicWatchConfig.toString()).apply();
                final Intent intent = new Intent();
                intent.putExtra("appWidgetId", watchConfigActivity.appWidgetId);
                // RESULT_OK with the widget id confirms placement to the host; finishing
                // without it cancels the widget.
                watchConfigActivity.setResult(Activity.RESULT_OK, intent);
                watchConfigActivity.finish();
                break;
            }
            case 0: {
                final BatteryWidgetColors batteryWidgetColors = (BatteryWidgetColors)this.payload;
                final BatteryConfigActivity batteryConfigActivity = (BatteryConfigActivity)this.target;
                final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(batteryConfigActivity);
                final RemoteViews remoteViews = new RemoteViews(batteryConfigActivity.getPackageName(), R.layout.widget_battery);
                // A failure while rendering or updating is only logged, so the colors are still
                // saved and the screen still closes.
                try {
                    remoteViews.setImageViewBitmap(R.id.battery_image_view_widget, BatteryWidget.renderBattery(batteryConfigActivity, batteryWidgetColors));
                    appWidgetManager.updateAppWidget(batteryConfigActivity.appWidgetId, remoteViews);
                }
                catch (Exception ex) {
                    Log.d("BatteryConfigActivity", "Exception Message : " + ex.getMessage());
                }
                final SharedPreferences.Editor editor = batteryConfigActivity.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
                // The saved values come from the activity's current colors, which the color
                // listeners update. All three puts share one editor, so the single apply() at the
                // end commits them together.
                editor.putString("battery_background_" + batteryConfigActivity.appWidgetId, batteryConfigActivity.backgroundColor.toString());
                editor.putString("battery_text_color_" + batteryConfigActivity.appWidgetId, batteryConfigActivity.textColor.toString());
                editor.putString("battery_icon_color_" + batteryConfigActivity.appWidgetId, batteryConfigActivity.iconColor.toString()).apply();
                final Intent intent = new Intent();
                intent.putExtra("appWidgetId", batteryConfigActivity.appWidgetId);
                batteryConfigActivity.setResult(Activity.RESULT_OK, intent);
                batteryConfigActivity.finish();
                break;
            }
        }
    }
}
