/*
 * Holds one image row and sets up its selection icon once, when the holder is created. The icon is
 * always made visible. When a picker modifier is present, its g value picks one of four corners,
 * and the icon gets two margin updates, one vertical and one horizontal, each reusing the margin
 * it already has on that side. Bind-time code in SelectionAdapter reads binding and pickerModifier
 * from this holder.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.base2.ImageViewHolder;

import com.crazylegend.core.modifiers.base.BaseMultiPickerModifier;

import kotlin.jvm.internal.Intrinsics;

import databinding.ItemImageBinding;

import support.IntArrays;

import helpers.ArrayUtils;
import views.ViewVisibility;

public final class SelectionViewHolder extends ImageViewHolder {
  public final ItemImageBinding binding;
  /**
   * Shared with the adapter and may be null; SelectionAdapter reads its e, f and h when binding.
   */
  public final BaseMultiPickerModifier pickerModifier;


  public SelectionViewHolder(ItemImageBinding binding, BaseMultiPickerModifier pickerModifier) {
    super(binding);
    this.binding = binding;
    this.pickerModifier = pickerModifier;

    AppCompatImageView selectionIcon = binding.selection;
    Intrinsics.checkNotNullExpressionValue(selectionIcon, "binding.selection");
    // Shown for every row, with or without a modifier, so binding only has to swap the drawable.
    ViewVisibility.show(selectionIcon);
    if (pickerModifier != null) {
      View selection = binding.selection;
      int margin = 0;
      ViewGroup.MarginLayoutParams firstParams = null;
      ViewGroup.MarginLayoutParams params = null;
      // margin, firstParams and params are shared by all four cases; margin starts at 0 and is
      // only set from a MarginLayoutParams.
      Intrinsics.checkNotNullExpressionValue(selection, "binding.selection");
      // move the selection icon to the corner chosen by the modifier, keeping its current margins
      // (sides: 1 = left, 2 = right, 3 = top, 4 = bottom)
      switch (IntArrays.ordinal(pickerModifier.g)) {
        // Top and left: for example, a topMargin of 8 and a leftMargin of 4 are passed back
        // unchanged as 8 and 4.
        case 0:
          ViewGroup.LayoutParams layoutParams = selection.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            firstParams = (ViewGroup.MarginLayoutParams) layoutParams;
          }

          ViewGroup.MarginLayoutParams current = firstParams;
          ArrayUtils.updateMargin(selection, 3, current != null ? current.topMargin : 0);
          // Params are read again after the first update, so the horizontal call sees the view's
          // layout params as they are now.
          params = null;
          layoutParams = selection.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
          }

          current = params;
          if (current != null) {
            // margin stays 0 when the view has no MarginLayoutParams.
            margin = current.leftMargin;
          }

          ArrayUtils.updateMargin(selection, 1, margin);
          break;
        // Top and right corner.
        case 1:

          layoutParams = selection.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
          }

          current = params;
          ArrayUtils.updateMargin(selection, 3, current != null ? current.topMargin : 0);
          params = null;
          layoutParams = selection.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
          }

          current = params;
          if (current != null) {
            margin = current.rightMargin;
          }

          ArrayUtils.updateMargin(selection, 2, margin);
          break;
        // Bottom and left corner, using bottomMargin for the vertical side.
        case 2:

          layoutParams = selection.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
          }

          current = params;
          ArrayUtils.updateMargin(selection, 4, current != null ? current.bottomMargin : 0);
          params = null;
          layoutParams = selection.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
          }

          current = params;
          if (current != null) {
            margin = current.leftMargin;
          }

          ArrayUtils.updateMargin(selection, 1, margin);
          break;
        // Bottom and right corner.
        case 3:

          layoutParams = selection.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
          }

          current = params;
          ArrayUtils.updateMargin(selection, 4, current != null ? current.bottomMargin : 0);
          params = null;
          layoutParams = selection.getLayoutParams();
          if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
          }

          current = params;
          if (current != null) {
            margin = current.rightMargin;
          }

          ArrayUtils.updateMargin(selection, 2, margin);
          break;
        // Any other ordinal leaves the icon where the layout put it.
        default:
          return;
      }
    }
  }
}
