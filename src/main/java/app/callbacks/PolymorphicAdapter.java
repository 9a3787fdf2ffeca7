/*
 * Holds stateless callbacks shared through static instances, one per kind, and each instance can
 * act as any of many interfaces. Methods that switch on kind use it to pick a branch, while the
 * methods without a switch behave the same for every instance. handle, onAdFinished, onComplete
 * and onDone have empty bodies, so any instance can serve as a no-op listener for those callbacks.
 * The notable branches parse a loaded-image record from JSON, encode client metrics to protobuf
 * bytes, step through or read a database cursor, and read the installer name or target SDK from a
 * Context.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import transport.storage.SqlQueryHelper;

import strings.StringFormat;

import app.adcallbacks.AdCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.firebase.firestore.DocumentReference;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.belrorix.adkit.external.InternalEventWithSlotId;
import com.belrorix.adkit.internal.A6;
import com.belrorix.adkit.internal.B8;
import com.belrorix.adkit.internal.G0;
import com.belrorix.adkit.internal.Ij;
import com.belrorix.adkit.internal.Pf;
import com.belrorix.adkit.internal.Sf;
import com.belrorix.adkit.internal.Xg;
import com.belrorix.adkit.internal.Yg;
import com.belrorix.adkit.internal.al;
import com.belrorix.adkit.internal.c0_2;
import com.belrorix.adkit.internal.d4_2;
import com.belrorix.adkit.internal.db_2;
import com.belrorix.adkit.internal.dk;
import com.belrorix.adkit.internal.e2_2;
import com.belrorix.adkit.internal.ic_2;
import com.belrorix.adkit.internal.mb_2;
import com.belrorix.adkit.internal.n_2;
import com.belrorix.adkit.internal.qb_2;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.internal.sd;
import com.belrorix.adkit.internal.sn;
import com.belrorix.adkit.internal.wj;
import com.belrorix.adkit.internal.x8_2;
import com.belrorix.adkit.internal.z2_2;
import com.belrorix.adkit.player.AppInstallAdPlayer;
import com.belrorix.adkit.ui.CircularDeterminateProgressCountdownBar;

import app.crashreport.model.LoadedImageInfo;
import app.crashreport.model.ReportCharsets;

import app.mapping.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

import com.google.android.gms.tasks.OnCompleteListener;

import transport.core.TransportEncoders;

import app.completion.CompletionCallback;
import app.completion.FailureCallback;

import transport.functional.Mappings;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.crashreport.ReportJsonTransform;

import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import transport.context.EventContext;

import app.common.ValuePair;

/**
 * Shared stateless callback; the behaviour of each method is chosen by {@code kind}.
 */
