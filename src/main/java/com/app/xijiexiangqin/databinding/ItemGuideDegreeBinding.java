/*
 * Binds the item_guide_degree layout, a FrameLayout root wrapping one RCheckBox exposed as
 * tvDegree. inflate builds the views and bind either returns the binding or throws a
 * NullPointerException naming tv_degree when that child is missing.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RCheckBox;

public final class ItemGuideDegreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCheckBox tvDegree;

  private ItemGuideDegreeBinding(@NonNull FrameLayout rootView, @NonNull RCheckBox tvDegree) {
    this.rootView = rootView;
    this.tvDegree = tvDegree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideDegreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideDegreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_guide_degree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideDegreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_degree;
      // tv_degree is the only required child, so this is the single lookup that can send control
      // to the error path.
      RCheckBox tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, or ClassCastException is thrown.
      return new ItemGuideDegreeBinding((FrameLayout) rootView, tvDegree);
    }
    // Turns R.id.tv_degree back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
