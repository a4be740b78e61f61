/*
 * Binds the header layout, exposing only its root ConstraintLayout and no child views. Both
 * inflate overloads end in bind, which needs no lookups and only checks and casts the root.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.xijiexiangqin.R;

public final class LayoutHeaderViewMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutHeaderViewMeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderViewMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderViewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_view_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderViewMeBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only failure checked, and it is reported by
    // the parameter name instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the inflated top view is a ConstraintLayout.
    return new LayoutHeaderViewMeBinding((ConstraintLayout) rootView);
  }
}
