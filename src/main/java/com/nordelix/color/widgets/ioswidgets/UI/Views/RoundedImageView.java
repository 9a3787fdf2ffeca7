/*
 * Clips the image to a rounded rectangle that covers the whole view. The corner radius is read
 * once from the layout attributes in the constructor and converted to pixels. Every draw builds
 * the clip path before letting the image view paint.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Views;

import app.widget.WidgetUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nordelix.color.widgets.ioswidgets.R;

/** An image view with rounded corners */
public class RoundedImageView extends AppCompatImageView {
  public int cornerRadius;

  public RoundedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // When the layout leaves roundedCornerRadius unset, 28 is used before WidgetUtils.getPixelSize
    // converts it.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);

    cornerRadius = WidgetUtils.getPixelSize(context, ta.getInteger(R.styleable.RoundedImageView_roundedCornerRadius, 28));


    ta.recycle();
  }


  @Override
  public void onDraw(Canvas canvas) {
    Path clippingPath = new Path();
    RectF rect = new RectF(0, 0, getWidth(), getHeight());

    clippingPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

    // The clip must be set before super.onDraw; otherwise the image is already painted with square
    // corners.
    canvas.clipPath(clippingPath);
    super.onDraw(canvas);
  }

}
