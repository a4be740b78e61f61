/*
 * Wraps the LinearLayout inflated from home_footer_search in a typed holder. The layout exposes no
 * child views, so binding only checks and casts the root. Both inflate overloads lead to bind,
 * which builds the holder.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.xijiexiangqin.R;

public final class HomeFooterSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeFooterSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached so the caller's flag alone decides attaching. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_footer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterSearchBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException for a null view. A root that is not a LinearLayout fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeFooterSearchBinding((LinearLayout) rootView);
  }
}
