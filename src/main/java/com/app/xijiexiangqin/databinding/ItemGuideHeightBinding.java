/*
 * Binds the item_guide_height layout, a LinearLayout root holding a RecyclerView (rvItem) and a
 * title TextView. bind looks up rv_item and then tv_title, throws a NullPointerException naming
 * the first one absent, and otherwise returns a binding over the cast root.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;

public final class ItemGuideHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView view is bound here; filling it with items is left to code outside this
   * class.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTitle;

  private ItemGuideHeightBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is done by addView when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_guide_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideHeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_item;
      // rv_item is checked before tv_title, so when both are absent the message names rv_item.
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout.
      return new ItemGuideHeightBinding((LinearLayout) rootView, rvItem, tvTitle);
    }
    // For example, if rv_item was found but tv_title was not, id holds R.id.tv_title and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
