// Stand-in for the ad kit's banner presenter (not served): keeps the last ad, result, event and error it was told of.
package com.belrorix.adkit.presenter;

import android.util.Log;
import app.model.AdResult;
import com.belrorix.adkit.external.AdKitAdEntity;
import com.belrorix.adkit.external.InternalEventWithSlotId;
import com.belrorix.adkit.external.SnapAdKitSlot;
import kotlin.Pair;

public class BannerPresenterImpl {
    public AdKitAdEntity ad;
    public AdResult lastResult;
    public InternalEventWithSlotId lastEvent;
    public Throwable lastError;
    public boolean visible = true;

    public static boolean b(Boolean value) {
        return value;
    }

    public static boolean y(BannerPresenterImpl presenter, Boolean value) {
        return value && presenter.visible;
    }

    public static Object a(BannerPresenterImpl presenter, Boolean value) {
        return value;
    }

    public static Object e(BannerPresenterImpl presenter, Boolean value) {
        presenter.visible = value;
        return value;
    }

    public static Object c(BannerPresenterImpl presenter, AdKitAdEntity ad) {
        presenter.ad = ad;
        return ad;
    }

    public static Object p(BannerPresenterImpl presenter, AdKitAdEntity ad) {
        return c(presenter, ad);
    }

    public static Object w(BannerPresenterImpl presenter, AdResult result) {
        presenter.lastResult = result;
        return result;
    }

    public static void d(BannerPresenterImpl presenter, AdResult result) {
        presenter.lastResult = result;
    }

    public static void n(BannerPresenterImpl presenter, AdResult result) {
        presenter.lastResult = result;
    }

    public static void t(BannerPresenterImpl presenter, InternalEventWithSlotId event) {
        presenter.lastEvent = event;
    }

    public static void f(BannerPresenterImpl presenter, Throwable error) {
        presenter.lastError = error;
    }

    public static void h(BannerPresenterImpl presenter, Throwable error) {
        presenter.lastError = error;
    }

    public static void l(BannerPresenterImpl presenter, Throwable error) {
        presenter.lastError = error;
    }

    public static void q(BannerPresenterImpl presenter, Throwable error) {
        presenter.lastError = error;
    }

    public static void s(BannerPresenterImpl presenter, SnapAdKitSlot slot, Throwable error) {
        presenter.lastError = error;
    }

    // Runs when the banner is torn down.
    public static void z(BannerPresenterImpl presenter) {
        presenter.ad = null;
        presenter.visible = false;
    }

    public static void u(Throwable error) {
        Log.w("BannerPresenterImpl", "banner error", error);
    }

    public static void i(Pair event) {
        Log.d("BannerPresenterImpl", String.valueOf(event));
    }
}
