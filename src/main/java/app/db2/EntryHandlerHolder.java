/*
 * Packs several unrelated roles into one class whose untyped slots, first and second, mean
 * different things for each constructor and kind. As a PageSource it walks pages from the source
 * in second while skipping ids held in the Set in first. zza serves asset-pack work for kinds 1
 * and 2 and acts as a Provider otherwise. Kind 8 builds a video view in a FrameLayout, and kind 6
 * keeps two channel trackers over one shared InfluenceRepository and picks them per app entry
 * action. Only the methods matching how an instance was built work, since each one casts the
 * slots.
 */
package app.db2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.play.core.assetpacks.a1_2;
import com.google.android.play.core.assetpacks.c1_2;
import com.google.android.play.core.assetpacks.d1_2;
import com.google.android.play.core.assetpacks.h2_2;
import com.google.android.play.core.assetpacks.m2_2;
import com.google.android.play.core.assetpacks.y0_2;
import com.onesignal.i0_2;
import com.onesignal.n1_2;
import com.onesignal.OneSignal;

import kotlin.jvm.internal.Intrinsics;

import influence.InfluenceConstants;

import keys.BundleKeys;

import pages.Direction;
import pages.Page;
import pages.PageSource;

import playcore.Components;
import playcore.Provider;

import trackers.ChannelTracker;
import trackers.DefaultChannelTracker;
import trackers.InfluenceRepository;
import trackers.OpenChannelTracker;

