package com.nordelix.color.widgets.ioswidgets.UI.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nordelix.color.widgets.ioswidgets.R;

/**
 * A circular progress bar, colored for displaying the battery level
 */
public class CustomProgressBar extends View {

  /**
   * Defaults for a battery ring. The stroke styles must be set here because the stroke width
   * doubles as the inset in onSizeChanged.
   */
  public CustomProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    progressPaint.setStyle(Paint.Style.STROKE);
    backgroundPaint.setStyle(Paint.Style.STROKE);
    // At this point diameter is still 0, so the bounds computed here are replaced once
    // onSizeChanged supplies the real size.
    setProgressWidth(32f);
    setRounded(true);
    // 36 of maxProgress 100 gives a 129.6 degree progress arc until a caller sets the real level.
    setProgress(36f);
    setProgressColor(getContext().getColor(R.color.battery_fill_color));
    setProgressBackgroundColor(getContext().getColor(R.color.battery_background_color));
  }

  public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public RectF arcBounds = new RectF();

  /**
   * drawArc measures 0 degrees at 3 o'clock and runs clockwise, so -90 starts both arcs at 12
   * o'clock.
   */
  public float startAngle = -90.0f;
  public float sweepAngle = 360f;
  public float maxProgress = 100f;

  // our actual diameter - whichever of width or height of the view is smaller
  public float diameter = 0f;
  /**
   * Degrees derived from progress by setProgress. This is what onDraw uses, not the raw progress
   * value.
   */
  public float progressSweep = 0f;



  @Override
  public void onDraw(Canvas canvas) {
    // The background ring is drawn first so the progress arc paints over it.
    canvas.drawArc(arcBounds, startAngle, sweepAngle, false, backgroundPaint);
    canvas.drawArc(arcBounds, startAngle, progressSweep, false, progressPaint);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldW, int oldH) {
    // The bounds start at the top-left, so a non-square view leaves unused space on the right or
    // bottom.
    diameter = Math.min(w, h);

    float pad = backgroundPaint.getStrokeWidth(); // stroke is drawn centered on the path

    arcBounds.set(pad, pad, diameter - pad, diameter - pad);
  }


  /**
   * Sets the width of the progress bar
   */
  public void setProgressWidth(float width) {
    backgroundPaint.setStrokeWidth(width);
    progressPaint.setStrokeWidth(width);

    float pad = backgroundPaint.getStrokeWidth(); // stroke is drawn centered on the path

    // Recomputed here so a width change after layout still keeps the stroke inside the view.
    arcBounds.set(pad, pad, diameter - pad, diameter - pad);

    invalidate();
  }




  /**
   * Sets the progress of the progress bar
   *
   * @param progress - the percentage to set the progression of the progress bar to
   */
  public void setProgress(float progress) {
    // progress is scaled to degrees with no clamping. For example, 360 / 100 * 36 = 129.6 degrees,
    // and values above maxProgress sweep past a full circle.
    progressSweep = (sweepAngle / maxProgress) * (progress);
    invalidate();
  }

  /**
   * Sets the background color of the progress bar
   *
   * @param color - the color to set the background to
   */
  public void setProgressBackgroundColor(int color) {
    backgroundPaint.setColor(color);
    invalidate();
  }

  /**
   * Sets the progress color of the progress bar
   *
   * @param color - the color to set the fill of the progress bar to
   */
  public void setProgressColor(int color) {
    progressPaint.setColor(color);
    invalidate();
  }

  /**
   * Sets whether the ends of the progress arc are rounded
   *
   * @param rounded - whether the ends should be rounded or not
   */
  public void setRounded(boolean rounded) {
    // Only the progress arc gets the cap; the background is a closed circle.
    progressPaint.setStrokeCap(rounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    invalidate();
  }
}
