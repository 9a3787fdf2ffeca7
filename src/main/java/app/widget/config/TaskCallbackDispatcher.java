/*
 * Packs many unrelated callbacks into one class: the constructor stores a target object and an int
 * kind, and each interface method casts target, and often its argument, to the types that callback
 * needs. Methods that serve several callers switch on kind to pick a branch, and the default
 * branch takes every kind not listed; onEventAdded, get, onSuccess, onImagesPicked, a_8 and a
 * ignore kind. The caller must pair each kind with a target of the matching type, or the cast
 * throws ClassCastException when the callback fires. An instance holds no state beyond target and
 * kind; the branches change fields of the target and static fields such as PhotoGridAdapter.items.
 */
package app.widget.config;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import logging.Logger;

import analytics.EventBuffer;
import analytics.event.Event;
import analytics.event.EventListener;
import analytics.event.PendingEvent;

import app.ui.picker.PhotoGridAdapter;
import app.ui.picker.PhotoItem;
import app.widget2.PickerItem;

import collection.ChangeSet;

import com.nordelix.color.widgets.ioswidgets.UI.Screens.AnalogClock.ClockConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.TodoList.TodoConfigActivity;
import com.crazylegend.imagepicker.images.ImageModel;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belrorix.adkit.adregister.AdRegisterRequestFactory;
import com.belrorix.adkit.config.AdKitCofDataSyncer;
import com.belrorix.adkit.crash.AdKitJavaCrashProcessor;
import com.belrorix.adkit.crash.AdKitJavaCrashReporter;
import com.belrorix.adkit.crash.AdKitSnapAirCrashUploader;
import com.belrorix.adkit.internal.Ei;
import com.belrorix.adkit.internal.Kd;
import com.belrorix.adkit.internal.Pf;
import com.belrorix.adkit.internal.Sf;
import com.belrorix.adkit.internal.Vb;
import com.belrorix.adkit.internal.W0;
import com.belrorix.adkit.internal.e2_2;
import com.belrorix.adkit.internal.jk;
import com.belrorix.adkit.internal.kc_2;
import com.belrorix.adkit.internal.ln;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.internal.sn;
import com.belrorix.adkit.internal.x4_2;

import crash.CrashRecord;

import deferred.TaskHolder;
import deferred.TaskResult;

import entries.IndexEntry;

import interop.Gateway;

import listeners.ErrorCallback;
import listeners.Publisher;
import listeners.ResultCallback;

import local.BackfillPlanner;
import local.BlobDecoder;
import local.IndexBackfiller;

import messaging.MessageSender;
import messaging.PendingAck;

import model.CollectionOffset;
import model.DocumentChange;
import model.DocumentKey;
import model.DocumentSnapshot;
import model.IndexOffset;

import provider.LazyProvider;
import provider.SettingsHolder;
import provider.ViewState;

import app.settings2.SettingsFetcher;

