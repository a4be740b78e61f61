/*
 * Binds the item_card_setting_time_range layout. Its RelativeLayout root holds a required ruffian
 * RRelativeLayout and RTextView. inflate always ends in bind, which looks up layout_item, then
 * tv_time, and returns a holder only when both are found. Otherwise it throws naming the missing
 * id.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemCardSettingTimeRangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id layout_item, distinct from the RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RRelativeLayout layoutItem;

  @NonNull
  public final RTextView tvTime;

  private ItemCardSettingTimeRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RRelativeLayout layoutItem, @NonNull RTextView tvTime) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardSettingTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardSettingTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_setting_time_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardSettingTimeRangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, a layout with layout_item but no tv_time breaks with id equal to R.id.tv_time,
    // and the exception names tv_time.
    missingId: {
      id = R.id.layout_item;
      RRelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both children are non-null here; the root is cast to RelativeLayout to match getRoot's
      // type.
      return new ItemCardSettingTimeRangeBinding((RelativeLayout) rootView, layoutItem, tvTime);
    }
    // Converts the numeric id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
