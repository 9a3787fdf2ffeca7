/*
 * Fires a track event for the additional format of the ad that is currently playing, such as a
 * banner, and records metrics about it. fireActionTrackForBanner picks the format type and calls
 * fireAdditionalFormatAdTrack. That method asks AdKitTrackFactory for a track request, sums the
 * snap view times from its entries, sends it through AdTracker on the network scheduler, and adds
 * view-time timers on success. Back on the computation scheduler, a successful track adds a
 * counter, bumps the session's banner track sequence number and emits BannerAdImpressionRecorded
 * with the current slot id. Ref holders carry the view times and the ad entity between the chained
 * steps.
 */
package com.belrorix.adkit.repository;

import com.belrorix.adkit.adsession.AdKitSession;
import com.belrorix.adkit.adtrack.AdKitTrackFactory;
import com.belrorix.adkit.external.AdKitAdEntity;
import com.belrorix.adkit.external.BannerAdImpressionRecorded;
import com.belrorix.adkit.external.InternalEventWithSlotId;
import com.belrorix.adkit.internal.AdAdditionalFormatType;
import com.belrorix.adkit.internal.AdContext;
import com.belrorix.adkit.internal.AdEntityPayload;
import com.belrorix.adkit.internal.AdFormatInfo;
import com.belrorix.adkit.internal.AdKitLogger;
import com.belrorix.adkit.internal.AdTrackRequest;
import com.belrorix.adkit.internal.AdTracker;
import com.belrorix.adkit.internal.AdType;
import com.belrorix.adkit.internal.EntityProps;
import com.belrorix.adkit.internal.GrapheneLiteMetrics;
import com.belrorix.adkit.internal.Ho;
import com.belrorix.adkit.internal.SchedulersProvider;
import com.belrorix.adkit.internal.TrackEntry;
import com.belrorix.adkit.internal.ak;
import com.belrorix.adkit.metric.AdKitMetrics;

import java.net.MalformedURLException;
import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

public final class AdKitTrackRepositoryImpl implements AdKitTrackRepository {
    public static final Companion Companion = new Companion(null);
    private final AdKitRepository adKitRepository;
    private final AdKitSession adKitSession;
    /**
     * Receives a BannerAdImpressionRecorded event, tagged with the current slot id, after each
     * successful banner track.
     */
    private final Ho<InternalEventWithSlotId> adKitBannerInternalEventSubject;
    private final ak<AdTracker> adTracker;
    private final AdKitTrackFactory adKitTrackFactory;
    private final GrapheneLiteMetrics grapheneLite;
    private final SchedulersProvider scheduler;
    private final AdKitLogger logger;

    public AdKitTrackRepositoryImpl(SchedulersProvider scheduler, AdKitTrackFactory adKitTrackFactory, ak<AdTracker> adTracker, GrapheneLiteMetrics grapheneLite, AdKitRepository adKitRepository, AdKitLogger logger, AdKitSession adKitSession, Ho<InternalEventWithSlotId> adKitBannerInternalEventSubject) {
        this.scheduler = scheduler;
        this.adKitTrackFactory = adKitTrackFactory;
        this.adTracker = adTracker;
        this.grapheneLite = grapheneLite;
        this.adKitRepository = adKitRepository;
        this.logger = logger;
        this.adKitSession = adKitSession;
        this.adKitBannerInternalEventSubject = adKitBannerInternalEventSubject;
    }

    /**
     * Public static forwarders that serve as lambda targets in the Rx chains; each one calls the
     * matching private method.
     */
    public static SingleSource<Boolean> collectViewTimesCallback(Ref.LongRef topSnapViewTime, Ref.LongRef bottomSnapViewTime, AdKitTrackRepositoryImpl adKitTrackRepositoryImpl, AdTrackRequest adTrackRequest) throws MalformedURLException {
        return recordViewTimesAndTrack(topSnapViewTime, bottomSnapViewTime, adKitTrackRepositoryImpl, adTrackRequest);
    }

    public static void logViewTimesCallback(AdKitTrackRepositoryImpl adKitTrackRepositoryImpl, Ref.ObjectRef adEntityRef, Ref.LongRef topSnapViewTime, Ref.LongRef bottomSnapViewTime, Boolean success) {
        addViewTimeTimers(adKitTrackRepositoryImpl, adEntityRef, topSnapViewTime, bottomSnapViewTime, success);
    }

    public static void trackFailureCallback(AdKitTrackRepositoryImpl adKitTrackRepositoryImpl, Throwable error) {
        logBannerTrackError(adKitTrackRepositoryImpl, error);
    }

