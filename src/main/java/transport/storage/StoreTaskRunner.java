package transport.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.play.core.assetpacks.y1_2;
import com.belrorix.adkit.internal.G0;
import com.belrorix.adkit.internal.O;
import com.belrorix.adkit.internal.P0;
import com.belrorix.adkit.internal.Vk;
import com.belrorix.adkit.internal.a2_2;
import com.belrorix.adkit.internal.c0_2;
import com.belrorix.adkit.internal.e2_2;
import com.belrorix.adkit.internal.rc_2;

import local.TargetEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * One class with three entry points. owner, payload and sqlQuery hold different types depending on
 * whether apply, get or a_6 is called.
 */
public final class StoreTaskRunner  implements SqlQueryHelper.CursorMapper, tasks.ResultSupplier, rc_2 {

    public final Object owner;
    public final Object payload;
	public final Object sqlQuery;
	// selects which callback a_6 forwards to
	public final int kind;


	public StoreTaskRunner(Object owner, Object payload, Object sqlQuery, int  kind) {
		this.kind = kind;
		this.owner = owner;
		this.payload =  payload;
		this.sqlQuery = sqlQuery;

	}

    @Override
	public Object apply(Object input) {
		SqlQueryHelper store = (SqlQueryHelper) owner;
		String deleteSql = (String) payload;
		String expiredQuerySql = (String) sqlQuery;
		SQLiteDatabase db = (SQLiteDatabase) input;
		// getClass() serves only as a null check on the store.
		store.getClass();
		String sql = deleteSql;
		db.compileStatement(sql).execute();
		// Order matters: expired rows are reported as MAX_RETRIES_REACHED before rows with 16 or
		// more attempts are deleted. Running the DELETE first would remove rows before they could
		// be reported.
		Cursor cursor = db.rawQuery(expiredQuerySql, null);
		SqlQueryHelper.mapCursor(cursor, new ExpiredEventCursorHandler(store, 1));
		db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
		return null;
	}