public final class PolymorphicAdapter implements OnCompleteListener, AdCallback, SqlQueryHelper.CursorMapper, CompletionCallback, OnSuccessListener,
    Continuation, Mappings.Mapper, Deferred.DeferredHandler, ReportJsonTransform.ObjectParser, ObjectMapper, FailureCallback, rc_2, Ij,
    Sf.g_2, sd.a_2, qb_2, d4_2.b_2,
    com.yandex.mobile.ads.exo.metadata.id3.a_2.a_3 {

	/**
	 * Each kind from 0 to 29 has one shared instance. Kind 0 is DEFAULT, kind 4 is MOVE_TO_NEXT
	 * and kind 11 is IGNORE_AD_FINISHED, and the rest are named by their number. The fields are
	 * declared out of order and assigned in the static block below.
	 */
	public static final PolymorphicAdapter ENTRY_12;
	public static final PolymorphicAdapter ENTRY_13;
	public static final PolymorphicAdapter ENTRY_14;
	public static final PolymorphicAdapter ENTRY_15;
	public static final PolymorphicAdapter ENTRY_10;
	public static final PolymorphicAdapter ENTRY_16;
	public static final PolymorphicAdapter ENTRY_17;
	public static final PolymorphicAdapter ENTRY_18;
	public static final PolymorphicAdapter ENTRY_19;
	public static final PolymorphicAdapter ENTRY_20;
	public static final PolymorphicAdapter ENTRY_21;
	public static final PolymorphicAdapter ENTRY_22;
	public static final PolymorphicAdapter ENTRY_23;
	public static final PolymorphicAdapter ENTRY_24;
	public static final PolymorphicAdapter ENTRY_25;
	public static final PolymorphicAdapter ENTRY_26;
	public static final PolymorphicAdapter ENTRY_1;
	public static final PolymorphicAdapter ENTRY_27;
	public static final PolymorphicAdapter ENTRY_28;
	public static final PolymorphicAdapter ENTRY_29;
	public static final PolymorphicAdapter DEFAULT;
	public static final PolymorphicAdapter ENTRY_2;
	public static final PolymorphicAdapter ENTRY_3;
	public static final PolymorphicAdapter MOVE_TO_NEXT;
	public static final PolymorphicAdapter ENTRY_5;
	public static final PolymorphicAdapter ENTRY_6;
	public static final PolymorphicAdapter ENTRY_7;
	public static final PolymorphicAdapter ENTRY_8;
	public static final PolymorphicAdapter ENTRY_9;
	/**
	 * This instance is set by its own initializer, which runs before the static block because it
	 * comes first in the source.
	 */
	public static final PolymorphicAdapter IGNORE_AD_FINISHED = new PolymorphicAdapter(11);
	static {
		DEFAULT = new PolymorphicAdapter(0);
		ENTRY_1 = new PolymorphicAdapter(1);
		ENTRY_2 = new PolymorphicAdapter(2);
		ENTRY_3 = new PolymorphicAdapter(3);
		MOVE_TO_NEXT = new PolymorphicAdapter(4);
		ENTRY_5 = new PolymorphicAdapter(5);
		ENTRY_6 = new PolymorphicAdapter(6);
		ENTRY_7 = new PolymorphicAdapter(7);
		ENTRY_8 = new PolymorphicAdapter(8);
		ENTRY_9 = new PolymorphicAdapter(9);
		ENTRY_10 = new PolymorphicAdapter(10);
		ENTRY_12 = new PolymorphicAdapter(12);
		ENTRY_13 = new PolymorphicAdapter(13);
		ENTRY_14 = new PolymorphicAdapter(14);
		ENTRY_15 = new PolymorphicAdapter(15);
		ENTRY_16 = new PolymorphicAdapter(16);
		ENTRY_17 = new PolymorphicAdapter(17);
		ENTRY_18 = new PolymorphicAdapter(18);
		ENTRY_19 = new PolymorphicAdapter(19);
		ENTRY_20 = new PolymorphicAdapter(20);
		ENTRY_21 = new PolymorphicAdapter(21);
		ENTRY_22 = new PolymorphicAdapter(22);
		ENTRY_23 = new PolymorphicAdapter(23);
		ENTRY_24 = new PolymorphicAdapter(24);
		ENTRY_25 = new PolymorphicAdapter(25);
		ENTRY_26 = new PolymorphicAdapter(26);
		ENTRY_27 = new PolymorphicAdapter(27);
		ENTRY_28 = new PolymorphicAdapter(28);
		ENTRY_29 = new PolymorphicAdapter(29);
	}
	public final int kind;
	public PolymorphicAdapter(int kind) {
		this.kind = kind;
	}
	@Override
	public Object readFromJson(JsonReader jsonReader) throws IOException {
		// Kind 8 parses an image list through ReportJsonTransform. Every other kind reads one
		// image record object in place.
		switch(this.kind) {
			case 8:
				return ReportJsonTransform.parseImages(jsonReader);
			default:
				jsonReader.beginObject();
				String name = null;
				Long baseAddress = null;
				Long size = null;
				String uuid = null;
				// Keys may come in any order. Unknown keys are skipped, so extra fields do not
				// break parsing, and a repeated key keeps its last value.
				while (jsonReader.hasNext()) {
					final String key = jsonReader.nextName();
					switch (key) {
						case "name":
							name = jsonReader.nextString();
							Objects.requireNonNull(name, "Null name");
							break;
						case "size":
							size = jsonReader.nextLong();
							break;
						case "uuid":
							// uuid is optional. The decoded bytes are turned into text with the
							// report charset.
							uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), ReportCharsets.CHARSET);
							break;
						case "baseAddress":
							baseAddress = jsonReader.nextLong();
							break;
						default:
							jsonReader.skipValue();
							break;
					}
				}
				jsonReader.endObject();
				// Collect the names of all required properties that were not present
				String missing = "";
				if (baseAddress == null) {
					missing = " baseAddress";
				}
				if (size == null) {
					missing = StringFormat.concat(missing, " size");
				}
				if (name == null) {
					missing = StringFormat.concat(missing, " name");
				}
				// A record is built only when baseAddress, size and name were all found. Otherwise
				// the exception lists each absent field, in the order baseAddress, size, name. The
				// last constructor argument is always null.
				if (missing.isEmpty()) {
					return new LoadedImageInfo(baseAddress, size, name, uuid, null);
				}
				throw new IllegalStateException(StringFormat.concat("Missing required properties:", missing));
		}
	}

	@Override
	public Object apply(Object input) {
		// Kinds 4, 10 and 11 read a cursor or an event context. Every other kind encodes a
		// ClientMetrics message to bytes.
		switch(this.kind) {
			default:
				final ClientMetrics request = (ClientMetrics)input;
				Objects.requireNonNull(request);
				final ProtobufEncoder encoder = TransportEncoders.ENCODER;
				Objects.requireNonNull(encoder);
				final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				try {
					// If encoding throws, the catch lets the method return the bytes written
					// before the failure.
					encoder.encode(request, byteArrayOutputStream);
				}
				catch (IOException ex) {}
				return byteArrayOutputStream.toByteArray();
			case 4:
				// Advances the cursor and returns, as a boxed Boolean, whether it now sits on a
				// row, so a caller can loop until it gets false.
				return ((Cursor)input).moveToNext();
			case 10:
				return ((EventContext)input).value();
			case 11:
				// Reads the first column of the current row as a long, so the cursor must already
				// be on a row.
				return ((Cursor)input).getLong(0);
		}
	}

	@Override
	public String readContextInfo(Object context) {
		switch(this.kind) {
			default:
				// Spaces and slashes become underscores, so "a b/c" becomes "a_b_c". If no
				// installer is recorded, the result is an empty string.
				final String installerPackageName = ((Context)context).getPackageManager().getInstallerPackageName(((Context)context).getPackageName());
				if (installerPackageName == null) {
					return "";
				}
				return installerPackageName.replace(' ', '_').replace('/', '_');
			case 5:
				final ApplicationInfo applicationInfo = ((Context)context).getApplicationInfo();
				if (applicationInfo == null) {
					return "";
				}
				// The target SDK level is returned as its decimal digits. A null ApplicationInfo
				// gives an empty string instead.
				return String.valueOf(applicationInfo.targetSdkVersion);
		}
	}

	@Override
	public void onSuccess(Object document) {
		// Logs the new document's id at debug level and does nothing else with it.
		Log.d("FirebaseHelper", "DocumentSnapshot added with ID: " + ((DocumentReference)document).getId());
	}

	@Override
	public Object then(Task task) {
		// Ignores the task and always returns -1, boxed as an Integer.
		return -1;
	}

	@Override
	public int a_8(Object value) {
		return Sf.b((Pf)value);
	}

	@Override
	public Object a_6(Object input) {
		// Kinds 14, 16, 20, 23, 26 and 27 forward to their own static helpers. Every other kind
		// passes a ValuePair to the countdown bar helper.
		switch(this.kind) {
			default:
				return CircularDeterminateProgressCountdownBar.b((ValuePair)input);
			case 14:
				return A6.a((al)input);
			case 16:
				return G0.b((z2_2)input);
			case 20:
				return c0_2.a((Throwable)input);
			case 23:
				return e2_2.a((Throwable)input);
			case 26:
				return sn.a((Callable)input);
			case 27:
				return AppInstallAdPlayer.t((InternalEventWithSlotId)input);
		}
	}
	
	@Override
	public void a(wj.b_2 event) {
		db_2.b(event);
	}
	
	@Override
	public boolean a(int first, int second, int third, int fourth, int fifth) {
		// Kind 18 uses the Xg check. Every other kind uses the other five-int check.
		switch(this.kind) {
			default:
				return com.yandex.mobile.ads.exo.metadata.id3.a_2.c(first, second, third, fourth, fifth);
			case 18:
				return Xg.a(first, second, third, fourth, fifth);
		}
	}

	@Override
	public boolean a(Object value) {
		return B8.a((x8_2)value);
	}

	@Override
	public mb_2[] a_7() {
		// Kinds 19, 22 and 24 take their array from their own source. Every other kind uses
		// n_2.a().
		switch(this.kind) {
			default:
				return n_2.a();
			case 19:
				return Yg.e();
			case 22:
				return dk.a();
			case 24:
				return ic_2.c();
		}
	}
	
	@Override
	public void handle(Provider provider) {
	}
	
	/**
	 * These empty bodies make every instance a no-op for these callbacks. PairedCallback relies on
	 * this when it passes DEFAULT as the review flow's completion listener.
	 */
	@Override
	public void onAdFinished() {
	}
	@Override
	public void onComplete(Task task) {
	}
	@Override
	public void onDone(Exception ex) {}
}