import views.VideoViewProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EntryHandlerHolder implements c1_2, Provider, VideoViewProvider, PageSource {
    // Selects which of the behaviours this instance serves.
    public final int kind;
    public Object first;
    public Object second;

    /**
     * General constructor: the caller chooses kind and must supply slot values of the types that
     * kind's methods cast to.
     */
    public EntryHandlerHolder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public Page getFirstPage() {
        // Returns the source's first page directly; the skip set in first is not consulted here.
        return ((PageSource) this.second).getFirstPage();
    }

    public Page getPageInDirection(Page page, Direction direction) {
        // Keeps stepping in the same direction past pages whose id is in the set, and a null from
        // the source at any step ends the walk with null. Example: with pages A, B, C and B
        // skipped, moving forward from A gets B, steps again to C, and returns C.
        Page pageInDirection = ((PageSource) this.second).getPageInDirection(page, direction);
        if (pageInDirection != null) {
            while (((Set) this.first).contains(pageInDirection.id)) {
                pageInDirection = ((PageSource) this.second).getPageInDirection(pageInDirection, direction);
                if (pageInDirection == null) {
                    return null;
                }
            }
        }
        return pageInDirection;
    }

    public Object zza() {
        switch (this.kind) {
            case 1: {
                d1_2 manager = (d1_2) this.first;
                Bundle bundle = (Bundle) this.second;
                Objects.requireNonNull(manager);
                // Bundle.getInt gives 0 for a missing key, so a missing or zero session_id falls
                // through to TRUE, as does an id that is not in the manager's map.
                int sessionId = bundle.getInt("session_id");
                if (sessionId != 0) {
                    Integer key = sessionId;
                    if (manager.e.containsKey(key)) {
                        a1_2 session = manager.e.get(key);
                        // A session whose c.d is 6 yields FALSE before the bundle's status is even
                        // read.
                        if (session.c.d == 6) {
                            return Boolean.FALSE;
                        }
                        // The status key is built from "status" and a value taken from the bundle,
                        // and the result is the negation of y0_2.c applied to the stored state and
                        // the incoming status.
                        int status = bundle.getInt(BundleKeys.compose("status", d1_2.c(bundle)));
                        return !y0_2.c(session.c.d, status);
                    }
                }
                return Boolean.TRUE;
            }
            case 2:
                d1_2 packManager = (d1_2) this.first;
                List<String> names = (List) this.second;
                Objects.requireNonNull(packManager);
                HashMap<String, a1_2> latestByName = new HashMap<>();
                // Keeps, for each requested name, the entry with the largest a. The strict
                // comparison keeps the first one seen on a tie, and a missing entry counts as -1,
                // so entries with a of -1 or less are never stored. Example: entries with a of 3
                // and 5 for one name leave the 5 entry, and names with no entry are absent from
                // the map.
                for (a1_2 next : packManager.e.values()) {
                    String name = next.c.a;
                    if (names.contains(name)) {
                        a1_2 existing = latestByName.get(name);
                        if ((existing == null ? -1 : existing.a) < next.a) {
                            latestByName.put(name, next);
                        }
                    }
                }
                return latestByName;
            default:
                h2_2 result = (h2_2) ((Provider) this.first).zza();
                Context context = ((m2_2) this.second).a();
                // Both asset-pack services are set to disabled-until-used before the null check
                // below, so this happens even when the provider returned null.
                Components.setEnabledSetting(context.getPackageManager(),
                        new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
                Components.setEnabledSetting(context.getPackageManager(),
                        new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
                Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
                return result;
        }
    }

    public EntryHandlerHolder() {
        // Kind 4 starts with an empty HashMap in each slot.
        this.kind = 4;
        this.first = new HashMap();
        this.second = new HashMap();
    }

    /**
     * kind 8 always creates a TextureView in first. It also creates a SurfaceView in second only
     * when useTextureView is false and the SDK is at least 26.
     */
    public EntryHandlerHolder(FrameLayout frameLayout, boolean useTextureView) {
        View videoView;
        this.kind = 8;
        this.first = new TextureView(frameLayout.getContext());
        // The view is added at child index 0, full size and centred, so it lies beneath the
        // frame's other children; it is then hidden at once.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (useTextureView || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            videoView = (TextureView) this.first;
        } else {
            videoView = new SurfaceView(frameLayout.getContext());
            // Only this branch fills second; the TextureView in first is created either way but is
            // added to the frame only in the other branch.
            this.second = videoView;
        }
        frameLayout.addView(videoView, 0, layoutParams);
        getVideoView().setVisibility(View.INVISIBLE);
    }

    public View getVideoView() {
        // Prefers the SurfaceView when second holds one, and otherwise returns the TextureView in
        // first.
        View view = (SurfaceView) this.second;
        return view == null ? (TextureView) this.first : view;
    }

    public EntryHandlerHolder(i0_2 dataSource, n1_2 logger, i0_2 timeProvider) {
        this.kind = 6;
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        // Both trackers share the single InfluenceRepository in second, built from dataSource; the
        // map is filled here and read by the two getters below.
        this.first = new ConcurrentHashMap();
        this.second = new InfluenceRepository(dataSource);
        ((ConcurrentHashMap) this.first).put(InfluenceConstants.DEFAULT_KEY, new DefaultChannelTracker((InfluenceRepository) this.second, logger, timeProvider));
        ((ConcurrentHashMap) this.first).put(InfluenceConstants.OPEN_KEY, new OpenChannelTracker((InfluenceRepository) this.second, logger, timeProvider));
    }

    public ChannelTracker getDefaultHandler() {
        ConcurrentHashMap trackers = (ConcurrentHashMap) this.first;
        Object tracker = trackers.get(InfluenceConstants.DEFAULT_KEY);
        Intrinsics.checkNotNull(tracker);
        return (ChannelTracker) tracker;
    }

    public ChannelTracker getOpenHandler() {
        ConcurrentHashMap trackers = (ConcurrentHashMap) this.first;
        Object tracker = trackers.get(InfluenceConstants.OPEN_KEY);
        Intrinsics.checkNotNull(tracker);
        return (ChannelTracker) tracker;
    }

    public List getEntryHandlers(OneSignal.AppEntryAction entryAction) {
        ChannelTracker handler;
        Intrinsics.checkNotNullParameter(entryAction, "entryAction");
        ArrayList handlers = new ArrayList();
        // APP_CLOSE yields an empty list, APP_OPEN yields the open tracker followed by the default
        // one, and any other action yields only the default tracker.
        if (entryAction.equals(OneSignal.AppEntryAction.APP_CLOSE)) {
            return handlers;
        }
        if (entryAction.equals(OneSignal.AppEntryAction.APP_OPEN)) {
            handler = getOpenHandler();
        } else {
            handler = null;
        }
        if (handler != null) {
            handlers.add(handler);
        }
        handlers.add(getDefaultHandler());
        return handlers;
    }
}
