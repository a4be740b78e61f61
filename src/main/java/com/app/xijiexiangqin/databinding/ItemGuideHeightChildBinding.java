/*
 * Wraps the item_guide_height_child layout: a LinearLayout root with one RCheckBox exposed as
 * tvHeight. inflate builds the views and bind returns the binding, or throws a
 * NullPointerException naming tv_height when it is absent.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RCheckBox;

public final class ItemGuideHeightChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCheckBox tvHeight;

  private ItemGuideHeightChildBinding(@NonNull LinearLayout rootView,
      @NonNull RCheckBox tvHeight) {
    this.rootView = rootView;
    this.tvHeight = tvHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideHeightChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideHeightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below; parent is only used here to build layout
    // params.
    View root = inflater.inflate(R.layout.item_guide_height_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideHeightChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_height;
      // Searches the descendants of the root, so an ID set on the root itself would not match.
      RCheckBox tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws ClassCastException here.
      return new ItemGuideHeightChildBinding((LinearLayout) rootView, tvHeight);
    }
    // Only reached when tv_height was not found; the message names that resource rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
