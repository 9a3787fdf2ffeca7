/*
 * Builds one option tile per PickerItem, each an icon on a rounded colored background above a
 * one-line label. Selection is stored on the items themselves: selectItem flags the item whose
 * position matches, and every change rebuilds all child views from scratch. rebuildViews assigns
 * each item's position, which is why setItems rebuilds before it selects.
 */
package com.nordelix.color.widgets.ioswidgets.UI.Views;

import app.widget.WidgetUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelix.color.widgets.ioswidgets.R;

import app.widget2.PickerItem;

import java.util.List;

import listeners.SelectorClickListener;

/** A row of selectable options, each shown as an icon above a label */
public class Selector extends LinearLayout {

  public static final int DEFAULT_INDEX = 0;
  public List<PickerItem> items;
  public Context context;

  public final void rebuildViews() {
    removeAllViews();

    for (int i = 0; i < items.size(); i++) {

      PickerItem item = items.get(i);
      // Rewritten on every rebuild to the list index; selectItem compares against this field, not
      // against the list index.
      item.position = i;

      LinearLayout wrapper = new LinearLayout(context);
      wrapper.setLayoutParams(new LayoutParams(
        LayoutParams.MATCH_PARENT,
        0,
        1
      ));
      int padding = WidgetUtils.getPixelSize(context, 8);
      int sidePadding = WidgetUtils.getPixelSize(context, 8);
      wrapper.setPadding(sidePadding, padding, sidePadding, padding);

      GradientDrawable shape = new GradientDrawable();
      shape.setColor(item.selected ? context.getColor(R.color.color_selected) : context.getColor(R.color.color_unselected));
      shape.setCornerRadius(WidgetUtils.getPixelSize(context, 12));
      wrapper.setBackground(shape);
      wrapper.setGravity(Gravity.CENTER);

      ImageView iv = new ImageView(context);
      iv.setImageResource(item.value);
      iv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

      // Disabled items get no tint, so their drawable keeps its own colors; enabled items are
      // tinted white when selected and black otherwise.
      if (item.enabled) {
        iv.setColorFilter(item.selected ? Color.WHITE : Color.BLACK);
      }

      wrapper.addView(iv);


      TextView text = new TextView(context);
      text.setText(item.label);
      text.setPadding(0, WidgetUtils.getPixelSize(context, 4), 0, 0);
      text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      text.setGravity(Gravity.CENTER);

      text.setLines(1);
      text.setTextAppearance(android.R.style.TextAppearance_Small);
      text.setTextSize(12f);

      LinearLayout holder = new LinearLayout(context);

      // Width 0 with weight 1 gives every tile an equal share of the width; the end margin is
      // skipped on the last tile so no gap follows it.
      LayoutParams holderParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
      if (i < items.size() - 1) {
        holderParams.setMarginEnd(WidgetUtils.getPixelSize(context, 8));
      }

      holder.setLayoutParams(holderParams);
      holder.setOrientation(LinearLayout.VERTICAL);


      holder.addView(wrapper);
      holder.addView(text);

      holder.setOnClickListener(new SelectorClickListener(this, item, i));
      addView(holder);
    }
  }




  public Selector(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  /**
   * Sets the options of the Selector and selects the first one
   *
   * @param items - the list of options to set {@link PickerItem}
   */
  public void setItems (List<PickerItem> items) {
    this.items = items;
    rebuildViews();
    selectItem(DEFAULT_INDEX);
  }

  /**
   * Selects an item
   *
   * @param position - which position item to select
   */
  public void selectItem(int position) {

    for (int i = 0; i < items.size(); i++) {
      // After a rebuild, positions are unique, so at most one item ends up selected. A position
      // outside 0..size-1 leaves none selected. The rebuild that follows redraws the tile colors
      // from these flags.
      items.get(i).selected = items.get(i).position == position;
    }

    rebuildViews();
  }
}