    /**
     * The three Ref objects are filled by recordViewTimesAndTrack inside flatMap and read later by
     * addViewTimeTimers in doOnSuccess, so the two steps must stay in that order. With no playing
     * ad the method returns a "No ad is currently playing" error. A playing ad without an ad
     * context gets the AdResponsePayload error instead.
     */
    public Single<Boolean> fireAdditionalFormatAdTrack(AdAdditionalFormatType additionalFormatType, boolean isActionTrack) {
        Ref.LongRef topSnapViewTime = new Ref.LongRef();
        Ref.LongRef bottomSnapViewTime = new Ref.LongRef();
        Ref.ObjectRef adEntityRef = new Ref.ObjectRef<>();
        Single trackResult = null;
        AdKitAdEntity currentlyPlayingAd = this.adKitRepository.getCurrentlyPlayingAd();
        if (currentlyPlayingAd != null) {
            adEntityRef.element = currentlyPlayingAd;
            AdContext adContext = currentlyPlayingAd.getEntity().getAdContext();
            if (adContext != null) {
                EntityProps entityProps = currentlyPlayingAd.getEntity().getEntityProps();
                // A non-null format value is wrapped into an AdEntityPayload through AdFormatInfo;
                // a null value passes a null payload to the factory.
                String formatValue = currentlyPlayingAd.getEntity().getEntityProps().getFormatDetails().getFormatValue();
                trackResult = this.adKitTrackFactory.buildAdditionalFormatAdTrackInfo(adContext, entityProps, additionalFormatType, formatValue != null ? new AdEntityPayload(new AdFormatInfo(null, null, formatValue, null, 11, null), null, false, null, null, false, false, null, 254, null) : null, isActionTrack);
            }
            // A missing ad context leaves trackResult null, which turns into a NullPointerException
            // error instead of a skipped track.
            if (trackResult == null) {
                trackResult = Single.error(new NullPointerException("AdResponsePayload should not be null, cannot fire track"));
            }
            // Nothing runs until subscription, and subscribeOn moves both the view-time collection
            // and the tracker call onto the network scheduler.
            trackResult = trackResult.flatMap(request -> {
                return collectViewTimesCallback(topSnapViewTime, bottomSnapViewTime, this, (AdTrackRequest) request);
            }).doOnSuccess(success -> {
                logViewTimesCallback(this, adEntityRef, topSnapViewTime, bottomSnapViewTime, (Boolean) success);
            }).subscribeOn(this.scheduler.network("AdKitTrackRepositoryImpl"));
        }
        // trackResult can be null here only when no ad was playing, because the branch above
        // always assigns it a non-null Single.
        return trackResult == null ? Single.error(new NullPointerException("No ad is currently playing")) : trackResult;
    }

