package ads;

import com.nordelix.color.widgets.ioswidgets.R;

/**
 * Attributes read by RoundedImageView; index 0 is its corner radius in dp.
 */
public class AdUnitIds {
    public static final int[] ATTRIBUTES = R.styleable.RoundedImageView;
}
