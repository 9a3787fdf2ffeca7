/*
 * Acts as an image transform, a provider and a removal listener, keeping all state in three
 * untyped fields that each method casts to the type it needs. In transform, pending is a bitmap
 * pool and target and pinned are transforms. In get, pending supplies a context and target and
 * pinned are providers. In the key-tracking methods, target is a Store, pinned a set of document
 * keys and pending an optional ResourceCallback. Those methods need pinned to be a Set:
 * resetPending installs a fresh HashSet, and clearPending leaves it null again.
 */
package app.widget2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import write.WriteMode;
import write.WriteRequest;

import com.google.android.play.core.assetpacks.l2_2;
import com.google.android.play.core.assetpacks.m2_2;
import com.google.android.play.core.assetpacks.n2_2;

import store.Bucket;
import store.BucketKey;
import store.Index;
import store.Pins;
import store.RemovalEvent;
import store.RemovalListener;
import store.Store;

import model.DocumentKey;
import document.Mode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import engine.ResourceCallback;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import provider.Provider;
import provider.ProviderHolder;
import provider.Providers;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import transform.ImageTransform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class DrawableTransformer implements ImageTransform, Provider, RemovalListener {

    /**
     * Cast to a bitmap pool in transform, to a ResourceCallback in isRetained, and replaced by
     * setCallback.
     */
    public Object pending;
    public final Object target;
    /**
     * Reassigned by resetPending and clearPending, so unlike target it is not final.
     */
    public Object pinned;

    public DrawableTransformer(Object first, Object second, Object third) {
        this.pending = first;
        this.target = second;
        this.pinned = third;
    }

    /**
     * Leaves pending and pinned null, so resetPending has to run before any pin, unpin, toggle,
     * retain or removal event.
     */
    public DrawableTransformer(Store store) {
        target = store;
    }

    public DrawableTransformer(WriteMode writeMode) {
        pending = writeMode;
        target = new HashSet<>();
        pinned = new ArrayList<>();
    }

    @Override
    public Object get() {
        // The context comes from pending; target's provider is used when l2_2.a(context) returns
        // null, otherwise pinned's.
        Context context = ((m2_2) pending).a();
        ProviderHolder targetProvider = Providers.wrap((Provider) target);
        ProviderHolder pinnedProvider = Providers.wrap((Provider) pinned);
        n2_2 manager = (n2_2) (l2_2.a(context) == null ? targetProvider.get() : pinnedProvider.get());


        // Throws NullPointerException with this message if the chosen provider yields null.
        Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    @Override
    public void clearPending() {
        // Sweeps the pinned keys: each key for which isRetained is false is removed from the
        // store's pins in a single removeAll, and retained keys stay pinned. Afterwards pinned is
        // null until resetPending runs.
        Store store = (Store) target;
        Pins pins = store.pins;
        ArrayList<DocumentKey> toRemove = new ArrayList<>();
        Set<DocumentKey> keys = (Set<DocumentKey>) pinned;
        for (DocumentKey key : keys) {
            boolean retained = isRetained(key);
            if (!retained) {
                toRemove.add(key);
            }
        }
        pins.removeAll(toRemove);
        pinned = null;
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        // Bitmap drawables are wrapped as a BitmapResource backed by the pool in pending and
        // handed to target's transform. GIF drawables go unchanged to pinned's transform, and any
        // other drawable yields null.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ImageTransform) target).transform(BitmapResource.obtain(
                    ((BitmapDrawable) drawable).getBitmap(),
                    (BitmapPool) pending), options);
        } else if (drawable instanceof GifDrawable) {
            return ((ImageTransform) pinned).transform(resource, options);
        }
        return null;
    }

    @Override
    public void resetPending() {
        pinned = new HashSet<>();
    }

    @Override
    public long getDuration() {
        return -1;
    }

    @Override
    public void setCallback(ResourceCallback callback) {
        pending = callback;
    }

    @Override
    public void onTargetRemoved(RemovalEvent event) {
        Store store = (Store) target;
        Index index = store.index;
        Set<DocumentKey> keys = (Set<DocumentKey>) pinned;
        int slot = event.slot;

        // Every key stored under the removed slot is added to pinned before the slot leaves the
        // index, so a later clearPending rechecks whether each is still retained.
        Iterator i = index.tree.valuesFor(slot).iterator();
        while (i.hasNext()) {
            DocumentKey key = (DocumentKey) i.next();
            keys.add(key);
        }

        index.map.remove(event.key);
        index.tree.removeKey(event.slot);
    }

    @Override
    public void pin(DocumentKey key) {
        ((Set<DocumentKey>) pinned).add(key);
    }

    @Override
    public void unpin(DocumentKey key) {
        ((Set<DocumentKey>) pinned).remove(key);
    }

    @Override
    public void toggle(DocumentKey key) {
        // Flips by retention, not by set membership: a key still retained is removed from pinned,
        // otherwise it is added.
        if(isRetained(key)) ((Set<DocumentKey>) pinned).remove(key);
        else ((Set<DocumentKey>) pinned).add(key);
    }

    @Override
    public void retain(DocumentKey key) {
        ((Set<DocumentKey>) pinned).add(key);
    }

    /**
     * A key counts as retained if the index tree holds it, if any bucket references it, or if the
     * callback in pending reports containing it. Checking stops at the first hit, and the callback
     * check is skipped while pending is null.
     */
    public boolean isRetained(DocumentKey key) {
        boolean isIndexed = ((Store) target).index.tree.contains(key);
        if(isIndexed){
            return true;
        }
        if(isReferencedElsewhere(key)){
            return true;
        }
        return pending != null && ((ResourceCallback) pending).contains(key);

    }

    public WriteRequest createRequest() {
        return new WriteRequest(this, Mode.DEFAULT, false,null);
    }

    public boolean isReferencedElsewhere(DocumentKey key) {
        for (Bucket bucket : ((Store) target).buckets.values()) {
            Objects.requireNonNull(bucket);
            BucketKey bucketKey = new BucketKey(key, 0);
            // Starts the bucket's ordered map at (key, 0) and checks only the first entry reached;
            // a match on its key means this bucket references key.
            Iterator<Map.Entry<BucketKey, Void>> entries = bucket.nodes.map.tailIterator(bucketKey);
            boolean found = entries.hasNext() && entries.next().getKey().key.equals(key);

            if(found)return  true;
        }
        return false;
    }
}
