/*
 * View binding for the update dialog. The two inflate overloads build the layout and pass its root
 * to bind. bind looks up six child views by id in a fixed order and wraps them, with the root cast
 * to FrameLayout, in a new instance. The first id that finds no view stops the lookup and is
 * reported in the thrown exception.
 */
package com.app.xijiexiangqin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.xijiexiangqin.R;
import com.ruffian.library.widget.RTextView;

/**
 * Holds the views of R.layout.dialog_update.
 * Every field is non-null: bind() is the only way to build one, and it throws when a view is
 * missing.
 */
public final class DialogUpdateBinding implements ViewBinding {
  /**
   * getRoot returns this. Because bind casts the root to FrameLayout, a layout whose root is
   * another view type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnUpdate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvVersion;

  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull RTextView btnUpdate, @NonNull ProgressBar progressBar, @NonNull TextView progressTv,
      @NonNull TextView tvDesc, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.tvDesc = tvDesc;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are dropped by LayoutInflater, so whoever
    // adds the root later supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards, so bind receives the
    // layout root and not the parent (inflate with attach true would return the parent). If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before it searches, so after a break, id holds the id of the view that
    // was missing. When several views are missing, the order of the checks decides which one is
    // named.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_update;
      RTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogUpdateBinding((FrameLayout) rootView, btnClose, btnUpdate, progressBar,
          progressTv, tvDesc, tvVersion);
    }
    // getResourceName gives the full "package:type/entry" name, so the message shows the readable
    // id and not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
