/*
 * One class serves as many callback interfaces, and each method casts the captured first and
 * second values to the types it needs. Only a_6 switches on kind. Across the methods, it passes a
 * provider to two deferred handlers, saves a chosen quote into its home-screen widget and closes
 * the config screen, starts the in-app review flow after a successful request, settles a task
 * source, records counts of invalid payloads, and resolves a credential against a user session.
 * Each instance must be built with values that match the casts of the method it is registered for,
 * or that method throws ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import transport.upload.EventUploader;

import app.auth.Credential;
import app.auth.UserSession;

import app.adcallbacks.AdCallback;

import app.widget2.Quote;

import com.nordelix.color.widgets.ioswidgets.R;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.Main.MainActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.MotivationQuotes.MotivationConfigActivity;
import com.nordelix.color.widgets.ioswidgets.UI.Widgets.MotivationWidget;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.belrorix.adkit.crash.AdKitJavaCrashReporter;
import com.belrorix.adkit.crash.JavaCrashData;
import com.belrorix.adkit.internal.G0;
import com.belrorix.adkit.internal.H1;
import com.belrorix.adkit.internal.Kd;
import com.belrorix.adkit.internal.O;
import com.belrorix.adkit.internal.W0;
import com.belrorix.adkit.internal.Xj;
import com.belrorix.adkit.internal.Y0;
import com.belrorix.adkit.internal.a2_2;
import com.belrorix.adkit.internal.aq;
import com.belrorix.adkit.internal.b0_2;
import com.belrorix.adkit.internal.c0_2;
import com.belrorix.adkit.internal.rc_2;
import com.belrorix.adkit.internal.v9_2;

import app.crashreport.ReportResult;

import app.auth.flow.AuthRequest;

import java.util.Map;
import java.util.Objects;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.play.core.review.ReviewManager;

import app.completion.CompletionCallback;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import transport.sync.SyncGuard;

/**
 * Callback holding two captured values; the behaviour of each method is chosen by {@code kind}.
 */
public final class PairedCallback implements OnCompleteListener, AdCallback, SyncGuard.Section, Deferred.DeferredHandler, CompletionCallback,
    Continuation, rc_2 {

	public final int kind;
	public final Object first;
	public final Object second;
	
	public PairedCallback(Object first, Object second, int kind){
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
	
	@Override
	public void handle(Provider provider) {
		// Both values must be handlers, and first always receives the provider before second.
		final Deferred.DeferredHandler firstHandler = (Deferred.DeferredHandler) this.first, secondHandler = (Deferred.DeferredHandler) this.second;
		firstHandler.handle(provider);
		secondHandler.handle(provider);
	}
	
	@Override
	public void onAdFinished() {
		final MotivationConfigActivity motivationConfigActivity = (MotivationConfigActivity)this.first;
		final Quote quote = (Quote)this.second;
		Objects.requireNonNull(motivationConfigActivity);
		final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(motivationConfigActivity);
		final RemoteViews remoteViews = new RemoteViews(motivationConfigActivity.getPackageName(), R.layout.widget_motivation);
		// The quote is drawn into a bitmap and shown as the widget's image, not set as text.
		remoteViews.setImageViewBitmap(R.id.quote_image, MotivationWidget.renderMotivation(motivationConfigActivity, quote));
		appWidgetManager.updateAppWidget(motivationConfigActivity.appWidgetId, remoteViews);
		// The preferences are private to the app. The key ends with the widget id, so widget 42
		// uses "motivation_prefs_42". apply() writes in the background.
		final SharedPreferences.Editor edit = motivationConfigActivity.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit();
		edit.putString("motivation_prefs_" + motivationConfigActivity.appWidgetId, quote.toString());
		edit.apply();
		final Intent intent = new Intent();
		intent.putExtra("appWidgetId", motivationConfigActivity.appWidgetId);
		// The host expects the widget id extra with RESULT_OK. finish() comes last so the screen
		// closes only after the widget has been updated.
		motivationConfigActivity.setResult(Activity.RESULT_OK, intent);
		motivationConfigActivity.finish();
	}
	
	@Override
	public void onComplete(Task task) {
		final MainActivity mainActivity = (MainActivity) first;
		final ReviewManager reviewManager = (ReviewManager) second;
		Objects.requireNonNull(mainActivity);
		if (task.isSuccessful()) {
			// A failed request skips the flow without any message. The flow's own completion goes
			// to PolymorphicAdapter.DEFAULT, whose onComplete does nothing.
			reviewManager.launchReviewFlow(mainActivity, (ReviewInfo) task.getResult()).addOnCompleteListener(PolymorphicAdapter.DEFAULT);
		}
	}
	@Override
	public void onDone(Exception ex) {
		final TaskCompletionSource source = (TaskCompletionSource)this.first;
		final ReportResult value = (ReportResult)this.second;
		// trySetException and trySetResult leave a source that is already settled unchanged
		// instead of throwing, so a repeated call is harmless. A null ex means success and sets
		// the captured ReportResult.
		if (ex != null){
			source.trySetException(ex);
		}else{
			source.trySetResult(value);
		}
	}
	@Override
	public Object reportInvalidPayloads() {
		final EventUploader uploader = (EventUploader)this.first;
		final Map<String , Integer> invalidPayloadCounts = (Map)this.second;
		Objects.requireNonNull(uploader);
		// Each entry maps a name to how many of its events were invalid. For example, an entry
		// with the value 3 records 3 dropped events under that entry's key. An empty map records
		// nothing.
		for(final Map.Entry<String , Integer> entry : invalidPayloadCounts.entrySet()){
			uploader.metricsStore.recordDroppedEvent(entry.getValue().intValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
		}
		// The section yields no value, so null is returned.
		return null;
	}

	@Override
	public Object then(Task task) {
		final AuthRequest request = (AuthRequest)this.first;
		final Credential credential = (Credential)this.second;
		Objects.requireNonNull(request);
		// getResult() throws if the preceding task failed, so that failure passes through this
		// continuation instead of being resolved. On success the resolved value is wrapped in an
		// already completed task.
		return Tasks.forResult(((UserSession)task.getResult()).resolve(credential, request.options));
	}
	@Override
	public Object a_6(Object input) {
		// Kinds 6 to 10 each call their own static helper with matching casts. Every other kind
		// falls to the default branch, which needs first as a v9_2, second as an H1 and input as a
		// Kd.
		switch(this.kind){
			default:
				return v9_2.a((v9_2)this.first, (H1)this.second, (Kd)input);
			case 6:
				return AdKitJavaCrashReporter.a((AdKitJavaCrashReporter)this.first, (JavaCrashData)this.second, (Boolean)input);
			case 7:
				return G0.a((G0)this.first, (O)this.second, (Y0)input);
			case 8:
				return W0.a((String)this.first, (W0)this.second, (Throwable)input);
			case 9:
				return Xj.a((a2_2)this.first,(Xj)this.second, (aq) input);
			case 10:
				return c0_2.a((c0_2)this.first, (H1)this.second, (b0_2)input);
		}
	}
}
