/*
 * Bundles many unrelated callback, mapper and reader interfaces into one class and picks behaviour
 * by the integer kind fixed at construction. Methods such as then, a_6, a_7, read and apply switch
 * on kind, while the rest act the same for every instance. apply maps SQLite databases and cursors
 * for transport contexts and event rows, read parses JSON report entries, threads and frames, and
 * extract classifies the device form factor. Callers must pass the constant whose kind matches the
 * interface they use, because an unmatched kind falls into the default branch, which casts its
 * input to a different type.
 */
package app.widget2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import callbacks.ResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.belrorix.adkit.adregister.AdRegisterer;
import com.belrorix.adkit.internal.Ei;
import com.belrorix.adkit.internal.Pc;
import com.belrorix.adkit.internal.Pf;
import com.belrorix.adkit.internal.Qb;
import com.belrorix.adkit.internal.Sf;
import com.belrorix.adkit.internal.Xg;
import com.belrorix.adkit.internal.al;
import com.belrorix.adkit.internal.d4_2;
import com.belrorix.adkit.internal.mb_2;
import com.belrorix.adkit.internal.mc_2;
import com.belrorix.adkit.internal.mn;
import com.belrorix.adkit.internal.oq;
import com.belrorix.adkit.internal.qb_2;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.internal.sd;
import com.belrorix.adkit.internal.wf;
import com.belrorix.adkit.internal.wj;
import com.belrorix.adkit.mediadownloader.AdKitAdsBOLTDownloader;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.core.initializer.MobileAdsInitializeProvider;
import com.yandex.mobile.ads.exo.extractor.mp4.f;
import com.yandex.mobile.ads.impl.d30;
import com.yandex.mobile.ads.impl.g30;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import com.google.firebase.platforminfo.LibraryVersionComponent;
import report.json.ReportJsonParser;
import report.model.ReportList;
import report.model.ThreadRecord;
import tasks.ResultHolder;
import tasks.SuccessHandler;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import transport.storage.SqlQueryHelper;
import strings.StringFormat;

public final class TypedAdapter implements BitmapCallback, SqlQueryHelper.CursorMapper, LibraryVersionComponent.VersionExtractor, ReportJsonParser.ObjectReader, Continuation, ResultCallback, OnSuccessListener, rc_2, qb_2, Sf.g_2, d4_2.b_2, sd.a_2, InitializationListener, g30 {
   /**
    * Each kind value must match a case in the switches below. For example, READ_TRANSPORT_CONTEXTS
    * is the cursor mapper used by apply case 2, and FRAME_READER is the reader passed for "frames".
    */
   public static final TypedAdapter NO_OP_BITMAP_CALLBACK = new TypedAdapter(0);

   public static final TypedAdapter UNUSED_KIND_1 = new TypedAdapter(1);

   public static final TypedAdapter LOAD_ACTIVE_CONTEXTS = new TypedAdapter(2);

   public static final TypedAdapter READ_COUNT = new TypedAdapter(3);

   public static final TypedAdapter READ_TRANSPORT_CONTEXTS = new TypedAdapter(4);

   public static final TypedAdapter HAS_ROWS = new TypedAdapter(5);

   public static final TypedAdapter JOIN_BLOBS = new TypedAdapter(6);

   public static final TypedAdapter READ_LONG_OR_NULL = new TypedAdapter(7);

   public static final TypedAdapter UNUSED_KIND_8 = new TypedAdapter(8);

   public static final TypedAdapter KEY_VALUE_READER = new TypedAdapter(9);

   public static final TypedAdapter THREAD_READER = new TypedAdapter(10);

   public static final TypedAdapter FRAME_READER = new TypedAdapter(11);

   public static final TypedAdapter UNWRAP_RESULT = new TypedAdapter(12);

   public static final TypedAdapter UNUSED_KIND_13 = new TypedAdapter(13);

   public static final TypedAdapter UNUSED_KIND_14 = new TypedAdapter(14);

   public static final TypedAdapter UNUSED_KIND_15 = new TypedAdapter(15);

   public static final TypedAdapter REGISTER_RESPONSE_MAPPER = new TypedAdapter(16);

   public static final TypedAdapter SERIALIZED_VALUE_MAPPER = new TypedAdapter(17);

   public static final TypedAdapter QB_EXTRACTORS = new TypedAdapter(18);

