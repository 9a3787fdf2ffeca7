/*
 * Round-trips the two widget models through their string forms: ClassicWatchConfig via toString
 * and fromString, ItemEntry via toString and parse. Each parser must return null for an ill-formed
 * string instead of throwing.
 */
package app.widget2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nordelix.color.widgets.ioswidgets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetModelsTest {

    @Test
    public void watchConfigReadsBackWhatItSaved() {
        ClassicWatchConfig saved = new ClassicWatchConfig(2, new ColorValue("#ff0000", "#0000ff"),
                new ColorValue("#00ff00"), new ColorValue("#111111"), new ColorValue("#222222"));
        ClassicWatchConfig read = ClassicWatchConfig.fromString(saved.toString());

        // Layout number 2 is saved and read back as the layout resource widget_watch_ui_2.
        assertEquals(R.layout.widget_watch_ui_2, read.layout);
        // A ColorValue built with two colours reads back as a gradient that keeps its second
        // colour.
        assertTrue(read.batteryColor.isGradient);
        assertEquals("#0000ff", read.batteryColor.secondaryColor);
        assertEquals("#222222", read.timeColor.primaryColor);
        // This short string with a single colour field gives null rather than a partial config.
        assertNull(ClassicWatchConfig.fromString("12 ,@%; #ffffff"));
    }

    @Test
    public void todoEntryReadsBackAndRejectsABadId() {
        ItemEntry read = ItemEntry.parse(new ItemEntry(7, "buy milk", true).toString());
        assertEquals(7, read.id);
        assertEquals("buy milk", read.name);
        assertTrue(read.checked);
        // "x" cannot be read as the id, so parse returns null.
        assertNull(ItemEntry.parse("x ,@%; buy milk ,@%; true"));
    }
}
