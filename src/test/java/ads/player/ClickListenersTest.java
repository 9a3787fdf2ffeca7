/*
 * Checks that each small click or result adapter reaches the handler it was built with, and that
 * its int index picks which handler method runs. Dispatch, ad and install click listeners are
 * fired with one view, and each target records that view. Result and status consumers feed
 * booleans and throwables into two players. Banner consumers send errors, results and events to
 * four presenters. Every case is then checked by reading the target's last-recorded field.
 */
package ads.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import app.banner.*;
import app.model.AdResult;
import com.belrorix.adkit.external.InternalEventWithSlotId;
import com.belrorix.adkit.player.*;
import com.belrorix.adkit.presenter.BannerPresenterImpl;
import com.belrorix.adkit.ui.*;
import com.nordelix.color.widgets.ioswidgets.UI.Screens.FollowUsActivity;
import com.yandex.mobile.ads.impl.pk;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickListenersTest {

    @Test
    public void clickAndResultListenersCallTheHandlerTheyName() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = new View(activity);
        AdKitPlayer player = new AdKitPlayer();
        AdKitPlayer shown = new AdKitPlayer();
        AdInfoDialogFragment dialog = new AdInfoDialogFragment();
        URLBar bar = new URLBar();
        pk yandex = new pk();
        AppInstallAdPlayer install = new AppInstallAdPlayer();
        // The same DispatchClickListener class reaches three unrelated targets, with index 0, 1 or
        // 2 selecting which one's click handler is called.
        new DispatchClickListener(player, 0).onClick(view);
        new DispatchClickListener(dialog, 1).onClick(view);
        new DispatchClickListener(bar, 2).onClick(view);
        // The two AdClickListener shapes, one with the player last and one with the pk target and
        // an empty list, must both reach their own target's click.
        new AdClickListener(null, view, null, shown).onClick(view);
        new AdClickListener(yandex, null, view, Collections.emptyList()).onClick(view);
        new AppInstallClickListener(install, "a", 0).onClick(view);
        // nCopies(6, view) checks that all six targets recorded the very same view.
        assertEquals(Collections.nCopies(6, view), Arrays.asList(player.lastClickedView, dialog.lastClickedView, bar.lastClickedView,
                shown.lastClickedView, yandex.lastClickedView, install.lastClickedView));
        // With index 1 the install listener opens its string as a link, so lastOpenedLink holds
        // "b" from this second listener.
        new AppInstallClickListener(install, "b", 1).onClick(view);
        assertEquals("b", install.lastOpenedLink);

        // The popup is shown first, so the later isShowing check proves that the listener
        // dismissed it.
        PopupWindow popup = new PopupWindow(new View(activity), 10, 10);
        popup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        // The activity-and-popup constructor with index 2 starts FollowUsActivity and closes the
        // popup.
        new AppInstallClickListener(activity, popup, 2).onClick(view);
        assertEquals(FollowUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isShowing());

        Throwable error = new Exception();
        // The two consumers cross over: ResultConsumer index 0 stores a result and index 1 an
        // error, while StatusConsumer index 0 stores an error and index 1 a result, as the
        // expected list traces.
        new PlayerResultConsumer(player, 0).accept(true);
        new PlayerStatusConsumer(player, 0).accept(error);
        new PlayerStatusConsumer(shown, 1).accept(false);
        new PlayerResultConsumer(shown, 1).accept(error);
        assertEquals(Arrays.asList(true, error, false, error),
                Arrays.asList(player.lastResult, player.lastError, shown.lastResult, shown.lastError));

        BannerPresenterImpl a = new BannerPresenterImpl();
        BannerPresenterImpl b = new BannerPresenterImpl();
        BannerPresenterImpl c = new BannerPresenterImpl();
        BannerPresenterImpl d = new BannerPresenterImpl();
        AdResult result = new AdResult("slot", true);
        new BannerErrorConsumer(a, 0).accept(error);
        new BannerErrorConsumer(b, 1).accept(error);
        // BannerResultConsumer index 0 given a throwable stores it as lastError, and index 1
        // stores the AdResult. The event consumer's indices 0, 1 and 2 go to lastEvent, lastResult
        // and lastError.
        new BannerResultConsumer(c, 0).accept(error);
        new BannerResultConsumer(a, 1).accept(result);
        InternalEventWithSlotId event = new InternalEventWithSlotId(null, "slot");
        new BannerEventConsumer(b, 0).accept(event);
        new BannerEventConsumer(c, 1).accept(result);
        new BannerEventConsumer(d, 2).accept(error);
        assertEquals(Arrays.asList(error, result, error, event, error, result, error),
                Arrays.asList(a.lastError, a.lastResult, b.lastError, b.lastEvent, c.lastError, c.lastResult, d.lastError));
    }
}