   public static final TypedAdapter UNUSED_KIND_19 = new TypedAdapter(19);

   public static final TypedAdapter XG_EXTRACTORS = new TypedAdapter(20);

   public static final TypedAdapter UNUSED_KIND_21 = new TypedAdapter(21);

   public static final TypedAdapter MC_EXTRACTORS = new TypedAdapter(22);

   public static final TypedAdapter OQ_EXTRACTORS = new TypedAdapter(23);

   public static final TypedAdapter UNUSED_KIND_24 = new TypedAdapter(24);

   public static final TypedAdapter UNUSED_KIND_25 = new TypedAdapter(25);

   public static final TypedAdapter UNUSED_KIND_26 = new TypedAdapter(26);

   public static final TypedAdapter UNUSED_KIND_27 = new TypedAdapter(27);

   public static final TypedAdapter UNUSED_KIND_28 = new TypedAdapter(28);

   /**
    * The only instance state, so one shared constant can serve every call of its kind.
    */
   public final int kind;


   public TypedAdapter(int kind) {
      this.kind = kind;
   }

   /**
    * Kind 12 turns a finished task holding a ResultHolder into a task of its unwrapped value; the
    * task must already be complete, since getResult is read without waiting.
    */
   public Object then(Task task) {
      switch(this.kind) {
      case 12:
         // On failure the original exception is carried into the new task instead of being thrown,
         // so later continuations still see it.
         return task.isSuccessful() ? Tasks.forResult(((ResultHolder)task.getResult()).getValue()) : Tasks.forException(task.getException());
      default:
         return 403;
      }
   }

   /**
    * Ignores kind and forwards straight to the listener's onSeekProcessed.
    */
   @Override
   public void a(wj.b_2 listener) {
      listener.onSeekProcessed();
   }

