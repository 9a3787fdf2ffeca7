/*
 * Copies a Quote's colors, text, font, size and image id into a map tagged TYPE "QUOTE_WIDGET";
 * the image Uri is not stored.
 */
package app.widget2;

import java.util.HashMap;

public class QuoteWidgetConfig extends HashMap<String, Object> {

    public QuoteWidgetConfig(Quote quote) {
        put("background", quote.backgroundColor.toString());
        put("textColor", quote.textColor.toString());
        put("quote", quote.quote);
        put("TYPE", "QUOTE_WIDGET");
        put("selectedFont", quote.selectedFont);
        put("textSize", quote.textSize);
        put("selectedImage", quote.selectedImage);
    }

}
