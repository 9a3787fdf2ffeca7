/*
 * Shows BaseCursorModel items as image rows with a selection icon. onCreateViewHolder inflates
 * ItemImageBinding, wraps it in a SelectionViewHolder that shares this adapter's modifier, and
 * attaches an ItemClickListener. onBindViewHolder loads the image and draws the checked or
 * unchecked icon from the item's l flag. A click flips l and rebinds only that row. Submitted
 * lists are diffed through DiffCallback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.nordelix.color.widgets.ioswidgets.R;
import com.crazylegend.core.dto.BaseCursorModel;
import com.crazylegend.core.modifiers.base.BaseMultiPickerModifier;
import com.crazylegend.core.modifiers.multi.SelectIconModifier;

import kotlin.jvm.internal.Intrinsics;

import diff.DiffCallback;

import databinding.ItemImageBinding;

public final class SelectionAdapter extends ListAdapter<BaseCursorModel, RecyclerView.ViewHolder> {

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder only ever creates SelectionViewHolder.
    SelectionViewHolder holder = (SelectionViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    BaseCursorModel item = getItem(position);
    Intrinsics.checkNotNullExpressionValue(item, "item");
    AppCompatImageView image = holder.binding.image;
    Intrinsics.checkNotNullExpressionValue(image, "binding.image");
    SelectIconModifier selectIconModifier = null;

    // The modifier's h is passed to loadImage when a modifier exists, otherwise null.
    holder.loadImage(image, item.d(),
        holder.pickerModifier != null ? holder.pickerModifier.h
            : null);
    // Checked items take the modifier's e, unchecked ones its f; both branches then apply the same
    // custom-or-default icon rule.
    if (item.l) {
      AppCompatImageView selectionIcon = holder.binding.selection;
      Intrinsics.checkNotNullExpressionValue(selectionIcon, "binding.selection");

      if (holder.pickerModifier != null) {
        selectIconModifier = holder.pickerModifier.e;
      }

      Integer customIcon;
      int icon;
      // A custom icon is used only when both the modifier and its c are non-null. Otherwise the
      // built-in drawable for this state is chosen; without a modifier it is set directly.
      if (selectIconModifier != null && (customIcon = selectIconModifier.c) != null) {
        icon = customIcon;
      } else {
        icon = R.drawable.ic_checked_default;
      }
      if (selectIconModifier != null) {
        selectIconModifier.a(selectionIcon, icon);
      } else {
        selectionIcon.setImageResource(icon);
      }
    } else {
      AppCompatImageView selectionIcon = holder.binding.selection;
      Intrinsics.checkNotNullExpressionValue(selectionIcon, "binding.selection");

      if (holder.pickerModifier != null) {
        selectIconModifier = holder.pickerModifier.f;
      }
      Integer customIcon;
      int icon;
      if (selectIconModifier != null && (customIcon = selectIconModifier.c) != null) {
        icon = customIcon;
      } else {
        icon = R.drawable.ic_unchecked_default;
      }
      if (selectIconModifier != null) {
        selectIconModifier.a(selectionIcon, icon);
      } else {
        selectionIcon.setImageResource(icon);
      }
    }
    View itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
    // The bound item is stored as the row view's tag.
    itemView.setTag(item);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    Intrinsics.checkNotNullExpressionValue(inflater, "LayoutInflater.from(context)");
    ItemImageBinding binding = ItemImageBinding.inflate(inflater, parent, false);

    SelectionViewHolder holder = new SelectionViewHolder(binding, this.pickerModifier);
    // Each holder gets its own listener, which reads the holder's adapter position at click time
    // rather than the position at bind time.
    holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
    return holder;
  }

  /**
   * May be null; then holders keep their layout position for the icon and every row uses the
   * default drawables.
   */
  public final BaseMultiPickerModifier pickerModifier;


  public SelectionAdapter(BaseMultiPickerModifier pickerModifier) {
    // DiffCallback decides which items and contents count as changed when a new list is submitted.
    super(new DiffCallback());
    this.pickerModifier = pickerModifier;
  }
}
