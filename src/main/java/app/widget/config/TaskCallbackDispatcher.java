package app.widget.config;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import logging.AdUnitIds;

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

import concurrent.ExecutorHolder;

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

import transport.logging.Logger;
import com.google.android.datatransport.runtime.TransportContext;
import transport.scheduling.Cleaner;
import transport.scheduling.TaskScheduler;
import transport.storage.EventStore;
import transport.storage.EventStoreSink;
import transport.storage.SqlQueryHelper;
import transport.synchronization.ResultHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * One class implements many callback interfaces. Each method casts the target according to kind,
 * so a kind paired with the wrong target type fails with ClassCastException when called.
 */
public final class TaskCallbackDispatcher implements PickerItem.OnValueSelectedListener, ResultHandler.Listener, SqlQueryHelper.CursorMapper, EventListener, Continuation, TaskHolder.Callback, ErrorCallback, ResultCallback, OnSuccessListener, rc_2, x4_2.d_2, Sf.g_2 {
    public final int kind;
    public final Object target;

    public TaskCallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // transport.storage.SqlQueryHelper.CursorMapper
    public Object apply(Object obj) {
        switch (this.kind) {
            // Both statements run on the database passed in. Dropped-event rows are cleared and
            // the last upload time is stamped with the clock's current value.
            case 8:
                SqlQueryHelper sqlQueryHelper = (SqlQueryHelper) this.target;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Logger logger = SqlQueryHelper.logger;
                Objects.requireNonNull(sqlQueryHelper);
                sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + sqlQueryHelper.clock.getTime()).execute();
                return null;
            case 9:
                // The map is keyed by column 0, which is boxed to Long for both get and put, so
                // lookups match the inserts. Each key collects an entry built from columns 1 and
                // 2.
                Map map = (Map) this.target;
                Cursor cursor = (Cursor) obj;
                Logger logger2 = SqlQueryHelper.logger;
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    Set set = (Set) map.get(j);
                    if (set == null) {
                        set = new HashSet();
                        map.put(j, set);
                    }
                    set.add(new SqlQueryHelper.Entry(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
            default:
                BlobDecoder blobDecoder = (BlobDecoder) this.target;
                Cursor cursor2 = (Cursor) obj;
                Objects.requireNonNull(blobDecoder);
                // Rows are read as an int in column 0 and a blob in column 1.
                return blobDecoder.decode(cursor2.getInt(0), cursor2.getBlob(1));
        }
    }

    @Override // deferred.TaskHolder.Callback
    public void onTaskResult(TaskResult taskResult) {
        switch (this.kind) {
            case 13:
                // A null fetcher is still stored, but a listener is registered only on a non-null
                // one. Both happen under the holder's lock.
                SettingsHolder settingsHolder = (SettingsHolder) this.target;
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
                // The inner lock is on the same monitor and is re-entrant. The version is bumped
                // and a snapshot is published before the gateway is bound to the config.
                synchronized (lazyProvider) {
                    lazyProvider.gateway = (Gateway) taskResult.get();
                    synchronized (lazyProvider) {
                        lazyProvider.version++;
                        Publisher<ViewState> publisher = lazyProvider.publisher;
                        if (publisher != null) {
                            publisher.publish(lazyProvider.snapshot());
                        }
                    }
                    lazyProvider.gateway.bind(lazyProvider.config);
                }
                return;
        }
    }

    /**
     * Only the first picked image is used. It goes in at index 1, so the list must already hold an
     * item at index 0, and an empty pick list throws.
     */
    public void onImagesPicked(List list) {
        PhotoGridAdapter photoGridAdapter = (PhotoGridAdapter) this.target;
        ArrayList<PhotoItem> arrayList = PhotoGridAdapter.items;
        Objects.requireNonNull(photoGridAdapter);
        PhotoItem photoItem = new PhotoItem(((ImageModel) list.get(0)).p);
        PhotoGridAdapter.items.add(1, photoItem);
        photoGridAdapter.notifyDataSetChanged();
        photoGridAdapter.callback.onItemAdded(PhotoGridAdapter.items.get(1));
    }

    @Override // analytics.event.EventListener
    public void onEventAdded(Event event) {
        EventBuffer eventBuffer = (EventBuffer) this.target;
        // While the listener is a PendingEvent, events are also kept in pending. Forwarding
        // happens under the buffer lock in both cases.
        synchronized (eventBuffer) {
            if (eventBuffer.listener instanceof PendingEvent) {
                eventBuffer.pending.add(event);
            }
            eventBuffer.listener.onEventAdded(event);
        }
    }

    @Override
    public Object get() {
        IndexBackfiller indexBackfiller = (IndexBackfiller) this.target;
        int i = IndexBackfiller.pageSize;
        Objects.requireNonNull(indexBackfiller);
        int i2 = 50;
        HashSet hashSet = new HashSet();
        while (i2 > 0) {
            String nextCollection = indexBackfiller.store.nextCollection();
            // Stops on no collection, or on one already handled in this call, so a store that
            // keeps returning the same name cannot loop forever.
            if (nextCollection == null || hashSet.contains(nextCollection)) {
                break;
            }
            AdUnitIds.log(1, "IndexBackfiller", "Processing collection: %s", nextCollection);
            CollectionOffset.Offset offset = indexBackfiller.store.offsetOf(nextCollection);
            BackfillPlanner backfillPlanner = indexBackfiller.planner;
            Map<DocumentKey, DocumentSnapshot> map = backfillPlanner.queryRunner.run(nextCollection, offset, i2);
            // Index entries only fill what the query left. With 50 remaining and 35 documents
            // found, at most 15 entries are read.
            Map<DocumentKey, IndexEntry> hashMap = i2 - map.size() > 0 ? backfillPlanner.indexReader.readEntries(nextCollection, offset.getDocumentOffset(), i2 - map.size()) : Collections.emptyMap();
            Iterator<IndexEntry> it = hashMap.values().iterator();
            // Holds the highest entry version. It starts at -1 so that, with no entries, the max
            // against the old document offset keeps the old value.
            int i3 = -1;
            while (it.hasNext()) {
                IndexEntry next = it.next();
                if (!map.containsKey(next.key())) {
                    map.put(next.key(), backfillPlanner.createSnapshot(next.key(), next));
                }
                i3 = Math.max(i3, next.version());
            }
            backfillPlanner.prune(hashMap, map.keySet());
            ChangeSet<DocumentKey, DocumentChange> merge = backfillPlanner.merge(map, hashMap, Collections.emptySet());
            indexBackfiller.store.applyChanges(merge);
            Iterator<Map.Entry<DocumentKey, DocumentChange>> it2 = merge.iterator();
            // The new offset is the largest change offset and never falls below the starting
            // offset.
            CollectionOffset.Offset offset2 = offset;
            while (it2.hasNext()) {
                CollectionOffset.Offset fromChange = CollectionOffset.Offset.fromChange(it2.next().getValue());
                if (fromChange.compareTo(offset2) > 0) {
                    offset2 = fromChange;
                }
            }
            IndexOffset indexOffset = new IndexOffset(offset2.getReadTime(), offset2.getKey(), Math.max(i3, offset.getDocumentOffset()));
            AdUnitIds.log(1, "IndexBackfiller", "Updating offset: %s", indexOffset);
            indexBackfiller.store.updateOffset(nextCollection, indexOffset);
            // If a merge is larger than the remaining budget, the budget goes negative, the loop
            // ends, and the returned count exceeds 50.
            i2 -= merge.size();
            hashSet.add(nextCollection);
        }
        return 50 - i2;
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
                Cleaner cleaner = (Cleaner) this.target;
                for (TransportContext transportContext : cleaner.store.loadActive()) {
                    cleaner.scheduler.schedule(transportContext, 1);
                }
                return null;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        PendingAck pendingAck = (PendingAck) obj;
        // The ack is sent only when the check on g passes, a connection is present, and it has not
        // been sent yet. The sent flag is read under the ack's own lock.
        if (firebaseMessaging.g.b() && pendingAck.connection.peek() != null) {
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
                // Releases one waiter whatever the task outcome. The result is not inspected.
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = ExecutorHolder.executor;
                countDownLatch.countDown();
                return null;
            case 12:
                com.google.firebase.firestore.a_2 firestoreResult = (com.google.firebase.firestore.a_2) this.target;
                // getResult rethrows a failed task's exception, so the stored object is returned
                // only on success.
                task.getResult();
                return firestoreResult;
            // registration_id is preferred, then unregistered. Error "RST" becomes
            // INSTANCE_ID_RESET and any other error becomes the message. A missing bundle, or one
            // with no known key, gives SERVICE_NOT_AVAILABLE.
            default:
                Objects.requireNonNull((MessageSender) this.target);
                // getResult with IOException.class rethrows a task IOException as-is instead of
                // wrapping it.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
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
    public int a_8(Object obj) {
        return Sf.a((kc_2) this.target, (Pf) obj);
    }

    @Override // com.belrorix.adkit.internal.x4_2.d_2
    public long a(long j) {
        return ((Vb) this.target).a(j);
    }

    @Override // com.belrorix.adkit.internal.rc_2
    public Object a_6(Object obj) {
        // Each listed kind forwards to a static helper on the target's class. Every unlisted kind
        // falls to the default case.
        switch (this.kind) {
            case 19:
                return AdRegisterRequestFactory.a((AdRegisterRequestFactory) this.target, (Kd) obj);
            case 20:
                return AdKitCofDataSyncer.startPeriodicSyncLambda((AdKitCofDataSyncer) this.target, (Long) obj);
            case 21:
                return AdKitJavaCrashProcessor.b((AdKitJavaCrashProcessor) this.target, (Ei) obj);
            case 22:
                return AdKitJavaCrashReporter.b((AdKitJavaCrashReporter) this.target, (List) obj);
            case 23:
                return AdKitSnapAirCrashUploader.b((AdKitSnapAirCrashUploader) this.target, (CrashRecord) obj);
            case 26:
                return W0.a((W0) this.target, (ln) obj);
            case 27:
                return e2_2.a((ln) this.target, (Throwable) obj);
            default:
                return sn.b((jk) this.target, (Callable) obj);
        }
    }

    @Override // app.widget2.PickerItem.OnValueSelectedListener
    public void onValueSelected(int i) {
        // Kind 0 is the clock screen and kind 2 is the motivation screen. Every other kind is
        // treated as the to-do screen.
        switch (this.kind) {
            case 0:
                ((ClockConfigActivity) this.target).selectTab(i);
                return;
            case 2:
                ((MotivationConfigActivity) this.target).showTab(i);
                return;
            default:
                ((TodoConfigActivity) this.target).setSelectedTab(i);
                return;
        }
    }
}
