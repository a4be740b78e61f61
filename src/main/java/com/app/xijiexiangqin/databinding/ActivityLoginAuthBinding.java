/*
 * Wraps the inflated R.layout.activity_login_auth tree, whose root is a LinearLayout, and binds no
 * child views. inflate creates the tree and bind only checks and casts the root.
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

public final class ActivityLoginAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLoginAuthBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAuthBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because no child lookup runs here that would fail first. A
    // root that is not a LinearLayout fails instead with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLoginAuthBinding((LinearLayout) rootView);
  }
}