   @Override
   public boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
      return sd.b(majorVersion, id0, id1, id2, id3);
   }

   @Override
   public int a_8(Object value) {
      return Sf.a((Pf)value);
   }

   /**
    * Kind 16 and kind 17 get their own mappers; every other kind, not only unnamed ones, casts the
    * value to Ei and uses the downloader mapper.
    */
   @Override
   public Object a_6(Object value) {
      switch(this.kind) {
      case 16:
         return AdRegisterer.i((mn)value);
      case 17:
         return Pc.a((al)value);
      default:
         return AdKitAdsBOLTDownloader.c((Ei)value);
      }
   }

   /**
    * Kinds 18, 20, 22 and 23 each return their own extractor array; any other kind returns the
    * default array.
    */
   @Override
   public mb_2[] a_7() {
      switch(this.kind) {
      case 18:
         return Qb.a();
      case 20:
         return Xg.b();
      case 22:
         return mc_2.b();
      case 23:
         return oq.b();
      default:
         return wf.e();
      }
   }

   public d30[] a() {
      return f.f();
   }

   /**
    * Deliberately ignores the bitmap, which is what makes kind 0 a no-op callback.
    */
   @Override
   public void onBitmapReady(Bitmap bitmap) {
   }

   @Override
   public void onInitializationCompleted() {
      MobileAdsInitializeProvider.b();
   }

   /**
    * The result must be a SuccessHandler, or the cast throws ClassCastException.
    */
   public void onSuccess(Object result) {
      ((SuccessHandler)result).handle();
   }

   /**
    * Kind 9 reads a report entry, kind 10 a thread record, and every other kind a single frame.
    */
   @Override
   public Object read(JsonReader reader) throws IOException {
      switch(this.kind) {
      case 9:
         return ReportJsonParser.readEntry(reader);
      case 10:
         // beginObject and the matching endObject bracket the loop, so the reader ends just past
         // this thread's object and the enclosing list can continue.
         reader.beginObject();
         String name = null;
         Integer importance = null;
         ReportList frames = null;

         // Keys may come in any order; an unknown key is skipped whole with skipValue, and a
         // repeated key keeps its last value.
         while(reader.hasNext()) {
            switch(reader.nextName()) {
            case "name":
               name = reader.nextString();
               Objects.requireNonNull(name, "Null name");
               break;
            case "frames":
               // Each frame is parsed by FRAME_READER, which lands in the default branch of this
               // method.
               frames = ReportJsonParser.readList(reader, FRAME_READER);
               break;
            case "importance":
               importance = reader.nextInt();
               break;
            default:
               reader.skipValue();
               break;
            }
         }

         reader.endObject();
         // Collects one entry per absent key in the order name, importance, frames, so the error
         // names every missing field at once rather than only the first.
         String missing = "";
         if (name == null) {
            missing = StringFormat.concat("", " name");
         }

         if (importance == null) {
            missing = StringFormat.concat(missing, " importance");
         }

         if (frames == null) {
            missing = StringFormat.concat(missing, " frames");
         }

         if (missing.isEmpty()) {
            // Built only when all three required values were present; the fourth constructor
            // argument is passed as null.
            return new ThreadRecord(name, importance, frames, null);
         } else {
            throw new IllegalStateException(StringFormat.concat("Missing required properties:", missing));
         }
      default:
         return ReportJsonParser.readFrame(reader);
      }
   }

   /**
    * Kind 2 takes an SQLiteDatabase and kinds 3 to 7 take a Cursor; any other kind also casts to
    * Cursor and reads one value.
    */
   public Object apply(Object input) {
      switch(this.kind) {
      case 2:
         SQLiteDatabase database = (SQLiteDatabase)input;
         // The join returns only contexts that still have at least one event, and DISTINCT yields
         // each context once however many events it has. READ_TRANSPORT_CONTEXTS maps the rows and
         // relies on this column order.
         return SqlQueryHelper.applyToCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), READ_TRANSPORT_CONTEXTS);
      case 3:
         // Reads only the first row's first column; an empty cursor yields 0 rather than null.
         Cursor countCursor = (Cursor)input;
         long count = 0L;
         if (countCursor.moveToNext()) {
            count = countCursor.getLong(0);
         }

         return count;
      case 4:
         // Column 0 (_id) is not read; columns 1 to 3 follow the SELECT order built in case 2.
         Cursor contextCursor = (Cursor)input;
         ArrayList contexts = new ArrayList();

         while(contextCursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(contextCursor.getString(1));
            // The stored integer is converted back to a Priority through PriorityMapping.
            builder.setPriority(PriorityMapping.valueOf(contextCursor.getInt(2)));
            String extras = contextCursor.getString(3);
            byte[] extrasBytes;
            // A NULL extras column stays null instead of being decoded, so contexts without extras
            // round-trip unchanged.
            if (extras == null) {
               extrasBytes = null;
            } else {
               extrasBytes = Base64.decode(extras, Base64.DEFAULT);
            }

            builder.setExtras(extrasBytes);
            contexts.add(builder.build());
         }

         return contexts;
      case 5:
         // Only counts rows and never moves the cursor; any positive count gives true, zero gives
         // false.
         Cursor rowCursor = (Cursor)input;
         boolean result = true;
         if (rowCursor.getCount() <= 0) {
            result = false;
         }

         return result;
      case 6:
         // Two passes: the first collects each row's blob and sums their lengths, the second
         // copies them into one array sized exactly to that sum.
         Cursor blobCursor = (Cursor)input;
         ArrayList blobs = new ArrayList();
         int offset = 0;

         while(blobCursor.moveToNext()) {
            byte[] blob = blobCursor.getBlob(0);
            blobs.add(blob);
            offset += blob.length;
         }

         // For example, blobs of 3 and 2 bytes give a 5-byte array with the second blob copied
         // starting at offset 3; no rows give an empty array.
         byte[] joined = new byte[offset];
         offset = 0;

         for(int index = 0; index < blobs.size(); ++index) {
            byte[] part = (byte[])blobs.get(index);
            System.arraycopy(part, 0, joined, offset, part.length);
            offset += part.length;
         }

         return joined;
      case 7:
         // Unlike case 3, an empty cursor yields null, so callers can tell no row from a stored 0.
         Cursor valueCursor = (Cursor)input;
         Long value;
         if (valueCursor.moveToNext()) {
            value = valueCursor.getLong(0);
         } else {
            value = null;
         }

         return value;
      default:
         // Reads the current row without calling moveToNext, so the caller must already have
         // positioned the cursor on a row.
         return ((Cursor)input).getLong(0);
      }
   }

   /**
    * Checks features in a fixed order and returns the first match: television, watch, automotive,
    * then embedded.
    */
   public String extract(Object target) {
      Context context = (Context)target;
      // A device reporting both television and watch features yields "tv"; embedded is only
      // checked on API 26 (O) and above, and no match returns an empty string.
      return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : (context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "")));
   }
}