import com.google.android.datatransport.runtime.TransportContext;
import transport.scheduling.Cleaner;
import transport.scheduling.TaskScheduler;
import transport.storage.EventStore;
import transport.storage.EventStoreSink;
import transport.storage.SqlQueryHelper;
import transport.synchronization.ResultHandler;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskCallbackDispatcher implements PickerItem.OnValueSelectedListener, ResultHandler.Listener, SqlQueryHelper.CursorMapper, EventListener, Continuation, TaskHolder.Callback, ErrorCallback, ResultCallback, OnSuccessListener, rc_2, x4_2.d_2, Sf.g_2 {
    /**
     * Chooses the branch in apply, onTaskResult, run, then, a_6 and onValueSelected; the same
     * number can mean different targets in different methods.
     */
    public final int kind;
    public final Object target;

    public TaskCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // transport.storage.SqlQueryHelper.CursorMapper
    public Object apply(Object input) {
        switch (this.kind) {
            case 8:
                SqlQueryHelper sqlQueryHelper = (SqlQueryHelper) this.target;
                SQLiteDatabase db = (SQLiteDatabase) input;
                Objects.requireNonNull(sqlQueryHelper);
                // Clears every dropped-event row, then stamps the current clock time as the last
                // metrics upload, both on the database passed in; returns null.
                db.compileStatement("DELETE FROM log_event_dropped").execute();
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + sqlQueryHelper.clock.getTime()).execute();
                return null;
            case 9:
                Map map = (Map) this.target;
                Cursor cursor = (Cursor) input;
                // Groups rows by the id in column 0, one set per id. For example, rows (5,"a","x")
                // and (5,"b","y") leave the map with one entry, 5 holding two entries built from
                // columns 1 and 2.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    // The long id is boxed to a Long for both get and put, so the map's keys are
                    // Long values.
                    Set set = (Set) map.get(id);
                    if (set == null) {
                        set = new HashSet();
                        map.put(id, set);
                    }
                    set.add(new SqlQueryHelper.Entry(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
            default:
                // Any kind other than 8 or 9 lands here and decodes the current row, an int in
                // column 0 and a blob in column 1; the cursor must already sit on a row.
                BlobDecoder blobDecoder = (BlobDecoder) this.target;
                Cursor cursor2 = (Cursor) input;
                Objects.requireNonNull(blobDecoder);
                return blobDecoder.decode(cursor2.getInt(0), cursor2.getBlob(1));
        }
    }

    @Override // deferred.TaskHolder.Callback
    public void onTaskResult(TaskResult taskResult) {
        switch (this.kind) {
            case 13:
                SettingsHolder settingsHolder = (SettingsHolder) this.target;
                // The fetcher is stored even when null, but a listener is added only to a non-null
                // one.
                synchronized (settingsHolder) {
                    SettingsFetcher settingsFetcher = (SettingsFetcher) taskResult.get();
                    settingsHolder.fetcher = settingsFetcher;
                    if (settingsFetcher != null) {
                        settingsFetcher.addListener(settingsHolder.listener);
                    }
                }
                return;
            default:
                LazyProvider lazyProvider = (LazyProvider) this.target;
                // Both locks are on the same object; Java monitors are reentrant, so the inner
                // block does not block itself.
                synchronized (lazyProvider) {
                    lazyProvider.gateway = (Gateway) taskResult.get();
                    synchronized (lazyProvider) {
                        // Bumping version before publishing lets the published snapshot reflect
                        // the new gateway.
                        lazyProvider.version++;
                        Publisher<ViewState> publisher = lazyProvider.publisher;
                        if (publisher != null) {
                            publisher.publish(lazyProvider.snapshot());
                        }
                    }
                    // Calls bind on the gateway just stored, so the task result must not be null
                    // here.
                    lazyProvider.gateway.bind(lazyProvider.config);
                }
                return;
        }
    }

    /**
     * Only the first picked image is used, and an empty list throws IndexOutOfBoundsException.
     */
    public void onImagesPicked(List images) {
        PhotoGridAdapter photoGridAdapter = (PhotoGridAdapter) this.target;
        Objects.requireNonNull(photoGridAdapter);
        PhotoItem photoItem = new PhotoItem(((ImageModel) images.get(0)).p);
        // The new photo goes in at index 1 of the shared static list, leaving index 0 in place; an
        // empty list throws IndexOutOfBoundsException.
        PhotoGridAdapter.items.add(1, photoItem);
        photoGridAdapter.notifyDataSetChanged();
        // The callback receives the item read back from index 1, which is the one just added.
        photoGridAdapter.callback.onItemAdded(PhotoGridAdapter.items.get(1));
    }

    @Override // analytics.event.EventListener
    public void onEventAdded(Event event) {
        EventBuffer eventBuffer = (EventBuffer) this.target;
        synchronized (eventBuffer) {
            // When the current listener is a PendingEvent, the event is also queued in pending;
            // either way it is forwarded to that listener under the buffer's lock.
            if (eventBuffer.listener instanceof PendingEvent) {
                eventBuffer.pending.add(event);
            }
            eventBuffer.listener.onEventAdded(event);
        }
    }

    @Override
    public Object get() {
        IndexBackfiller indexBackfiller = (IndexBackfiller) this.target;
        Objects.requireNonNull(indexBackfiller);
        // Work budget for one call, counted in applied changes across collections.
        int remaining = IndexBackfiller.pageSize;
        HashSet processed = new HashSet();
        while (remaining > 0) {
            String nextCollection = indexBackfiller.store.nextCollection();
            // Ends the pass when no collection is left or the store cycles back to one already
            // handled, so each collection is processed at most once per call.
            if (nextCollection == null || processed.contains(nextCollection)) {
                break;
            }
            Logger.log(1, "IndexBackfiller", "Processing collection: %s", nextCollection);
            CollectionOffset.Offset offset = indexBackfiller.store.offsetOf(nextCollection);
            BackfillPlanner backfillPlanner = indexBackfiller.planner;
            Map<DocumentKey, DocumentSnapshot> documents = backfillPlanner.queryRunner.run(nextCollection, offset, remaining);
            // Index entries fill only the budget the query left. For example, with 50 remaining
            // and 30 documents returned, up to 20 entries are read; with 50 returned, none are.
            Map<DocumentKey, IndexEntry> entries = remaining - documents.size() > 0 ? backfillPlanner.indexReader.readEntries(nextCollection, offset.getDocumentOffset(), remaining - documents.size()) : Collections.emptyMap();
            Iterator<IndexEntry> it = entries.values().iterator();
            int maxVersion = -1;
            while (it.hasNext()) {
                IndexEntry entry = it.next();
                // A document already returned by the query wins over an index entry for the same
                // key.
                if (!documents.containsKey(entry.key())) {
                    documents.put(entry.key(), backfillPlanner.createSnapshot(entry.key(), entry));
                }
                // maxVersion stays -1 when there are no entries, so the offset below keeps the old
                // document offset.
                maxVersion = Math.max(maxVersion, entry.version());
            }
            backfillPlanner.prune(entries, documents.keySet());
            ChangeSet<DocumentKey, DocumentChange> changes = backfillPlanner.merge(documents, entries, Collections.emptySet());
            indexBackfiller.store.applyChanges(changes);
            Iterator<Map.Entry<DocumentKey, DocumentChange>> it2 = changes.iterator();
            CollectionOffset.Offset newOffset = offset;
            while (it2.hasNext()) {
                CollectionOffset.Offset fromChange = CollectionOffset.Offset.fromChange(it2.next().getValue());
                // The new offset is the greatest offset among the applied changes, or the old one
                // if none is greater, so it never moves backwards.
                if (fromChange.compareTo(newOffset) > 0) {
                    newOffset = fromChange;
                }
            }
            IndexOffset indexOffset = new IndexOffset(newOffset.getReadTime(), newOffset.getKey(), Math.max(maxVersion, offset.getDocumentOffset()));
            Logger.log(1, "IndexBackfiller", "Updating offset: %s", indexOffset);
            indexBackfiller.store.updateOffset(nextCollection, indexOffset);
            // If a merge is larger than the remaining budget, the budget goes negative, the loop
            // ends, and the returned count exceeds the page size.
            remaining -= changes.size();
            processed.add(nextCollection);
        }
        // Returns how much of the budget was used. For example, with a page size of 50 and two
        // collections yielding 20 and 10 changes, remaining ends at 20 and the call returns 30.
        return IndexBackfiller.pageSize - remaining;
    }

    @Override // transport.synchronization.ResultHandler.Listener
    public Object run() {
        switch (this.kind) {
            case 4:
                return ((EventStore) this.target).getPendingCount();
            case 5:
                ((TaskScheduler) this.target).worker.flush();
                return null;
            case 6:
                return ((EventStoreSink) this.target).getStats();
            default:
                // Any kind other than 4, 5 or 6 lands here and schedules each active transport
                // context again, passing 1 as the second argument.
                Cleaner cleaner = (Cleaner) this.target;
                for (TransportContext transportContext : cleaner.store.loadActive()) {
                    cleaner.scheduler.schedule(transportContext, 1);
                }
                return null;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        // Ignores kind: target must be the FirebaseMessaging instance and the task result a
        // PendingAck.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        PendingAck pendingAck = (PendingAck) result;
        // The ack is sent only when auto-init is enabled, a connection is present, and it has not
        // been sent yet. The sent flag is read under the ack's own lock.
        if (firebaseMessaging.isAutoInitEnabled() && pendingAck.connection.peek() != null) {
            boolean sent;
            synchronized (pendingAck) {
                sent = pendingAck.sent;
            }
            if (!sent) {
                pendingAck.send(0L);
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 11:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                // Counts down whether the task succeeded or failed, because the result is never
                // read, so a waiting thread is always released.
                countDownLatch.countDown();
                return null;
            case 12:
                DocumentReference documentReference = (DocumentReference) this.target;
                // getResult throws if the task failed, so a failure propagates; on success the
                // reference is returned in place of the task's result.
                task.getResult();
                return documentReference;
            default:
                Objects.requireNonNull((MessageSender) this.target);
                // getResult(IOException.class) rethrows an IOException cause as is, so a transport
                // failure reaches the caller unchanged.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // The token is registration_id, else unregistered. With neither, error RST becomes
                // INSTANCE_ID_RESET, any other error string becomes the message, and no error is
                // logged and reported as SERVICE_NOT_AVAILABLE.
                String token = bundle.getString("registration_id");
                if (token == null) {
                    token = bundle.getString("unregistered");
                    if (token == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return token;
        }
    }

    @Override // com.belrorix.adkit.internal.Sf.g_2
    public int a_8(Object value) {
        // Forwards the target and value to Sf.a and returns its int unchanged.
        return Sf.a((kc_2) this.target, (Pf) value);
    }

    @Override // com.belrorix.adkit.internal.x4_2.d_2
    public long a(long value) {
        return ((Vb) this.target).a(value);
    }

    @Override // com.belrorix.adkit.internal.rc_2
    public Object a_6(Object input) {
        // Each listed kind passes target and input to one static helper and returns its result;
        // every kind not listed reaches the default.
        switch (this.kind) {
            case 19:
                return AdRegisterRequestFactory.a((AdRegisterRequestFactory) this.target, (Kd) input);
            case 20:
                return AdKitCofDataSyncer.startPeriodicSyncLambda((AdKitCofDataSyncer) this.target, (Long) input);
            case 21:
                return AdKitJavaCrashProcessor.b((AdKitJavaCrashProcessor) this.target, (Ei) input);
            case 22:
                return AdKitJavaCrashReporter.b((AdKitJavaCrashReporter) this.target, (List) input);
            case 23:
                return AdKitSnapAirCrashUploader.b((AdKitSnapAirCrashUploader) this.target, (CrashRecord) input);
            case 26:
                return W0.a((W0) this.target, (ln) input);
            case 27:
                return e2_2.a((ln) this.target, (Throwable) input);
            default:
                return sn.b((jk) this.target, (Callable) input);
        }
    }

    @Override // app.widget2.PickerItem.OnValueSelectedListener
    public void onValueSelected(int tab) {
        // Kind 0 drives the clock screen, kind 2 the motivation screen, and any other kind the
        // to-do screen.
        switch (this.kind) {
            case 0:
                ((ClockConfigActivity) this.target).selectTab(tab);
                return;
            case 2:
                ((MotivationConfigActivity) this.target).showTab(tab);
                return;
            default:
                ((TodoConfigActivity) this.target).setSelectedTab(tab);
                return;
        }
    }
}