    // Records the summed top snap view time and, for remote webpages, the first bottom snap view time before firing the track.
    private static final SingleSource<Boolean> recordViewTimesAndTrack(Ref.LongRef topSnapViewTime, Ref.LongRef bottomSnapViewTime, AdKitTrackRepositoryImpl adKitTrackRepositoryImpl, AdTrackRequest adTrackRequest) throws MalformedURLException {
        Iterable<TrackEntry> entries = adTrackRequest.getTrackInfo().getEntries();
        ArrayList<Long> topSnapViewTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (TrackEntry trackEntry : entries) {
            topSnapViewTimes.add(trackEntry.getSnapTrackInfo().getTopSnapInfo().getViewTimeMillis());
        }
        topSnapViewTime.element = CollectionsKt.sumOfLong(topSnapViewTimes);
        if (adTrackRequest.getAdInfo().getAdProps().getAdType() == AdType.REMOTE_WEBPAGE) {
            Iterable<TrackEntry> bottomEntries = adTrackRequest.getTrackInfo().getEntries();
            ArrayList<Long> bottomSnapViewTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bottomEntries, 10));
            for (TrackEntry bottomEntry : bottomEntries) {
                bottomSnapViewTimes.add(!bottomEntry.getSnapTrackInfo().getBottomSnapInfos().isEmpty() ? CollectionsKt.firstOrNull(bottomEntry.getSnapTrackInfo().getBottomSnapInfos()).getViewTimeMillis() : 0L);
            }
            Long firstViewTime = CollectionsKt.firstOrNull(bottomSnapViewTimes);
            bottomSnapViewTime.element = firstViewTime != null ? firstViewTime : 0L;
        }
        // The tracker's Boolean becomes the chain's success value, which gates the timers and the
        // banner result handling.
        return adKitTrackRepositoryImpl.adTracker.get().track(adTrackRequest);
    }

    /**
     * Nothing is recorded unless the track succeeded. The top-snap timer is always added on
     * success, even at 0 ms. The bottom-snap timer is added only when its time is positive, so
     * non-webpage ads never get one.
     */
    private static final void addViewTimeTimers(AdKitTrackRepositoryImpl adKitTrackRepositoryImpl, Ref.ObjectRef adEntityRef, Ref.LongRef topSnapViewTime, Ref.LongRef bottomSnapViewTime, Boolean success) {
        if (success) {
            adKitTrackRepositoryImpl.grapheneLite.addTimer(AdKitMetrics.TOP_SNAP_VIEW_TIME.withDimensions("ad_type", ((AdKitAdEntity) adEntityRef.element).getAdType()), topSnapViewTime.element);
            if (bottomSnapViewTime.element > 0) {
                adKitTrackRepositoryImpl.grapheneLite.addTimer(AdKitMetrics.BOTTOM_SNAP_VIEW_TIME.withDimensions("ad_type", ((AdKitAdEntity) adEntityRef.element).getAdType()), bottomSnapViewTime.element);
            }
        }
    }

    /**
     * On success it adds a counter, increments the session's banner track sequence number and
     * emits an impression event with the slot id that is current at that moment. A false result
     * only logs.
     */
    private static final void onBannerTrackResult(AdKitTrackRepositoryImpl adKitTrackRepositoryImpl, AdType adType, AdAdditionalFormatType additionalFormatType, boolean isActionTrack, Boolean success) {
        if (success) {
            GrapheneLiteMetrics.Companion.addCounter(adKitTrackRepositoryImpl.grapheneLite, AdKitMetrics.ADKIT_AD_TRACK_INFO.withDimensions("ad_type", adType.toString()).withDimensions("additional_format_type", additionalFormatType), 0L, 2, null);
            adKitTrackRepositoryImpl.adKitSession.incrementTrackSequenceNumberForBannerInteraction();
            adKitTrackRepositoryImpl.adKitBannerInternalEventSubject.a(new InternalEventWithSlotId(BannerAdImpressionRecorded.INSTANCE, adKitTrackRepositoryImpl.adKitRepository.getCurrentlyPlayingSlotID()));
            adKitTrackRepositoryImpl.logger.ads("AdKitTrackRepositoryImpl", "successfully fired additional format ad track (action track: " + isActionTrack + ")");
        } else {
            adKitTrackRepositoryImpl.logger.ads("AdKitTrackRepositoryImpl", "Failed to fire ad track");
        }
    }

    /**
     * Only a fixed message is logged; the throwable is not included in the log line.
     */
    private static final void logBannerTrackError(AdKitTrackRepositoryImpl adKitTrackRepositoryImpl, Throwable error) {
        adKitTrackRepositoryImpl.logger.ads("AdKitTrackRepositoryImpl", "Failed to fire ad track");
    }

    @Override
    public Single<Boolean> fireActionTrackForBanner(boolean isActionTrack) {
        this.logger.ads("AdKitTrackRepositoryImpl", "Fire Action Track");
        // The ad type is fixed to APP_INSTALL whatever ad is playing, and it is used only as the
        // counter's ad_type dimension.
        AdType adType = AdType.APP_INSTALL;
        AdKitAdEntity currentlyPlayingAd = this.adKitRepository.getCurrentlyPlayingAd();
        // With no playing ad, or an ad without a format type, BANNER is used. Even then, with no
        // ad at all, fireAdditionalFormatAdTrack still returns an error.
        AdAdditionalFormatType additionalFormatType = currentlyPlayingAd == null ? null : currentlyPlayingAd.getAdditionalFormatType();
        if (additionalFormatType == null) {
            additionalFormatType = AdAdditionalFormatType.BANNER;
        }
        // additionalFormatType is reassigned above, so it is not effectively final. This copy lets
        // the lambda capture it.
        AdAdditionalFormatType formatType = additionalFormatType;
        // observeOn puts the success and error handlers on the computation scheduler, after the
        // track itself has run on the network scheduler.
        return fireAdditionalFormatAdTrack(additionalFormatType, isActionTrack).observeOn(this.scheduler.computation("AdKitTrackRepositoryImpl")).doOnSuccess(success -> {
            onBannerTrackResult(this, adType, formatType, isActionTrack, success);
        }).doOnError(error -> {
            trackFailureCallback(this, error);
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
