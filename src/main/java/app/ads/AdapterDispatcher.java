/*
 * Gathers many unrelated callback interfaces into one class whose final kind field picks the
 * branch in readJson, apply, a_6 and a_7, while every other method behaves the same for all kinds.
 * Since kind is the only state, a shared static instance carries no per-call data. readJson hands
 * the reader to ReportJsonParser or reads one ReportFile itself; apply serializes a CrashReport,
 * reads a cursor's first column, or throws a timeout error. then maps a failed Firestore task's
 * error, and the rest delegate to outside helpers, log, or do nothing.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import strings.StringFormat;

import rpc.Status;
import rpc.StatusException;
import rpc.StatusRuntimeException;

import com.google.android.datatransport.Transformer;
import transport.storage.SqlQueryHelper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.belrorix.adkit.core.SnapAdKit;
import com.belrorix.adkit.external.AdKitAdEntity;
import com.belrorix.adkit.internal.G0;
import com.belrorix.adkit.internal.I2;
import com.belrorix.adkit.internal.Ij;
import com.belrorix.adkit.internal.Kr;
import com.belrorix.adkit.internal.Mc;
import com.belrorix.adkit.internal.N2;
import com.belrorix.adkit.internal.R8;
import com.belrorix.adkit.internal.T5;
import com.belrorix.adkit.internal.a0_2;
import com.belrorix.adkit.internal.c0_2;
import com.belrorix.adkit.internal.c5_2;
import com.belrorix.adkit.internal.g5_2;
import com.belrorix.adkit.internal.k_2;
import com.belrorix.adkit.internal.m6_2;
import com.belrorix.adkit.internal.mb_2;
import com.belrorix.adkit.internal.ni;
import com.belrorix.adkit.internal.qb_2;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.internal.v9_2;
import com.belrorix.adkit.internal.z2_2;
import com.belrorix.adkit.presenter.BannerPresenterImpl;

import crashreport.ReportJsonParser;

import platforminfo.LibraryVersions;

import reportmodel.CrashReport;
import reportmodel.ReportFile;

import serialization.ReportSerializer;

import settings.SettingsController;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import util.FirestoreExceptions;
import util.ValueConsumer;
import util.ValueListener;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

/** Shared implementation of several callback interfaces; the behaviour is chosen by {@code kind}. */
public final class AdapterDispatcher implements MaxAdRevenueListener, OnFailureListener, SqlQueryHelper.CursorMapper, LibraryVersions.VersionExtractor, ReportJsonParser.ObjectParser, Transformer,
        SettingsController.Request.Handler, ValueListener, ValueConsumer, Continuation, rc_2, qb_2, c5_2, Ij {
    /**
     * Set once at construction and read only by the switches in readJson, apply, a_6 and a_7; a
     * value none of them lists, such as 13, takes the default branch in each.
     */
    public final int kind;

    /**
     * Accepts any int without checks, so instances beyond the shared ones below can exist, for
     * example kinds 3, 4 and 12, which only apply lists.
     */
    public AdapterDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * DEFAULT is used as the revenue listener in NativeAdHolder, and onAdRevenuePaid does nothing
     * for any kind.
     */
    public static final AdapterDispatcher DEFAULT = new AdapterDispatcher(0);
    /**
     * Kind 1 appears in no switch, so this instance acts exactly like DEFAULT: readJson parses a
     * report, apply reads a long from column 0, a_6 calls v9_2.a and a_7 calls ni.a.
     */
    public static final AdapterDispatcher DECODER = new AdapterDispatcher(1);
    /**
     * Kinds 5, 8, 10 and 11 are also in no switch and act like DEFAULT everywhere.
     */
    public static final AdapterDispatcher KIND_5 = new AdapterDispatcher(5);
    /**
     * Differs from the default only in readJson, where the reader goes to
     * ReportJsonParser.parseFiles.
     */
    public static final AdapterDispatcher KIND_6 = new AdapterDispatcher(6);
    /**
     * Differs from the default only in readJson, which reads a single object into a ReportFile.
     */
    public static final AdapterDispatcher REPORT_FILE_READER = new AdapterDispatcher(7);
    public static final AdapterDispatcher KIND_8 = new AdapterDispatcher(8);
    /**
     * Differs from the default only in apply, which takes a CrashReport and returns UTF-8 bytes.
     */
    public static final AdapterDispatcher REPORT_ENCODER = new AdapterDispatcher(9);
    public static final AdapterDispatcher KIND_10 = new AdapterDispatcher(10);
    public static final AdapterDispatcher KIND_11 = new AdapterDispatcher(11);

    /**
     * Kinds 14 to 28 take the default branches in readJson and apply and differ only in a_6 (15,
     * 16, 19, 21, 22, 25) and a_7 (17, 18, 20, 24), so 14, 23, 26, 27 and 28 act like DEFAULT.
     */
    public static final AdapterDispatcher KIND_14 = new AdapterDispatcher(14);
    public static final AdapterDispatcher KIND_15 = new AdapterDispatcher(15);
    public static final AdapterDispatcher KIND_16 = new AdapterDispatcher(16);
    public static final AdapterDispatcher KIND_17 = new AdapterDispatcher(17);
    public static final AdapterDispatcher KIND_18 = new AdapterDispatcher(18);
    public static final AdapterDispatcher KIND_19 = new AdapterDispatcher(19);
    public static final AdapterDispatcher KIND_20 = new AdapterDispatcher(20);
    public static final AdapterDispatcher KIND_21 = new AdapterDispatcher(21);
    public static final AdapterDispatcher KIND_22 = new AdapterDispatcher(22);
    public static final AdapterDispatcher KIND_23 = new AdapterDispatcher(23);
    public static final AdapterDispatcher KIND_24 = new AdapterDispatcher(24);
    public static final AdapterDispatcher KIND_25 = new AdapterDispatcher(25);
    public static final AdapterDispatcher KIND_26 = new AdapterDispatcher(26);
    public static final AdapterDispatcher KIND_27 = new AdapterDispatcher(27);
    public static final AdapterDispatcher KIND_28 = new AdapterDispatcher(28);

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 6:
                return ReportJsonParser.parseFiles(jsonReader);
            case 7:
                // Fields may come in any order and unknown names are skipped; if a name repeats,
                // the later value wins.
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // A null name throws NullPointerException here, before any comparison.
                    Objects.requireNonNull(nextName);
                    if (nextName.equals("filename")) {
                        filename = jsonReader.nextString();
                        if (filename == null) {
                            throw new NullPointerException("Null filename");
                        }
                    } else if (nextName.equals("contents")) {
                        // Invalid Base64 makes decode throw IllegalArgumentException.
                        contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                    } else {
                        // skipValue consumes the whole value, nested objects included, so the next
                        // nextName call lands on the following name.
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                // Each absent property adds its name with a leading space to missing, so missing
                // stays empty only when both were read.
                String missing = filename == null ? " filename" : "";
                if (contents == null) {
                    missing = StringFormat.concat(missing, " contents");
                }
                if (missing.isEmpty()) {
                    // On this path the third ReportFile argument is always null.
                    return new ReportFile(filename, contents, null);
                }
                throw new IllegalStateException(StringFormat.concat("Missing required properties:", missing));
            default:
                return ReportJsonParser.parseReport(jsonReader);
        }
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            // Kinds 3 and 4 never return; they always throw with input as the cause, and input
            // must be a Throwable.
            case 3:
                Throwable cause = (Throwable) input;
                throw new SynchronizationException("Timed out while trying to open db.", cause);
            case 4:
                Throwable lockCause = (Throwable) input;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", lockCause);
            case 9:
                CrashReport report = (CrashReport) input;
                // Input must be a CrashReport; the serializer's text comes back as UTF-8 bytes,
                // typed as Object.
                return ReportSerializer.INSTANCE.serialize(report).getBytes(Charset.forName("UTF-8"));
            case 12:
                Cursor cursor = (Cursor) input;
                // Kind 12 and the default both read column 0 as a long. input must be a Cursor
                // already on a row, or the cast or read fails.
                return cursor.getLong(0);
            default:
                // The long is boxed to Long to fit the Object return type.
                return ((Cursor) input).getLong(0);
        }
    }

    /**
     * Same for every kind; context must be a Context. ApplicationInfo.minSdkVersion exists only
     * from API 24 (N), so below that, or with no application info, the result is the empty string;
     * on API 30 with a minimum of 21 it returns "21".
     */
    @Override
    public String getMinSdkVersion(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {

    }

    /**
     * Same for every kind: the failure is only logged with its stack trace, not rethrown or passed
     * on.
     */
    @Override
    public void onFailure(Exception exception) {
        Log.w("FirebaseHelper", "Error adding document", exception);
    }

    /**
     * Same for every kind. On success the result is cast to Void, so the task must carry a null
     * result; on failure the task's exception is turned into a FirebaseFirestoreException and
     * thrown.
     */
    @Override
    public Object then(Task task) throws Exception {
        if (task.isSuccessful()) {
            return (Void) task.getResult();
        }
        Exception exception = task.getException();
        // Both status exception types carry a Status, which
        // FirestoreExceptions.exceptionFromStatus turns into the replacement exception.
        if (exception instanceof StatusException) {
            Status status = ((StatusException) exception).status;
            exception = FirestoreExceptions.exceptionFromStatus(status);
        } else if (exception instanceof StatusRuntimeException) {
            Status status = ((StatusRuntimeException) exception).status;
            exception = FirestoreExceptions.exceptionFromStatus(status);
        }
        // A FirebaseFirestoreException is rethrown as is and keeps its code; anything else is
        // wrapped with Code.UNKNOWN, keeping its message and itself as the cause.
        if (exception instanceof FirebaseFirestoreException) {
            throw exception;
        }
        throw new FirebaseFirestoreException(exception.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, exception);
    }

    @Override
    public Object a_6(Object input) {
        // Most kinds go to v9_2.a. Only 25, 22, 21, 19, 16 and 15 differ, and each casts input to
        // the type its target takes.
        switch (kind) {
            // These nine kinds and the default all reach v9_2.a with an a0_2; an input of the
            // wrong type fails with ClassCastException at the cast, before any call.
            case 28:
                return v9_2.a((a0_2) input);
            case 27:
                return v9_2.a((a0_2) input);
            case 26:
                return v9_2.a((a0_2) input);
            case 25:
                return m6_2.a((T5.a_2) input);
            case 24:
                return v9_2.a((a0_2) input);
            case 23:
                return v9_2.a((a0_2) input);
            case 22:
                return c0_2.b((Throwable) input);
            case 21:
                return c0_2.a((z2_2) input);
            case 20:
                return v9_2.a((a0_2) input);
            case 19:
                return Mc.b((Throwable) input);
            case 18:
                return v9_2.a((a0_2) input);
            case 17:
                return v9_2.a((a0_2) input);
            case 16:
                return G0.a((z2_2) input);
            case 15:
                return SnapAdKit.i((AdKitAdEntity) input);
            case 14:
                return v9_2.a((a0_2) input);
            default:
                return v9_2.a((a0_2) input);
        }
    }

    /**
     * Same for every kind: passes value straight to g5_2.a and returns its string.
     */
    @Override
    public String a(R8 value) {
        return g5_2.a(value);
    }

    /**
     * Same for every kind; value must be a Boolean or the cast throws ClassCastException.
     */
    @Override
    public boolean a(Object value) {
        return BannerPresenterImpl.b((Boolean) value);
    }

    /**
     * Only kinds 24, 20, 18 and 17 have their own source here; every other kind, including 15, 16,
     * 19, 21, 22 and 25 that differ in a_6, gets ni.a().
     */
    @Override
    public mb_2[] a_7() {
        switch (kind) {
            case 24:
                return k_2.a();
            case 20:
                return N2.a();
            case 18:
                return Kr.b();
            case 17:
                return I2.a();
            default:
                return ni.a();
        }
    }

    @Override
    public void accept(Object input) {
        // Input must be a String or null; any other type throws ClassCastException at this cast.
        String value = (String) input;
    }
}
