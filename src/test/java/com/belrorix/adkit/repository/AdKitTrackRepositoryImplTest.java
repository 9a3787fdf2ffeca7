/*
 * Builds AdKitTrackRepositoryImpl from real collaborators and drives its banner action track. The
 * call fails while no ad is playing. Once AdKitRepositoryImpl holds a playing ad and a slot id, it
 * records view-time timers and a track counter, advances the session's banner sequence number and
 * publishes an event.
 */
package com.belrorix.adkit.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belrorix.adkit.adsession.AdKitSession;
import com.belrorix.adkit.adtrack.AdKitTrackFactory;
import com.belrorix.adkit.external.AdKitAdEntity;
import com.belrorix.adkit.external.InternalEventWithSlotId;
import com.belrorix.adkit.internal.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdKitTrackRepositoryImplTest {

    @Test
    public void viewTimesOfThePlayingAdAddUpAndAreRecorded() {
        GrapheneLiteMetrics metrics = new GrapheneLiteMetrics();
        AdKitRepositoryImpl ads = new AdKitRepositoryImpl();
        AdKitSession session = new AdKitSession();
        Ho<InternalEventWithSlotId> events = new Ho<>();
        AdKitTrackRepository repository = new AdKitTrackRepositoryImpl(new SchedulersProvider(), new AdKitTrackFactory(),
                AdTracker::new, metrics, ads, new AdKitLogger(), session, events);
        // Before currentlyPlayingAd is set, the call fails with a NullPointerException carrying
        // this message.
        assertEquals("No ad is currently playing",
                assertThrows(NullPointerException.class, () -> repository.fireActionTrackForBanner(true).blockingGet()).getMessage());

        AdContext context = new AdContext();
        // The top view times add up: 1500 + 2500 = 4000; the bottom time of 700 comes from the
        // first entry only.
        context.trackEntries.add(new TrackEntry(1500, 700, 300));
        context.trackEntries.add(new TrackEntry(2500));
        EntityProps props = new EntityProps(AdType.REMOTE_WEBPAGE, new AdFormatInfo(null, null, "b", null));
        ads.currentlyPlayingAd = new AdKitAdEntity(context, props, null);
        ads.currentlyPlayingSlotId = "slot-3";
        assertTrue(repository.fireActionTrackForBanner(true).blockingGet());

        assertEquals("{TOP_SNAP_VIEW_TIME{ad_type=REMOTE_WEBPAGE}=[4000], BOTTOM_SNAP_VIEW_TIME{ad_type=REMOTE_WEBPAGE}=[700]}",
                metrics.timers.toString());
        assertEquals("{ADKIT_AD_TRACK_INFO{ad_type=APP_INSTALL, additional_format_type=BANNER}=1}", metrics.counters.toString());
        // The session's banner interaction sequence number moves from 0 to 1 after one track.
        assertEquals(1, session.trackSequenceNumberForBannerInteraction);
        // The first published event carries the slot id set on the ads repository.
        assertEquals("slot-3", events.published.get(0).getSlotId());
    }
}