	/**
	 * Applies a remote change set to the local store and returns recomputed views of the changed
	 * documents.
	 */
	@Override
	public Object get(){
		local.LocalDataStore localStore = (local.LocalDataStore) owner;
        y1_2 remoteEvent = (y1_2) payload;
        model.Version remoteVersion = (model.Version) sqlQuery;
		localStore.getClass();
		// One sequence number covers the whole batch, so every touched target gets the same value.
		long sequenceNumber = localStore.persistence.getReferenceDelegate().getCurrentSequenceNumber();
		Iterator<Map.Entry<Integer, remote.TargetUpdate>> it = ((Map) remoteEvent.e).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, remote.TargetUpdate> entry = it.next();
			int targetId = entry.getKey().intValue();
			remote.TargetUpdate change = entry.getValue();
			TargetEntry oldTargetData = localStore.targetDataById.get(targetId);
			// Targets not tracked locally are skipped entirely.
			if (oldTargetData != null) {
				localStore.targetCache.removeMatchingKeys(change.removedDocuments, targetId);
				localStore.targetCache.addMatchingKeys(change.addedDocuments, targetId);
				TargetEntry newTargetData = oldTargetData.withSequenceNumber(sequenceNumber);
				// Targets in this set have their resume token and limbo-free version reset to
				// empty and NONE. Otherwise, a non-empty token from the change replaces the old
				// one.
				if (((Set) remoteEvent.f).contains(Integer.valueOf(targetId))) {
					com.google.protobuf.ByteString emptyKeys = com.google.protobuf.ByteString.EMPTY;
					model.Version emptyTrans = model.Version.NONE;
					newTargetData = newTargetData.withResumeToken(emptyKeys, emptyTrans).withLastLimboFreeSnapshotVersion(emptyTrans);
				} else if (!change.resumeToken.isEmpty()) {
					newTargetData = newTargetData.withResumeToken(change.resumeToken, (model.Version) remoteEvent.d);
				}
				localStore.targetDataById.put(targetId, newTargetData);
				boolean shouldPersist = true;
				// Written to the target cache when there was no earlier token, or when the
				// snapshot advanced by at least MAX_RESUME_TOKEN_AGE_SECONDS. Otherwise it is
				// written only if documents were added, modified or removed. The in-memory map is
				// updated either way.
				if (oldTargetData.resumeToken.isEmpty() || newTargetData.snapshotVersion.timestamp.seconds - oldTargetData.snapshotVersion.timestamp.seconds >= local.LocalDataStore.MAX_RESUME_TOKEN_AGE_SECONDS) {
					shouldPersist = true;
				} else {
					shouldPersist = (change.addedDocuments.size() + change.modifiedDocuments.size()) + change.removedDocuments.size() > 0;
				}
				if (shouldPersist) {
					localStore.targetCache.updateTargetData(newTargetData);
				}
			}
		}
		Map<model.DocKey, model.StoredDocument> changeSet = (Map) remoteEvent.g;
		Set<model.DocKey> hashSet = (Set) remoteEvent.h;
		for (model.DocKey key : changeSet.keySet()) {
			if (hashSet.contains(key)) {
				localStore.persistence.getReferenceDelegate().onDocumentResolved(key);
			}
		}
		HashMap hashMap2 = new HashMap();
		ArrayList arrayList2 = new ArrayList();
		HashSet hashSet2 = new HashSet();
		Map<model.DocKey, model.StoredDocument> existingDocs = localStore.remoteDocuments.getAll(changeSet.keySet());
		for (Map.Entry<model.DocKey, model.StoredDocument> entry2 : changeSet.entrySet()) {
			model.DocKey key2 = entry2.getKey();
			model.StoredDocument doc = entry2.getValue();
			model.StoredDocument existingDoc = existingDocs.get(key2);
			// Keys whose existence flipped are collected and handed to computeViews as a separate
			// set.
			if (doc.exists() != existingDoc.exists()) {
				hashSet2.add(key2);
			}
			// A missing document at version NONE is queued for removal after the loop, not added.
			if (doc.isMissing() && doc.version.equals(model.Version.NONE)) {
				arrayList2.add(doc.key);
			} else {
				// The update is outdated when the existing document is valid and the incoming
				// version is older, or equal with no pending writes. Outdated updates are logged,
				// skipped, and left out of the result. An equal version with pending writes is
				// applied.
				boolean outdated = existingDoc.isValid() && doc.version.compareTo(existingDoc.version) <= 0 && (doc.version.compareTo(existingDoc.version) != 0 || !existingDoc.hasPendingWrites());
				if (outdated) {
					Object[] objArr = {key2, existingDoc.version, doc.version};
					logging.AdUnitIds.log(1, "LocalStore", "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s", objArr);
					continue;
				}
				support.ColorMath.checkArgument(!model.Version.NONE.equals(doc.remoteVersion), "Cannot add a document when the remote version is zero");
				localStore.remoteDocuments.add(doc, doc.remoteVersion);
			}
			hashMap2.put(key2, doc);
		}
		// Removals happen once, after all adds.
		localStore.remoteDocuments.removeAll(arrayList2);
		model.Version lastRemoteSnapshotVersion = localStore.targetCache.getLastRemoteSnapshotVersion();
		// A NONE version skips this step. Any other version must not be older than the stored one,
		// or the check fails.
		if (!remoteVersion.equals(model.Version.NONE)) {
			support.ColorMath.checkArgument(remoteVersion.compareTo(lastRemoteSnapshotVersion) >= 0, "Watch stream reverted to previous snapshot?? (%s < %s)", remoteVersion, lastRemoteSnapshotVersion);
			localStore.targetCache.setLastRemoteSnapshotVersion(remoteVersion);
		}
		local.LocalDocuments localStoreLocalDocuments = localStore.localDocuments;
		HashMap<model.DocKey, mutation.PendingChange> localViewReferences = new HashMap<>();
		// Pending local changes for the changed keys are gathered first, so the computed views
		// include them.
		localStoreLocalDocuments.collectPendingChanges(localViewReferences, hashMap2.keySet());
		return localStoreLocalDocuments.computeViews(hashMap2, localViewReferences, hashSet2);
	}

    @Override
    public Object a_6(Object t) {
        // Any kind other than 2 or 3 takes the default branch, which casts t to String. Kinds 2
        // and 3 cast t to Boolean.
        switch (kind){
            case 2:
            return  G0.a((G0) owner,(P0)payload, (O) sqlQuery,(Boolean) t);
            case 3:
            return c0_2.a((Map)owner, (c0_2) payload,(Boolean) sqlQuery,(Boolean)t);
            default:
            return e2_2.a((e2_2) owner, (a2_2) payload, (Vk) sqlQuery, (String) t);
        }
        
    }
}
