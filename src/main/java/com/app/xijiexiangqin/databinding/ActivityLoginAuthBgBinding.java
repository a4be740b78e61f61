/*
 * Wraps the view tree of R.layout.activity_login_auth_bg in typed fields. inflate builds the tree
 * and passes it to bind, which finds two child views by ID and stores them together with the root.
 * The root RelativeLayout is also exposed as authLayout, so that field and getRoot return the same
 * object. Whether a caller inflates here or calls bind on a tree it already has, a missing child
 * ends in a NullPointerException that names its ID.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityLoginAuthBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout authLayout;

  @NonNull
  public final RTextView btnSwitch;

  @NonNull
  public final ImageView btnWechat;

  private ActivityLoginAuthBgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authLayout, @NonNull RTextView btnSwitch,
      @NonNull ImageView btnWechat) {
    this.rootView = rootView;
    this.authLayout = authLayout;
    this.btnSwitch = btnSwitch;
    this.btnWechat = btnWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAuthBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAuthBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a real parent while attach is false still lets the parent build the root's layout
    // params. Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_auth_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAuthBgBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing ID.
    RelativeLayout authLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.btn_switch;
      RTextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      ImageView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout has already failed with ClassCastException at the
      // first cast in bind, before any lookup ran.
      return new ActivityLoginAuthBgBinding((RelativeLayout) rootView, authLayout, btnSwitch,
          btnWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
