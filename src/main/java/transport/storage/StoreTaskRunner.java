/*
 * Bundles three untyped fields and a kind into one object that serves three interfaces, each
 * casting the fields its own way. apply runs event cleanup on a given SQLiteDatabase: it executes
 * one caller-supplied statement, reports high-retry rows as drops and then deletes them. get
 * applies a remote event to a LocalDataStore, updating per-target data and the remote document
 * cache and advancing the snapshot version, then returns recomputed views of the changed
 * documents. a_6 forwards to a callback picked by kind.
 */
package transport.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.play.core.assetpacks.y1_2;
import com.google.protobuf.ByteString;
import com.belrorix.adkit.internal.G0;
import com.belrorix.adkit.internal.O;
import com.belrorix.adkit.internal.P0;
import com.belrorix.adkit.internal.Vk;
import com.belrorix.adkit.internal.a2_2;
import com.belrorix.adkit.internal.c0_2;
import com.belrorix.adkit.internal.e2_2;
import com.belrorix.adkit.internal.rc_2;

import local.LocalDataStore;
import local.LocalDocuments;
import local.TargetEntry;
import logging.Logger;
import model.DocKey;
import model.StoredDocument;
import model.Version;
import mutation.PendingChange;
import remote.TargetUpdate;
import support.Preconditions;
import tasks.ResultSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class StoreTaskRunner  implements SqlQueryHelper.CursorMapper, ResultSupplier, rc_2 {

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
		String maxRetriesQuerySql = (String) sqlQuery;
		SQLiteDatabase db = (SQLiteDatabase) input;
		// getClass() only forces a NullPointerException on a null store before any SQL runs.
		store.getClass();
		db.compileStatement(deleteSql).execute();
		// Order matters: rows with 16 or more attempts are reported as MAX_RETRIES_REACHED before
		// they are deleted. Running the DELETE first would remove rows before they could
		// be reported.
		Cursor cursor = db.rawQuery(maxRetriesQuerySql, null);
		SqlQueryHelper.mapCursor(cursor, new ExpiredEventCursorHandler(store, 1));
		db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
		return null;
	}

	@Override
	public Object get(){
		LocalDataStore localStore = (LocalDataStore) owner;
        y1_2 remoteEvent = (y1_2) payload;
        Version remoteVersion = (Version) sqlQuery;
		localStore.getClass();
		// One sequence number is read up front and stamped on every target updated in this call.
		long sequenceNumber = localStore.persistence.getReferenceDelegate().getCurrentSequenceNumber();
		Iterator<Map.Entry<Integer, TargetUpdate>> it = ((Map) remoteEvent.e).entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, TargetUpdate> entry = it.next();
			int targetId = entry.getKey();
			TargetUpdate change = entry.getValue();
			TargetEntry oldTargetData = localStore.targetDataById.get(targetId);
			// Targets absent from targetDataById are skipped, along with their added and removed
			// keys.
			if (oldTargetData != null) {
				// Keys are removed before they are added, so a key listed in both ends up matching
				// the target.
				localStore.targetCache.removeMatchingKeys(change.removedDocuments, targetId);
				localStore.targetCache.addMatchingKeys(change.addedDocuments, targetId);
				TargetEntry newTargetData = oldTargetData.withSequenceNumber(sequenceNumber);
				// Targets in remoteEvent.f get their resume token cleared and both versions reset
				// to NONE. Otherwise a non-empty token replaces the old one at version
				// remoteEvent.d, and an empty token keeps the old one.
				if (((Set) remoteEvent.f).contains(targetId)) {
					newTargetData = newTargetData.withResumeToken(ByteString.EMPTY, Version.NONE).withLastLimboFreeSnapshotVersion(Version.NONE);
				} else if (!change.resumeToken.isEmpty()) {
					newTargetData = newTargetData.withResumeToken(change.resumeToken, (Version) remoteEvent.d);
				}
				localStore.targetDataById.put(targetId, newTargetData);
				boolean shouldPersist = true;
				// The cache is written when the old token was empty, when the snapshot moved
				// forward by at least MAX_RESUME_TOKEN_AGE_SECONDS, or when any document was
				// added, modified or removed. For example, a non-empty old token, a gap under the
				// limit and no document changes leave only the in-memory map updated.
				if (oldTargetData.resumeToken.isEmpty() || newTargetData.snapshotVersion.timestamp.seconds - oldTargetData.snapshotVersion.timestamp.seconds >= LocalDataStore.MAX_RESUME_TOKEN_AGE_SECONDS) {
					shouldPersist = true;
				} else {
					shouldPersist = (change.addedDocuments.size() + change.modifiedDocuments.size()) + change.removedDocuments.size() > 0;
				}
				if (shouldPersist) {
					localStore.targetCache.updateTargetData(newTargetData);
				}
			}
		}
		Map<DocKey, StoredDocument> changeSet = (Map) remoteEvent.g;
		Set<DocKey> resolvedLimboDocuments = (Set) remoteEvent.h;
		// Only keys found both in the change set and in remoteEvent.h are reported as resolved.
		for (DocKey key : changeSet.keySet()) {
			if (resolvedLimboDocuments.contains(key)) {
				localStore.persistence.getReferenceDelegate().onDocumentResolved(key);
			}
		}
		HashMap changedDocs = new HashMap();
		ArrayList removedKeys = new ArrayList();
		HashSet existenceChangedKeys = new HashSet();
		// The loop dereferences existingDoc without a check, so getAll must return an entry for
		// every key in the change set.
		Map<DocKey, StoredDocument> existingDocs = localStore.remoteDocuments.getAll(changeSet.keySet());
		for (Map.Entry<DocKey, StoredDocument> entry : changeSet.entrySet()) {
			DocKey key = entry.getKey();
			StoredDocument doc = entry.getValue();
			StoredDocument existingDoc = existingDocs.get(key);
			// Existence changes are collected before the outdated check, so a key whose update is
			// ignored still counts here.
			if (doc.exists() != existingDoc.exists()) {
				existenceChangedKeys.add(key);
			}
			if (doc.isMissing() && doc.version.equals(Version.NONE)) {
				removedKeys.add(doc.key);
			} else {
				// An update is outdated when the cached doc is valid and the update is older, or
				// equal while the cached doc has no pending writes. For example, a cached version
				// 5 with pending writes keeps an update at 5 but ignores one at 4.
				boolean outdated = existingDoc.isValid() && doc.version.compareTo(existingDoc.version) <= 0 && (doc.version.compareTo(existingDoc.version) != 0 || !existingDoc.hasPendingWrites());
				if (outdated) {
					Logger.log(1, "LocalStore", "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s", key, existingDoc.version, doc.version);
					// Skipped updates stay out of changedDocs, so no view is recomputed for them.
					continue;
				}
				Preconditions.checkArgument(!Version.NONE.equals(doc.remoteVersion), "Cannot add a document when the remote version is zero");
				localStore.remoteDocuments.add(doc, doc.remoteVersion);
			}
			changedDocs.put(key, doc);
		}
		localStore.remoteDocuments.removeAll(removedKeys);
		Version lastRemoteSnapshotVersion = localStore.targetCache.getLastRemoteSnapshotVersion();
		// A NONE version leaves the stored snapshot version alone; any other must not be older
		// than it, or checkArgument throws, so the stored version only moves forward.
		if (!remoteVersion.equals(Version.NONE)) {
			Preconditions.checkArgument(remoteVersion.compareTo(lastRemoteSnapshotVersion) >= 0, "Watch stream reverted to previous snapshot?? (%s < %s)", remoteVersion, lastRemoteSnapshotVersion);
			localStore.targetCache.setLastRemoteSnapshotVersion(remoteVersion);
		}
		LocalDocuments localDocuments = localStore.localDocuments;
		HashMap<DocKey, PendingChange> localViewReferences = new HashMap<>();
		// Pending local changes for the changed keys are gathered first, then passed to
		// computeViews together with the changed docs and the existence changes.
		localDocuments.collectPendingChanges(localViewReferences, changedDocs.keySet());
		return localDocuments.computeViews(changedDocs, localViewReferences, existenceChangedKeys);
	}

    @Override
    public Object a_6(Object value) {
        // Any kind other than 2 or 3 takes the default branch, which casts value to String. Kinds 2
        // and 3 cast value to Boolean.
        switch (kind){
            case 2:
            return  G0.a((G0) owner,(P0)payload, (O) sqlQuery,(Boolean) value);
            case 3:
            return c0_2.a((Map)owner, (c0_2) payload,(Boolean) sqlQuery,(Boolean)value);
            default:
            return e2_2.a((e2_2) owner, (a2_2) payload, (Vk) sqlQuery, (String) value);
        }
        
    }
}
