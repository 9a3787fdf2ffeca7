/*
 * Holds a quote widget's colors, text, font, text size and either a built-in image resource id or
 * an image Uri. fromJson builds one with a random font and image, and fromString restores the "
 * ,@%; "-separated string that toString writes. Both return null when input can't be read.
 */
package app.widget2;

import android.net.Uri;

import app.ui.picker.FontAdapter;
import app.ui.picker.PhotoGridAdapter;
import app.ui.picker.PhotoItem;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Quote {

    public final ColorValue backgroundColor;
    public final ColorValue textColor;
    public final String quote;

    public final int selectedFont;
    public final float textSize;
    /**
     * True from the int-image constructor, false from the Uri constructor, and in the
     * seven-argument constructor true only when the Uri is null.
     */
    public final boolean hasImage;
    /**
     * Stays 0 when built through the Uri-only constructor, which leaves it unset.
     */
    public int selectedImage;
    public Uri imageUri;

    public Quote(ColorValue bg, ColorValue color, String quote, int sFont, float textSize, int sImage) {
        this.backgroundColor = bg;
        this.textColor = color;
        this.quote = quote;
        this.selectedFont = sFont;
        this.textSize = textSize;
        this.selectedImage = sImage;
        hasImage = true;
    }

    public Quote(ColorValue bg, ColorValue color, String quote, int sFont, float textSize, Uri image) {
        this.backgroundColor = bg;
        this.textColor = color;
        this.quote = quote;
        this.selectedFont = sFont;
        this.textSize = textSize;
        this.imageUri = image;
        hasImage = false;
    }

    public Quote(ColorValue bg, ColorValue color, String quote, int sFont, float textSize, int sImage, Uri image) {
        this.backgroundColor = bg;
        this.textColor = color;
        this.quote = quote;
        this.selectedFont = sFont;
        this.textSize = textSize;
        this.selectedImage = sImage;
        this.imageUri = image;
        hasImage = image == null;
    }

    public static Quote fromJson(JSONObject o) {
        try {
            ColorValue bg = ColorValue.parse(o.getString("background"));
            // Text color is always black here, whatever the JSON holds.
            ColorValue txt = new ColorValue("#000000");
            String quote = o.getString("quote");
            // nextInt needs a positive bound, so fontIds must hold at least one id; the index
            // drawn runs from 0 to length - 1.
            int selectedFont = FontAdapter.fontIds[new Random().nextInt(FontAdapter.fontIds.length)];
            // setting static quote image
            List<PhotoItem> list = Arrays.asList(
                    PhotoGridAdapter.items.get(7),
                    PhotoGridAdapter.items.get(12),
                    PhotoGridAdapter.items.get(13),
                    PhotoGridAdapter.items.get(16),
                    PhotoGridAdapter.items.get(17),
                    PhotoGridAdapter.items.get(18),
                    PhotoGridAdapter.items.get(19),
                    PhotoGridAdapter.items.get(20),
                    PhotoGridAdapter.items.get(21),
                    PhotoGridAdapter.items.get(22),
                    PhotoGridAdapter.items.get(23),
                    PhotoGridAdapter.items.get(25),
                    PhotoGridAdapter.items.get(26),
                    PhotoGridAdapter.items.get(27),
                    PhotoGridAdapter.items.get(28),
                    PhotoGridAdapter.items.get(29),
                    PhotoGridAdapter.items.get(30),
                    PhotoGridAdapter.items.get(31),
                    PhotoGridAdapter.items.get(32),
                    PhotoGridAdapter.items.get(33)
            );
            // PhotoGridAdapter.items needs at least 34 entries for the list above. The index drawn
            // here runs from 0 to 19 of the list's 20 entries.
            int randomPos = new Random().nextInt(list.size());
            // The chosen item's resId becomes selectedImage, so it always comes from items 7, 12,
            // 13, 16 to 23 or 25 to 33.
            PhotoItem photoItem = list.get(randomPos);
            int selectedImage = photoItem.resId;
            // Fixed size; the JSON is not read for it.
            float textSize = 20;
            return new Quote(bg, txt, quote, selectedFont, textSize, selectedImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Quote fromString(String string) {
        String[] split = string.split(" ,@%; ");
        try {
            // Fields follow toString's order: background, text color, quote, font, size, image id,
            // Uri; the literal "null" restores a null image id or Uri.
            Integer selectedImage = split[5].equals("null") ? null : Integer.parseInt(split[5]);
            Uri imageUrl = split[6].equals("null") ? null : Uri.parse(split[6]);
            // A missing field or unparsable number throws inside the try and yields null.
            return new Quote(ColorValue.parse(split[0]), ColorValue.parse(split[1]), split[2],
                    Integer.parseInt(split[3]), Float.parseFloat(split[4]), selectedImage, imageUrl);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        String s = "";
        s += backgroundColor.toString() + " ,@%; ";
        s += textColor.toString() + " ,@%; ";
        s += quote + " ,@%; ";
        s += selectedFont + " ,@%; ";
        s += textSize + " ,@%; ";
        s += selectedImage + " ,@%; ";
        // A missing Uri is written as the literal "null", which fromString maps back to null.
        s += imageUri == null ? "null" : imageUri.toString();
        return s;
    }
}
