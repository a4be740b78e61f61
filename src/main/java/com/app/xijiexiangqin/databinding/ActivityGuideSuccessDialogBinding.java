/*
 * Binds the views of a dialog layout whose top element is a RelativeLayout: a close button, a
 * second button image, two images and an inner RelativeLayout. Inflation goes through inflate,
 * which hands the root to bind; bind finds the five children by id and only then calls the private
 * constructor, so every field is non-null once an instance exists.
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

public final class ActivityGuideSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnView;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final RelativeLayout layoutDialog;

  /**
   * Private, so bind is the only way to build an instance; the order of the arguments matches the
   * call at the end of bind.
   */
  private ActivityGuideSuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnView, @NonNull ImageView ivDialog,
      @NonNull ImageView ivDialogBg, @NonNull RelativeLayout layoutDialog) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnView = btnView;
    this.ivDialog = ivDialog;
    this.ivDialogBg = ivDialogBg;
    this.layoutDialog = layoutDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog layout's own root, which bind casts to
    // RelativeLayout; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_guide_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run close button, view button, image, background image, inner layout; the first one
    // that returns null decides the id reported below.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_view;
      ImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_dialog;
      ImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      id = R.id.iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      RelativeLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a RelativeLayout; layoutDialog is a
      // separate child, not this root.
      return new ActivityGuideSuccessDialogBinding((RelativeLayout) rootView, btnClose, btnView,
          ivDialog, ivDialogBg, layoutDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
